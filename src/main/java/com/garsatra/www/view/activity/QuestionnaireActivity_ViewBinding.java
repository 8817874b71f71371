/*
 * Binds the four view fields of the questionnaire activity by id and clears them on unbind. The
 * base class binds its own fields first through super, and unbind clears these fields before
 * calling the base unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;
import com.helin.loadinglayout.LoadingLayout;

public class QuestionnaireActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private QuestionnaireActivity target;

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target, View source) {
    super(target, source);

    this.target = target;

    // Missing ids or wrong view types throw here, so the layout must hold all four views.
    target.ivUseQuestionns = Utils.findRequiredViewAsType(source, R.id.iv_use_questionns, "field 'ivUseQuestionns'", ImageView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.rlUseQuestionns = Utils.findRequiredViewAsType(source, R.id.rl_use_questionns, "field 'rlUseQuestionns'", RelativeLayout.class);
    // view1 is looked up as a plain View, so only its presence is checked, not its type.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUseQuestionns = null;
    target.mLoadingLayout = null;
    target.rlUseQuestionns = null;
    target.view1 = null;

    super.unbind();
  }
}

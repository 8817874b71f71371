/*
 * Binds each @BindView field of DemandDetailActivity to its view, after the base class binds its
 * own views, and clears those fields on unbind. The three panel fields bound here are the
 * containers that showRole switches between, and the two clickable text views receive their
 * listeners in initdata, so binding has to be complete before either runs. The binding holds the
 * activity as its target until unbind.
 */
package com.garsatra.www.view.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garsatra.www.R;
import com.garsatra.www.view.base.SecondBaseActivity_ViewBinding;

public class DemandDetailActivity_ViewBinding extends SecondBaseActivity_ViewBinding {
  private DemandDetailActivity target;

  /**
   * Searches the whole window from the decor view, so every id below must be in the activity's
   * layout.
   */
  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DemandDetailActivity_ViewBinding(DemandDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when an id is missing or the view is not of the
    // stated class, so a renamed or retyped view fails here at binding time. The panels are bound
    // as RelativeLayout, LinearLayout and RelativeLayout, and the opinion input as EditText,
    // matching the field types in the activity.
    target.needPeople = Utils.findRequiredViewAsType(source, R.id.need_people, "field 'needPeople'", RelativeLayout.class);
    target.supplyPeopleWaitProcess = Utils.findRequiredViewAsType(source, R.id.supply_people_wait_process, "field 'supplyPeopleWaitProcess'", LinearLayout.class);
    target.supplyPeopleDealWith = Utils.findRequiredViewAsType(source, R.id.supply_people_deal_with, "field 'supplyPeopleDealWith'", RelativeLayout.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvEnterprisePosition = Utils.findRequiredViewAsType(source, R.id.enterprise_position, "field 'tvEnterprisePosition'", TextView.class);
    target.tvAdministrator = Utils.findRequiredViewAsType(source, R.id.administrator, "field 'tvAdministrator'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.telephone, "field 'tvTelephone'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'tvServiceType'", TextView.class);
    target.tvEnterpriseScale = Utils.findRequiredViewAsType(source, R.id.enterprise_scale, "field 'tvEnterpriseScale'", TextView.class);
    target.tvDemandTime = Utils.findRequiredViewAsType(source, R.id.demand_time, "field 'tvDemandTime'", TextView.class);
    target.tvServiceType1 = Utils.findRequiredViewAsType(source, R.id.service_type1, "field 'tvServiceType1'", TextView.class);
    target.etDealWithDetail = Utils.findRequiredViewAsType(source, R.id.deal_with_detail, "field 'etDealWithDetail'", EditText.class);
    target.tvDisagree = Utils.findRequiredViewAsType(source, R.id.disagree, "field 'tvDisagree'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'tvAgree'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivImg'", ImageView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.opinion, "field 'tvOpinion'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
    target.tvDealWithContent = Utils.findRequiredViewAsType(source, R.id.deal_with_content, "field 'tvDealWithContent'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first makes a second unbind throw, so each binding is released only
    // once.
    DemandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity holds no views after
    // unbinding; a new bound field needs a matching line in both places.
    target.needPeople = null;
    target.supplyPeopleWaitProcess = null;
    target.supplyPeopleDealWith = null;
    target.tvEnterpriseName = null;
    target.tvEnterprisePosition = null;
    target.tvAdministrator = null;
    target.tvTelephone = null;
    target.tvServiceType = null;
    target.tvEnterpriseScale = null;
    target.tvDemandTime = null;
    target.tvServiceType1 = null;
    target.etDealWithDetail = null;
    target.tvDisagree = null;
    target.tvAgree = null;
    target.ivImg = null;
    target.tvOpinion = null;
    target.tvStatus = null;
    target.tvDealWithContent = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Shows the questionnaire entry screen and reveals the use-questionnaire row only when the home
 * menu allows it. initdata looks up the home menu with code "0012" and scans its child menus. Any
 * child whose show flag is "true" counts as a shown module, and child "00014" with show "true"
 * makes the row visible. With no such child, or with no menu at all, the loading layout shows its
 * empty state. Tapping the image opens QuestionnaireListActivity.
 */
package com.garsatra.www.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.QuestionnairePresent;
import com.garsatra.www.view.base.SecondBaseActivity;
import com.garsatra.www.view.utils.Utils;
import com.helin.loadinglayout.LoadingLayout;

import java.util.List;

public class QuestionnaireActivity extends SecondBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_use_questionns)
    ImageView ivUseQuestionns;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.rl_use_questionns)
    RelativeLayout rlUseQuestionns;


    QuestionnairePresent questionnairePresent;

    private HomeMenuBean menuBean;

    /**
     * Set once at least one child menu is shown; it decides whether the empty state appears.
     */
    Boolean hasShownModule = false;
    @Override
    protected BasePresenter initPresent() {
        questionnairePresent = new QuestionnairePresent(this);
        return questionnairePresent;
    }

    @Override
    protected void initdata() {
        ivUseQuestionns.setOnClickListener(this);
        menuBean = Utils.getInstance().getHomeMenu("0012");

        if (menuBean != null) {
            List<HomeMenuBean> menuBeans = menuBean.getChildMenu();

            // The loop variable shadows the menuBean field. getChildMenu and each getShow and
            // getModuleCode must be non-null, or this loop throws.
            for (HomeMenuBean menuBean : menuBeans) {
                if (menuBean.getShow().equals("true")) {
                    hasShownModule = true;
                }
                if (menuBean.getModuleCode().equals("00014") && menuBean.getShow().equals("true")) {
                    // This row is only ever made visible here; its starting visibility comes from
                    // the layout.
                    rlUseQuestionns.setVisibility(View.VISIBLE);
                }
            }
        }

        if (!hasShownModule) {
            mLoadingLayout.showEmpty();
        }
    }


    @Override
    public int getView() {
        return R.layout.activity_questionnaire;
    }

    /**
     * No request results are used by this screen.
     */
    @Override
    public void backData(Object result, String URL) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_use_questionns:
               startActivity(new Intent(this,QuestionnaireListActivity.class));
               break;
        }
    }
}

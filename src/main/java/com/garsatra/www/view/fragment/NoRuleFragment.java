/*
 * Shows the fragment_no_rule layout, with no presenter and no data loading. Tapping either the
 * icon or the text in its title bar opens UserLoginActivity. It then clears the menu map and the
 * date bean cached in Utils and finishes the host activity.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.activity.UserLoginActivity;
import com.garsatra.www.view.custom.HomePageCommonTitle;
import com.garsatra.www.view.utils.Utils;

public class NoRuleFragment extends BaseFragment {
    public static NoRuleFragment newInstance() {
        return new NoRuleFragment();
    }

    @BindView(R.id.common_title)
    HomePageCommonTitle homePageCommonTitle;

    @Override
    protected View initView() {
        View inflate = View.inflate(getActivity(), R.layout.fragment_no_rule, null);
        ButterKnife.bind(this, inflate);
        // Both handlers run the same steps: launch the login screen, then clear the cached menu
        // data, then finish the activity, so the next login starts with those caches null.
        homePageCommonTitle.iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                startActivity(intent);
                Utils.getInstance().childMenuBeanMap = null;
                Utils.getInstance().dateBean = null;
                getActivity().finish();
            }
        });
        homePageCommonTitle.tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                startActivity(intent);
                Utils.getInstance().childMenuBeanMap = null;
                Utils.getInstance().dateBean = null;
                getActivity().finish();
            }
        });
        return inflate;
    }
    @Override
    protected BasePresenter initPresenter() {
        // Returns null because this page sends no requests.
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void backData(Object object, String url) {

    }
}

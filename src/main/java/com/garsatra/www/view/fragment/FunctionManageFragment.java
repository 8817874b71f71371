/*
 * Shows two tappable rows inside a pager and routes each tap. The first row opens
 * BusinessInformationActivity, or only shows a toast when the stored ctype is "2". The second
 * always opens FunctionGoodsManageActivity. The fragment creates no presenter, loads no data and
 * ignores server replies and visibility changes.
 */
package com.garsatra.www.view.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.presenter.utils.MyToast;
import com.garsatra.www.view.activity.BusinessInformationActivity;
import com.garsatra.www.view.activity.FunctionGoodsManageActivity;
import com.garsatra.www.view.utils.Utils;

public class FunctionManageFragment extends ViewPagerFragment implements View.OnClickListener {
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.rl_2)
    RelativeLayout rl_2;

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(),R.layout.fragment_function_manage,null);
        ButterKnife.bind(this,view);
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        return view;
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void backData(Object object, String url) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                // Any ctype other than "2" opens the business information screen.
                if (Utils.getInstance().getCtype().equals("2")) {
                    MyToast.showToask("敬请期待");
                }
                else {
                    Intent intent = new Intent(getActivity(), BusinessInformationActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_2:
                Intent intent = new Intent(getActivity(), FunctionGoodsManageActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }

    private void loadData() {

    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created, since this screen sends no requests.
        return null;
    }

    @Override
    protected void initData() {

    }
}

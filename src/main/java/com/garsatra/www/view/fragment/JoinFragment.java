/*
 * Shows the fixed fragment_join layout with no presenter, no loaded data and no handling of
 * replies.
 */
package com.garsatra.www.view.fragment;

import android.view.View;

import com.garsatra.www.R;
import com.garsatra.www.presenter.BasePresenter;

public class JoinFragment extends BaseFragment {
    @Override
    protected BasePresenter initPresenter() {
        // Returning null leaves this fragment without a presenter.
        return null;
    }

    @Override
    protected View initView() {
        return View.inflate(getActivity(), R.layout.fragment_join,null);
    }

    @Override
    public void backData(Object json, String s) {

    }

    @Override
    protected void initData() {

    }
}

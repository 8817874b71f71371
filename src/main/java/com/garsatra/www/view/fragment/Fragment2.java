/*
 * A fragment whose view is only the inflated fragment2 layout; it loads no data and ignores the
 * title it is given.
 */
package com.garsatra.www.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsatra.www.R;

public class Fragment2 extends BFragment {
    @Override
    protected void initData() {

    }

    @Override
    protected void setDefaultFragmentTitle(String s) {

    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return View.inflate(getActivity(),R.layout.fragment2,null);
    }
}

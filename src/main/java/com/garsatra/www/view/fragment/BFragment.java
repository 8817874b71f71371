/*
 * Base fragment that builds its view through initViews, then calls initData before handing the
 * view back.
 */
package com.garsatra.www.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A plain fragment: subclasses give the view, its title and load their data. */
public abstract class BFragment extends Fragment {
    protected abstract void initData();

    protected abstract void setDefaultFragmentTitle(String title);

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initViews(inflater, container, savedInstanceState);
        // Runs on every onCreateView, so data loads again whenever the view is recreated, for
        // example on return from the back stack. setDefaultFragmentTitle is not called here.
        initData();
        return view;
    }
}

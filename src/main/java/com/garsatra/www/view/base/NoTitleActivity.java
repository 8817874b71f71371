/*
 * Common setup for full-screen pages: layout from getView, view binding, presenter, then initdata,
 * with unbinding on destroy. It keeps no dialog, so hideProgress does nothing, and the presenter
 * returned by initPresent is not stored.
 */
package com.garsatra.www.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.BaseView;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the full-screen pages without a common title.
 */
public abstract class NoTitleActivity extends SupportActivity implements BaseView {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getView());
        unbinder = ButterKnife.bind(this);
        initPresent();
        // initdata runs after initPresent, so subclasses can use their presenter there.
        initdata();
    }

    public abstract int getView();

    protected abstract BasePresenter initPresent();

    protected abstract void initdata();

    @Override
    public void hideProgress() {
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}

/*
 * Common setup for screens that are not a BaseView. It sets the layout, binds views, creates the
 * presenter and calls initView, then unbinds on destroy.
 */
package com.garsatra.www.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsatra.www.presenter.BasePresenter;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of screens without a server view: layout, bindings, presenter, then initView.
 */
public abstract class BaseActivity2 extends SupportActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        unbinder = ButterKnife.bind(this);
        // The returned presenter is not kept here, so subclasses hold their own reference.
        initPresent();
        initView();
    }

    public abstract int initContentView();

    protected abstract BasePresenter initPresent();

    public abstract void initView();

    @Override
    protected void onDestroy() {
        // unbinder is null only if onCreate ended before binding.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}

/*
 * Common setup for screens with a typed presenter. onCreate sets the layout, binds views, lets
 * subclasses read intent data, creates the presenter and keeps it in basepresenter, then calls
 * initView. onDestroy dismisses the dialog and unbinds the views.
 */
package com.garsatra.www.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.BaseView;

/**
 * Base of the screens with a typed presenter: layout, bindings, bundle data (presenters read it), presenter, then initView.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    public String TAG = getClass().getSimpleName();
    protected T basepresenter;
    private Unbinder unbinder;
    private ProgressDialog pd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initContentView());
        unbinder = ButterKnife.bind(this);
        // Runs before initPresent, so the presenter can be built from the extras.
        getBundleData();
        basepresenter = initPresent();
        initView();
    }

    public abstract int initContentView();

    protected abstract T initPresent();

    protected void getBundleData() {
    }

    public void initView() {
    }

    public void showProgress(boolean cancelable, String msg) {
        // One dialog per activity, made on first use and reused after that. Each call updates only
        // cancelable and the message.
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCanceledOnTouchOutside(false);
        }
        pd.setCancelable(cancelable);
        pd.setMessage(msg);
        // Skipped while the activity is finishing, since showing a dialog over a closing window
        // can fail.
        if (!isFinishing()) pd.show();
    }

    @Override
    public void hideProgress() {
        if (pd != null && pd.isShowing()) pd.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before unbinding, so no dialog outlives the window.
        hideProgress();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}

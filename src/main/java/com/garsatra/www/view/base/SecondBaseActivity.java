/*
 * Common setup for second-level screens. onCreate sets the layout, binds views, wires the title's
 * back icon, creates the presenter and runs initdata. The class also owns the one progress dialog
 * that showProgress and hideProgress manage, and on destroy it dismisses the dialog before
 * unbinding. Subclasses keep the presenter they return from initPresent themselves.
 */
package com.garsatra.www.view.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.BaseView;
import com.garsatra.www.view.custom.SecondaryPageTitle;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the second-level screens: common title (its back icon closes the screen) and a progress dialog.
 */
public abstract class SecondBaseActivity extends SupportActivity implements BaseView {
    public String TAG = getClass().getSimpleName();
    protected SecondaryPageTitle secondaryPageTitle;
    protected ProgressDialog pd;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getView());
        unbinder = ButterKnife.bind(this);
        // The title exists only if the layout has it, because its binding uses a plain lookup. It
        // must be checked after bind, which is what fills it.
        if (secondaryPageTitle != null) {
            secondaryPageTitle.iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // initPresent runs before initdata, because subclasses such as PaymentActivity call their
        // presenter in initdata.
        initPresent();
        initdata();
    }

    public abstract int getView();

    protected abstract BasePresenter initPresent();

    protected abstract void initdata();

    public void showProgress(boolean cancelable, String msg) {
        if (pd == null) {
            pd = new ProgressDialog(this);
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCanceledOnTouchOutside(false);
        }
        pd.setCancelable(cancelable);
        pd.setMessage(msg);
        // Not shown on a finishing activity, where a new dialog window can fail.
        if (!isFinishing()) pd.show();
    }

    @Override
    public void hideProgress() {
        if (pd != null && pd.isShowing()) pd.dismiss();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        // The dialog is dismissed before the views are unbound.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}

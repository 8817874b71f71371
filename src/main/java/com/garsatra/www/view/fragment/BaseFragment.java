/*
 * Base class for the app's fragments. onCreate creates the presenter, passes on the bundle and
 * loads data, and onCreateView takes its layout from initView. A single reused progress dialog can
 * be shown and hidden. Subclasses supply initPresenter, initView and initData.
 */
package com.garsatra.www.view.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.garsatra.www.presenter.BasePresenter;
import com.garsatra.www.view.BaseFragmentView;
import com.gyf.barlibrary.ImmersionBar;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment implements BaseFragmentView {

    /**
     * Whatever initPresenter returned; a subclass may return null and keep its own presenter.
     */
    protected BasePresenter mBasePresenter;
    private Unbinder unbinder;

    /**
     * ImmersionBar
     */
    protected ImmersionBar mImmersionBar;

    /**
     * 提示进度框
     */
    private ProgressDialog pd;

    /**
     * Hook called from onCreate with savedInstanceState, which is null on a first creation; it
     * does nothing by default.
     */
    public void getBundleData(Bundle arguments) {
    }

    public String TAG = getClass().getSimpleName();
    /**
     * 必须在onCreate中调用initPresenter初始化mBasePresenter
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before initData so a subclass can request data through it, and
        // all of this runs before initView builds any views.
        mBasePresenter = initPresenter();
        getBundleData(savedInstanceState);//拿数据
        initData();//拿数据，改变ui
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar(View view) {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this)
                .statusBarView(view)
                .statusBarDarkFont(true);
        mImmersionBar.init();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater and container are unused; initView inflates its own layout.
        return initView();
    }

    protected abstract BasePresenter initPresenter();

    protected abstract View initView();

    protected abstract void initData();

    protected Boolean isEnabled = false;

    public void showProgress(boolean enabled, String content) {

        // The dialog is created once, and later calls only change the message and show it again,
        // so enabled takes effect on the first call only.
        if (pd == null) {
            pd = new ProgressDialog(getActivity());
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setCancelable(enabled);
            pd.setCanceledOnTouchOutside(false);
            pd.setMessage(content);
            pd.show();
        } else {
            pd.setMessage(content);
            pd.show();
        }

    }

    @Override
    public void onDestroy() {
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        // Dismisses a dialog that is still showing so it does not outlive the fragment.
        if (pd != null && pd.isShowing())
            pd.dismiss();
        super.onDestroy();

    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog has been created or when it is already hidden.
        if (pd == null) {
            return;
        } else if (pd != null && pd.isShowing())
            pd.dismiss();
    }


}

/*
 * Lists cloud disk entries, reporting taps on the file and arrow views as child clicks. Each row
 * shows a sliding switch only when setShowItemSwitch enabled it. Every switch tap flips one shared
 * flag and passes the new value to the fragment. That fragment must implement
 * OnClickSlidingListener, or the constructor fails with a ClassCastException.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.CloudDiskBean;

import java.util.List;

/**
 * 云盘列表rv适配器
 */

public class CloudDiskRvAdapter extends BaseQuickAdapter<CloudDiskBean, BaseViewHolder> implements View.OnClickListener {
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;
    /**
     * Shared by all rows: it starts false and toggles on each switch tap, whichever row was
     * tapped.
     */
    Boolean flag = false;
    private final OnClickSlidingListener onClickSlidingListener;
    private Boolean isShow;
    ImageView imageView;

    public CloudDiskRvAdapter(@Nullable List<CloudDiskBean> data, Fragment fragment) {
        super(R.layout.cloud_disk_rv_item, data);
        View inflate = View.inflate(fragment.getActivity(), R.layout.cloud_disk_rv_item, null);
        imageView = (ImageView) inflate.findViewById(R.id.cloud_disk_item_switch);
        imageView.setOnClickListener(this);
        onClickSlidingListener = (OnClickSlidingListener) fragment;
    }

    /**
     * 是否显示item详情的滑动开关
     *
     * @param isShow
     */
    public void setShowItemSwitch(Boolean isShow) {
        // Must be set before the first bind, because convert unboxes it to choose the switch
        // visibility.
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudDiskBean item) {
        // Taps on these ids reach the adapter's item child click listener, not onClick here.
        helper.addOnClickListener(R.id.cloud_disk_file);
        helper.addOnClickListener(R.id.cloud_disk_arror);
        helper.getView(R.id.cloud_disk_item_switch).setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Every row's switch routes to the same onClick, so the tapped row is not passed on.
        helper.getView(R.id.cloud_disk_item_switch).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        flag = !flag;
        if (onClickSlidingListener == null) {
        } else {
            onClickSlidingListener.setOnClickSlidingListener(flag);
        }
    }

    public interface OnClickSlidingListener {
        void setOnClickSlidingListener(Boolean flag);
    }
}

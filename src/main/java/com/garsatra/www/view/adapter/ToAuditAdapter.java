/*
 * Shows each attachment URL as a thumbnail loaded with Glide, with a default drawable as
 * placeholder and on error. Tapping a thumbnail opens MNImageBrowser over every attachment,
 * starting at the one that was tapped.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideApp;
import com.garsatra.www.view.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class ToAuditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int position;
    private ArrayList<String> date;
    private Activity activity;

    public ToAuditAdapter(@Nullable List<String> data, Activity activity) {
        super(R.layout.item_examination_approval_detail_attachment, data);
        // The browser's list is a copy of the data made here. Later changes to the adapter's data
        // do not reach it, and data must be non-null for addAll.
        date = new ArrayList<>();
        this.activity=activity;
        date.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        position = helper.getLayoutPosition();
        ImageView attachmentImg = helper.getView(R.id.attachment_img);
        GlideApp.with(activity).load(item).placeholder(R.drawable.bg_default1_1).error(R.drawable.bg_default1_1).into(attachmentImg);
        helper.getView(R.id.attachment_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time rather than at bind time, so the browser
                // opens on the item's current position.
                MNImageBrowser.with(mContext)
                        //当前位置
                        .setCurrentPosition(helper.getLayoutPosition())
                        //图片引擎
                        .setImageEngine(new GlideImageEngine())
                        //图片集合
                        .setImageList(date)
                        //是否隐藏底部indicator
                        .setIndicatorHide(false)
                        //点击事件
                        .setOnClickListener(new OnClickListener() {
                            // Taps inside the browser do nothing.
                            @Override
                            public void onClick(FragmentActivity activity, ImageView imageView, int position, String url) {
                            }

                        })
                        .show(helper.getView(R.id.attachment_img));
            }
        });
    }
}

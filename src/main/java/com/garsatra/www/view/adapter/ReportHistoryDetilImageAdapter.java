/*
 * Shows report image URLs in activity_report_history_detil_item rows and opens a full-screen
 * browser over all of them when one is tapped. The constructor copies the starting URLs into date.
 * Every browser opened later pages through that copy, starting at the tapped row's layout
 * position.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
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

public class ReportHistoryDetilImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Snapshot of the constructor's list; later changes to the adapter's data do not reach it.
     */
    private ArrayList<String> date = new ArrayList<String>();
    private Context context;

    public ReportHistoryDetilImageAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.activity_report_history_detil_item, data);
        this.context = context;
        this.date.addAll(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        ImageView image = helper.getView(R.id.image);
        Log.d("davi", "item " + item);
        // A failed load shows bg_default1_1 in place of the image.
        GlideApp.with(context).load(item).error(R.drawable.bg_default1_1).into(image);
        helper.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped ImageView is passed to show, and the browser's own click callback is
                // left empty, so taps inside the browser trigger nothing here.
                MNImageBrowser.with(mContext)
                        .setCurrentPosition(helper.getLayoutPosition())
                        .setImageEngine(new GlideImageEngine())
                        .setImageList(date)
                        .setIndicatorHide(false)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(FragmentActivity fragmentActivity, ImageView imageView, int position, String uri) {

                            }
                        })
                        .show(helper.getView(R.id.image));
            }
        });
    }
}

/*
 * Shows a list of image URLs as thumbnails and opens a full-screen swipeable browser when one is
 * tapped. The constructor copies the URLs into a private list, and the browser pages through that
 * list. The adapter's own data list drives the thumbnails. convert loads each thumbnail with Glide
 * and wires its tap to open the browser at that row.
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

public class CommonPictureDisplayAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private Context context;

    /**
     * Copy of the constructor's list that is handed to the image browser; later changes to the
     * adapter's data do not reach it.
     */
    private ArrayList<String> date=new ArrayList<>();

    public CommonPictureDisplayAdapter(@Nullable List<String> data, Context context) {
        super(R.layout.activity_report_history_detil_item, data);
        this.context=context;
        date.addAll(data);
    }

    @Override
    protected void convert( final BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.image);

        Log.d("davi", "item " + item);
        // The same default drawable is shown while loading and stays in place if the load fails.
        GlideApp.with(context).load(item).placeholder(R.drawable.bg_default1_1).error(R.drawable.bg_default1_1).into(imageView);
        helper.getView(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read when the tap happens, so the browser opens on the
                // tapped image even if rows have moved since binding.
                MNImageBrowser.with(mContext)
                        .setCurrentPosition(helper.getLayoutPosition())
                        .setImageEngine(new GlideImageEngine())
                        .setImageList(date)
                        .setIndicatorHide(false)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(FragmentActivity mContext, ImageView currentImageView, int position, String imagePath) {

                            }
                        })
                        .show(helper.getView(R.id.image));
            }
        });
    }
}

/*
 * Lays out the face images for upload in one layout with two item types. Type 0 is a bundled
 * drawable whose resource id is stored as text in compressPath, shown without a delete button.
 * Type 1 is a chosen image loaded from originalPath, with a clickable delete button reported
 * through the library's child-click callback. Tapping the last item calls the onListener callback,
 * and tapping any other item opens MNImageBrowser on that one image.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideApp;
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public class UploadFaceAdapter extends BaseMultiItemQuickAdapter<MyTImage, BaseViewHolder> {
    private int position;
    /**
     * This is the same list object as the adapter data, so its size follows adds and removes made
     * on that list.
     */
    private List<MyTImage> approvalAnnexdata = new ArrayList<>();
    private Activity activity;

    public UploadFaceAdapter(List<MyTImage> data, Activity activity) {
        super(data);
        this.activity = activity;
        //初始化的时候需要使用addItemType()为每种数据类型绑定dataItem布局
        addItemType(0, R.layout.item_upload_face);
        // Both types share the layout. They differ only in how convert sets the delete button and
        // the image source.
        addItemType(1, R.layout.item_upload_face);
        approvalAnnexdata=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTImage item) {
        switch (item.getItemType()) {
            // 本地资源图片，不可删除
            case 0:
                ImageButton annex_delete_imgbuttton = helper.getView(R.id.annex_delete_imgbuttton);
                annex_delete_imgbuttton.setVisibility(View.GONE);
                annex_delete_imgbuttton.setClickable(false);
                ImageView attachmentImg = helper.getView(R.id.annex_delete_img);
                // compressPath must hold a decimal resource id, or parseInt throws
                // NumberFormatException.
                int parseInt = Integer.parseInt(item.getCompressPath());
                GlideApp.with(activity).load(parseInt).error(R.drawable.bg_default1_1).placeholder(R.drawable.bg_default1_1).into(attachmentImg);
                break;
            // 选中的图片，可删除
            case 1:
                ImageButton annex_delete_imgbuttton1 = helper.getView(R.id.annex_delete_imgbuttton);
                annex_delete_imgbuttton1.setVisibility(View.VISIBLE);
                annex_delete_imgbuttton1.setClickable(true);
                ImageView attachmentImg1 = helper.getView(R.id.annex_delete_img);
                GlideApp.with(activity).load(item.getOriginalPath()).error(R.drawable.bg_default1_1).placeholder(R.drawable.bg_default1_1).into(attachmentImg1);
                break;
            default:
                break;
        }
        position = helper.getLayoutPosition();
        // The delete button is registered for BaseQuickAdapter's item-child click, so the host
        // handles deletion there.
        helper.addOnClickListener(R.id.annex_delete_imgbuttton);
        helper.getView(R.id.annex_delete_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last data index acts as the trigger. For example, with 4 items, tapping
                // position 3 calls the listener and positions 0 to 2 open the browser.
                if (helper.getLayoutPosition() == approvalAnnexdata.size() - 1) {
                    if (listener != null) {
                        listener.OnListener();
                    }
                } else {
                    // The browser gets only this one image, so it always starts at position 0.
                    MNImageBrowser.with(mContext)
                            //当前位置
                            .setCurrentPosition(0)
                            //图片引擎
                            .setImageEngine(new GlideImageEngine())
                            //图片地址
                            .setImageUrl(item.getOriginalPath())
                            //是否隐藏底部indicator
                            .setIndicatorHide(false)
                            //点击事件
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView imageView, int position, String url) {
                                }

                            })
                            .show(helper.getView(R.id.annex_delete_img));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Exactly 10 data items are reported as 9, which hides the last one, while 9 stay 9. With
        // 10 items the last shown index is 8, which never equals size() - 1 = 9, so the listener
        // is not called.
        if (super.getItemCount() == 10) {
            return super.getItemCount() - 1;
        } else {
            return super.getItemCount();
        }

    }

    //点击最后一项时的监听
    private onListener listener;

    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener {
        void OnListener();
    }
}

/*
 * Binds a grid of attachment thumbnails from a list of MyTImage. Item type 0 draws a drawable
 * resource with its delete button hidden, and type 1 loads an image path with the delete button
 * shown. The list passed in is both the adapter's data and the approvalAnnexdata field, so the
 * last-position check in the click handler reads the same list the rows come from. Tapping the
 * last thumbnail calls the registered onListener, and tapping any other opens a one-image browser
 * on that item's original path. Delete taps go through the library's child-click mechanism, not a
 * listener set here.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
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

public  class ApprovalAnnexAdapter extends BaseMultiItemQuickAdapter<MyTImage, BaseViewHolder> {
    /**
     * Replaced in the constructor by the given list; the size of that list decides which row
     * counts as last when a thumbnail is tapped.
     */
    private List<MyTImage> approvalAnnexdata=new ArrayList<>();
    private Activity activity;
    private int position;
    private onListener listener;
    public ApprovalAnnexAdapter(List<MyTImage> approvalAnnexdata, Activity activity) {
        super(approvalAnnexdata);
        this.activity=activity;
        // Both types use the same layout, so the type changes only what convert does to the delete
        // button and the image source.
        addItemType(0, R.layout.item_approval_annex);
        addItemType(1, R.layout.item_approval_annex);
        this.approvalAnnexdata=approvalAnnexdata;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyTImage item) {
        switch (item.getItemType()) {
            case 0:
                ImageButton imageButton= helper.getView(R.id.annex_delete_imgbuttton);
                imageButton.setVisibility(View.GONE);
                imageButton.setClickable(false);
                ImageView imageD = helper.getView(R.id.annex_delete_img);
                // For type 0 items the compress path must hold an integer resource id; any other
                // text throws NumberFormatException during binding.
                int resD = Integer.parseInt(item.getCompressPath());
                Glide.with(activity).load(resD).into(imageD);
                break;
            case 1:
                ImageButton imageButton1= helper.getView(R.id.annex_delete_imgbuttton);
                imageButton1.setVisibility(View.VISIBLE);
                imageButton1.setClickable(true);
                ImageView imageA = helper.getView(R.id.annex_delete_img);
                // Type 1 loads from the original path and shows bg_default1_1 if the load fails.
                GlideApp.with(activity)
                        .load(item.getOriginalPath())
                        .error(R.drawable.bg_default1_1)
                        .into(imageA);
                break;
        }
        position=helper.getLayoutPosition();
        // Registers the delete button as a child view so its clicks reach the item-child-click
        // listener the caller sets on the adapter.
        helper.addOnClickListener(R.id.annex_delete_imgbuttton);

        helper.getView(R.id.annex_delete_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not bind time, so the current last row is
                // used; with a list of three, only the row at position 2 triggers the listener.
                if (helper.getLayoutPosition() == approvalAnnexdata.size() -1) {
                    if(listener!=null)
                        listener.OnListener();
                } else {
                    // 显示图片弹框
                    MNImageBrowser.with(mContext)
                            //当前位置,从0开始
                            .setCurrentPosition(0)
                            //图片加载引擎
                            .setImageEngine(new GlideImageEngine())
                            //图片地址(数据源)
                            .setImageUrl(item.getOriginalPath())
                            //是否隐藏指示器
                            .setIndicatorHide(false)
                            //点击事件
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(FragmentActivity activity, ImageView imageView, int position, String imageURL) {
                                }
                            })
                            //局部动画效果
                            .show(helper.getView(R.id.annex_delete_img));
                }
            }
        });
    }
    /**
     * Without a listener, taps on the last thumbnail do nothing.
     */
    public void setListener(onListener listener) {
        this.listener = listener;
    }

    public interface onListener{
        void OnListener();
    }
}

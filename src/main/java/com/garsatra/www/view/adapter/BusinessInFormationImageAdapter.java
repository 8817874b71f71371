/*
 * Binds a strip of business images from a list of MyTImage and shows only positions 0 to 2, hiding
 * the ll_image container on every later row. Type 0 draws an integer drawable resource with the
 * delete button hidden, and type 1 loads the original path with the delete button shown. Tapping
 * the row at the list's last index calls the registered onListener, and tapping any other row
 * opens a one-image browser on that item's original path. Delete taps go to the library's
 * child-click listener.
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
import com.garsatra.www.view.model.MyTImage;
import com.garsatra.www.view.utils.GlideImageEngine;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;

import java.util.ArrayList;
import java.util.List;

public  class BusinessInFormationImageAdapter extends BaseMultiItemQuickAdapter<MyTImage, BaseViewHolder> {
    /**
     * Set in the constructor to the same list the adapter displays, so its size decides the last
     * row at tap time.
     */
    private List<MyTImage> approvalAnnexdata=new ArrayList<>();
    private Activity activity;
    private int position;
    private onListener listener;
    /**
     * Hold the views from the most recent bind only; each call to convert overwrites them.
     */
    ImageButton imageButton;
    ImageView imageView;
    public BusinessInFormationImageAdapter(List<MyTImage> approvalAnnexdata, Activity activity) {
        super(approvalAnnexdata);
        this.activity=activity;
        addItemType(0, R.layout.item_business_information_image);
        addItemType(1, R.layout.item_business_information_image);
        this.approvalAnnexdata=approvalAnnexdata;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MyTImage item) {
        // Read before the switch because it decides visibility: with six items, positions 0, 1 and
        // 2 show and positions 3 to 5 are hidden.
        position=helper.getLayoutPosition();
        switch (item.getItemType()) {
            case 0:
                if(position<=2) {
                    imageButton = helper.getView(R.id.annex_delete_imgbuttton);
                    imageButton.setVisibility(View.GONE);
                    imageButton.setClickable(false);
                    ImageView imageD = helper.getView(R.id.annex_delete_img);
                    // A compress path that is not an integer throws NumberFormatException here.
                    int resD = Integer.parseInt(item.getCompressPath());
                    Glide.with(activity).load(resD).into(imageD);
                    helper.setVisible(R.id.ll_image,true);
                }else {
                    helper.setVisible(R.id.ll_image,false);
                }
                break;
            case 1:
                if(position<=2){
                    imageButton = helper.getView(R.id.annex_delete_imgbuttton);
                    imageButton.setVisibility(View.VISIBLE);
                    imageButton.setClickable(true);
                     imageView= helper.getView(R.id.annex_delete_img);
                    // Unlike the type 0 branch, which draws a resource, this load sets no error
                    // drawable.
                    Glide.with(activity).load(item.getOriginalPath()).into(imageView);
                    helper.setVisible(R.id.ll_image,true);
                }else {
                    helper.setVisible(R.id.ll_image,false);
                }


            break;
        }
        // The delete button and the tap handler are attached whether or not the row is shown.
        helper.addOnClickListener(R.id.annex_delete_imgbuttton);
        helper.getView(R.id.annex_delete_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last index comes from the full list, not from the rows shown; with two
                // items, tapping position 1 calls the listener.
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
     * Without a listener, taps on the last row do nothing.
     */
    public void setListeners(BusinessInFormationImageAdapter.onListener listener) {
        this.listener = listener;
    }

    public interface onListener{
        void OnListener();
    }
}

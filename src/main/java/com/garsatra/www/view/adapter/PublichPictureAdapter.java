/*
 * Binds picture tiles for publishing. An item named "添加" is the add tile: it shows the add icon
 * stretched to fit and has no delete button. Any other item loads imageurl through GlideUtil,
 * center-cropped, over a default placeholder. Its delete button shows only when a PictureListener
 * was supplied and passes the tapped item to it. Tile height comes from the layout alone.
 */
package com.garsatra.www.view.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.model.ImageBean;

public class PublichPictureAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    PictureListener pictureListener;
    public PublichPictureAdapter(PictureListener pictureListener) {
        super(R.layout.item_publish_picutre);
        this.pictureListener = pictureListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageBean item) {
        AppCompatImageView iv_picture = helper.getView(R.id.iv_picture);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        // The "添加" item marks the add slot and is drawn from a local drawable, not a URL.
        if ("添加".equals(item.getName())) {
            iv_picture.setImageResource(R.drawable.icon_picture_ad);
            iv_picture.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_delete.setVisibility(View.GONE);
        } else {
            String imageUrl = item.getImageurl();
            GlideUtil.loadNetImage(mContext, imageUrl, iv_picture, R.drawable.bg_default1_1);
            iv_picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The final item is captured, so delete always reports the item this view was bound to
            // most recently.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pictureListener != null) {
                        pictureListener.delete(item);
                    }
                }
            });
            // The button is hidden when there is no listener to receive the delete, since a tap
            // would do nothing.
            iv_delete.setVisibility(pictureListener != null ? View.VISIBLE : View.GONE);
        }
    }

    public interface PictureListener {
        void delete(ImageBean bean);
    }
}

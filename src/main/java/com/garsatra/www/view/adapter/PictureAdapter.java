/*
 * Binds picture tiles. An item named "添加" is the add tile: it shows the add icon stretched to fit
 * and has no delete button. Any other item loads imageurl through GlideUtil, center-cropped, over
 * a default placeholder. Its height is set from pictureHeigh, or 104dp when that isn't positive.
 * Its delete button appears only when a PictureListener was given and reports the tapped item.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.model.ImageBean;
import com.garsatra.www.view.utils.ScreenUtil;

public class PictureAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
    PictureListener pictureListener;
    public PictureAdapter(PictureListener pictureListener) {
        super(R.layout.item_picutre);
        this.pictureListener = pictureListener;
    }

    /**
     * Zero or less means use the default 104dp. A new value reaches only rows bound after it is
     * set.
     */
    int pictureHeigh = 0;

    public void setPictureHeigh(int heigh) {
        this.pictureHeigh = heigh;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImageBean item) {
        AppCompatImageView iv_picture = helper.getView(R.id.iv_picture);
        ImageView iv_delete = helper.getView(R.id.iv_delete);
        if ("添加".equals(item.getName())) {
            iv_picture.setImageResource(R.drawable.icon_picture_ad);
            iv_picture.setScaleType(ImageView.ScaleType.FIT_XY);
            iv_delete.setVisibility(View.GONE);
        } else {
            String imageUrl = item.getImageurl();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels; // 屏幕宽度（像素）
            GlideUtil.loadNetImage(mContext, imageUrl, iv_picture, R.drawable.bg_default1_1);
            iv_picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pictureListener != null) {
                        pictureListener.delete(item);
                    }
                }
            });
            // A positive value is used directly in pixels. Otherwise 104dp is converted with
            // ScreenUtil.dip2px. The add tile's height isn't set in this method, so it keeps the
            // height from the layout or from the last bind of that view.
            if (pictureHeigh > 0) {
                iv_picture.getLayoutParams().height = pictureHeigh;
            } else {
                iv_picture.getLayoutParams().height = ScreenUtil.dip2px(mContext, 104.0F);
            }
            // Without a listener, a tap on delete could do nothing, so the button is shown only
            // when one exists.
            iv_delete.setVisibility(pictureListener != null ? View.VISIBLE : View.GONE);
        }
    }

    public interface PictureListener {
        void delete(ImageBean bean);
    }
}

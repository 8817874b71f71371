/*
 * Builds a fullscreen image-preview dialog in which a ViewPager pages through the given list via
 * PictureReviewAdapter while a label tracks the position as "current/total". The pager opens at
 * the requested index, and the window's zoom animation style is picked from that index. The dialog
 * is returned without being shown.
 */
package com.garsatra.www.view.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.garsatra.www.R;
import com.garsatra.www.view.adapter.PictureReviewAdapter;

import java.util.List;

/**
 * Dialog工具类
 */
public class DialogHelper {
    /***
     * 全屏图片预览对话框, 从 currentPoint 对应的图片开始显示
     */
    public static AlertDialog pictureReviewDialog(Context context, List<String> datas, int currentPoint, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog_Fullscreen);
        View view = View.inflate(context, R.layout.layout_dialog_review_picture, null);
        builder.setView(view);
        ViewPager vpImages = (ViewPager) view.findViewById(R.id.vp_images);
        final TextView tv_page_number = (TextView) view.findViewById(R.id.tv_page_number);
        final PictureReviewAdapter adapter = new PictureReviewAdapter(context,null);
        // datas must be non-null because size() is read here; the label is one-based, so
        // currentPoint 2 of five images reads "3/5". It is set directly rather than left to
        // onPageSelected.
        tv_page_number.setText((currentPoint + 1) + "/" + datas.size());
        vpImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                             @Override
                                             public void onPageScrollStateChanged(int state) {
                                             }

                                             @Override
                                             public void onPageScrolled(int position, float positionOffset,
                                                                        int positionOffsetPixels) {
                                             }

                                             @Override
                                             public void onPageSelected(int position) {
                                                 tv_page_number.setText((position + 1) + "/" + datas.size());
                                             }
                                         }
        );
        // The adapter must hold the data and be attached before setCurrentItem, since ViewPager
        // ignores a current-item request while it has no adapter or no pages.
        adapter.setAdapterData(datas);
        vpImages.setAdapter(adapter);
        vpImages.setCurrentItem(currentPoint);
        AlertDialog dialog = builder.create();
        // Sets the same view again with zero spacing on every side, so the preview fills the
        // dialog.
        dialog.setView(view, 0, 0, 0, 0);
        // Cycles through four zoom styles by index: currentPoint 5 gives 5 % 4 = 1 and
        // Animation_Zoom2. A negative index gives a negative remainder, matches no case and keeps
        // the theme's window animation.
        switch (currentPoint % 4) {
            case 0:
                dialog.getWindow().setWindowAnimations(R.style.Animation_Zoom1);
                break;
            case 1:
                dialog.getWindow().setWindowAnimations(R.style.Animation_Zoom2);
                break;
            case 2:
                dialog.getWindow().setWindowAnimations(R.style.Animation_Zoom3);
                break;
            case 3:
                dialog.getWindow().setWindowAnimations(R.style.Animation_Zoom4);
                break;
        }
        return dialog;
    }
}

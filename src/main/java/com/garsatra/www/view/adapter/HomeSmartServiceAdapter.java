/*
 * Renders the service section of the home menu, each row showing a module name and an icon picked
 * by module code. A count set through setNum is drawn as a badge on the icon of the row named
 * "故障报修", and only while that count is non-zero.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;

import java.util.List;

import q.rorbin.badgeview.QBadgeView;

public class HomeSmartServiceAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {
    /**
     * Holds the badge created in the most recent bind; each bind replaces it with a new one.
     */
    QBadgeView qv;

    public HomeSmartServiceAdapter(@Nullable List<HomeMenuBean> data) {
        super(R.layout.item_home_smart_service, data);
    }
    int num = 0;
    /**
     * The count is read only during binding, so rows already on screen show a new value only after
     * they are rebound.
     */
    public void setNum(int num){
        this.num = num;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        helper.setText(R.id.home_service_tv,item.getModuleName());
        qv = new QBadgeView(mContext);
        AppCompatImageView imageView = helper.getView(R.id.home_service_img);
        // The inner if is the whole body of this one, so both conditions must hold: num is
        // non-zero and the name matches exactly.
        if (num != 0)
            if (item.getModuleName().equals("故障报修")){
                // The badge sits at the top-end corner of the icon, with text size 9 and an offset
                // of 5 on each axis.
                qv.bindTarget(imageView)
                        .setBadgeNumber(num)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(9,true)
                        .setGravityOffset(5,5,true);
            }

        switch(item.getModuleCode()){
            case "0001" :
                imageView.setImageResource(R.drawable.scan);
                break;
            case "0002":
                imageView.setImageResource(R.drawable.visotr);
                break;
            case "0003":
                imageView.setImageResource(R.drawable.office);
                break;
            case "0004":
                imageView.setImageResource(R.drawable.property_report);
                break;
            case "0012":
                imageView.setImageResource(R.drawable.home_satisfaction_icon);
                break;
            case "0013":
                imageView.setImageResource(R.drawable.home_complaint_icon);
                break;
            default:
                // Any unlisted code clears the icon so a recycled row shows none.
                imageView.setImageResource(0);
                break;
        }
    }
}

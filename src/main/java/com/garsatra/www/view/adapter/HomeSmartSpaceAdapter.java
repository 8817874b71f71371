/*
 * Renders the space section of the home menu: each row gets the module name and an icon selected
 * by its module code, with a blank image for codes not listed.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;

import java.util.List;

public class HomeSmartSpaceAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {
    public HomeSmartSpaceAdapter(@Nullable List<HomeMenuBean> data) {
        super(R.layout.item_home_smart_service, data);
    }
    Context context;
    int num = 0;
    public void setNum(int num){
        this.num = num;
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        helper.setText(R.id.home_service_tv,item.getModuleName());
        AppCompatImageView imageView = helper.getView(R.id.home_service_img);

        // Codes "0010" and "0014" map to the same payment drawable; the comparison is an exact
        // string match.
        switch(item.getModuleCode()){
            case "0009" :
                imageView.setImageResource(R.drawable.metting_room);
                break;
            case "0017":
                imageView.setImageResource(R.drawable.message_work_position);
                break;
            case "0010":
                imageView.setImageResource(R.drawable.home_payment_icon);
                break;
            case "0011":
                imageView.setImageResource(R.drawable.home_release_icon);
                break;
            case "0014":
                imageView.setImageResource(R.drawable.home_payment_icon);
                break;
            default:
                // Clearing with 0 keeps a recycled view from showing an icon left by another
                // module.
                imageView.setImageResource(0);
                break;
        }
    }
}

/*
 * Renders the office section of the home menu: each HomeMenuBean row shows its module name and an
 * icon chosen by its module code from a fixed set of five codes.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.HomeMenuBean;

import java.util.List;

public class HomeSmartOfficeAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {
    public HomeSmartOfficeAdapter(@Nullable List<HomeMenuBean> data) {
        super(R.layout.item_home_smart_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        helper.setText(R.id.home_service_tv,item.getModuleName());
        AppCompatImageView imageView = helper.getView(R.id.home_service_img);
        // The switch compares the code string exactly; any code outside the five listed falls to
        // default.
        switch(item.getModuleCode()){
            case "0005" :
                imageView.setImageResource(R.drawable.address_book);
                break;
            case "0006":
                imageView.setImageResource(R.drawable.business_center);
                break;
            case "0007":
                imageView.setImageResource(R.drawable.approve);
                break;
            case "0008":
                imageView.setImageResource(R.drawable.attendance);
                break;
            case "0016":
                imageView.setImageResource(R.drawable.home_cloud_disk_icon);
                break;
            default:
                // Resource id 0 clears the image, so a recycled view does not keep an icon from a
                // different module.
                imageView.setImageResource(0);
                break;
        }
    }
}

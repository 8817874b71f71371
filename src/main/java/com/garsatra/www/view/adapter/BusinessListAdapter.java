/*
 * Binds business listing rows from ProductcategoryEntity. Each row gets a coupon label with
 * average spend, a short name, promotion text, an advertisement image, a category tag icon and a
 * row of star icons, one per level. The constructor takes no data, so rows are filled only after
 * data is given to the base adapter.
 */
package com.garsatra.www.view.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.ProductcategoryEntity;
import com.garsatra.www.model.util.GlideUtil;

public class BusinessListAdapter extends BaseQuickAdapter<ProductcategoryEntity, BaseViewHolder> {


    public BusinessListAdapter() {
        super(R.layout.item_business_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductcategoryEntity item) {
        Log.i(TAG, "item:" + item.toString());
        // Label and spend are joined with a separator; a label A and consumption level 80 give "A
        // | 人均80".
        helper.setText(R.id.tv_couponlabel, item.getCouponlabel() + " | 人均" + item.getConsumptionlevel() );
        helper.setText(R.id.tv_companyShortname, item.getCompanyShortname());
        helper.setText(R.id.tv_promotionprompt, item.getPromotionprompt());
        LinearLayout llyLevel = helper.getView(R.id.lly_level);
        ImageView ivBusiness = helper.getView(R.id.iv_business);
        ImageView ivTag = helper.getView(R.id.iv_tag);
        GlideUtil.loadNetImage(mContext, item.getAdvertisementimg(), ivBusiness, R.drawable.bg_default2_1);
        setTagView(item.getCategorycode(), ivTag);
        // The level must be an integer string or parseInt throws; zero or a negative value adds no
        // stars.
        int level = Integer.parseInt(item.getLevel());
        // Clearing first matters because rows are recycled: without it, a row that showed 5 stars
        // and rebinds with level 3 would end up with 8.
        llyLevel.removeAllViews();
        for (int i = 0;i<level;i++){
            ImageView itemStart = new ImageView(mContext);
            itemStart.setImageResource(R.drawable.icon_start);
            llyLevel.addView(itemStart);
        }


    }

    /**
     * Maps six category codes to their tag icons and makes the tag visible; any other code,
     * including null, hides it. Each branch sets VISIBLE because a recycled row may have been
     * hidden.
     */
    private void setTagView(String categoryCode, ImageView ivTag){
        if("ms".equals(categoryCode)){
            ivTag.setImageResource(R.drawable.icon_ms);
            ivTag.setVisibility(View.VISIBLE);
        }else if("shyl".equals(categoryCode)){
            ivTag.setImageResource(R.drawable.icon_shyl);
            ivTag.setVisibility(View.VISIBLE);
        }else if("mrbj".equals(categoryCode)){
            ivTag.setImageResource(R.drawable.icon_mrbj);
            ivTag.setVisibility(View.VISIBLE);
        }else if("bmfw".equals(categoryCode)){
            ivTag.setImageResource(R.drawable.icon_bmfw);
            ivTag.setVisibility(View.VISIBLE);
        }else if("jdqy".equals(categoryCode)){
            ivTag.setImageResource(R.drawable.icon_jdgy);
            ivTag.setVisibility(View.VISIBLE);
        }else if("ktjs".equals(categoryCode)){
            ivTag.setImageResource(R.drawable.icon_ktjs);
            ivTag.setVisibility(View.VISIBLE);
        }else{
            ivTag.setVisibility(View.GONE);
        }
    }


}

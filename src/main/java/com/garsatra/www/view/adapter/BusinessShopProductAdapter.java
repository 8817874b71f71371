/*
 * Lists a business shop's products with sale price, struck-through market price, image and a
 * quantity stepper. The minus and plus buttons change the bound entity's count in place, rebind
 * the list and then notify the ShopCarListener so the cart holder learns of the change.
 */
package com.garsatra.www.view.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.BusinessShopEntity;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.listener.ShopCarListener;

public class BusinessShopProductAdapter extends BaseQuickAdapter<BusinessShopEntity.ListBean, BaseViewHolder> {
    /**
     * Optional and set through setShopCarListener. When null, the quantity still changes but no
     * one is notified.
     */
    ShopCarListener shopCarListener;

    public BusinessShopProductAdapter() {
        super(R.layout.item_business_shop_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BusinessShopEntity.ListBean entity) {
        helper.setText(R.id.tv_productname, entity.getProductname());
        helper.setText(R.id.tv_productdesc, entity.getProductdesc());
        helper.setText(R.id.tv_saleprice, "¥" + entity.getSaleprice());
        TextView textView = helper.getView(R.id.tv_marketprice);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        textView.setText("¥" + entity.getMarketprice());
        ImageView imageView = helper.getView(R.id.iv_product);
        GlideUtil.loadNetImage(mContext, entity.getUrl(), imageView, R.drawable.bg_default10_9);
        helper.setText(R.id.tv_num, entity.getNum() + "");
        ImageView ivMinus = helper.getView(R.id.iv_minus);
        ImageView ivPlus = helper.getView(R.id.iv_plus);
        // Click listeners are re-created on every bind and capture this row's entity, so a
        // recycled view acts on the item it now shows.
        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = entity.getNum();
                // The quantity stays within 0 to 99. A tap at either limit changes nothing and
                // does not call the listener.
                if (num > 0) {
                    entity.setNum(--num);
                    // Rebinds every row, which also re-creates these click listeners.
                    notifyDataSetChanged();
                    updateShopCar();
                }
            }
        });
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num = entity.getNum();
                if (num < 99) {
                    entity.setNum(++num);
                    notifyDataSetChanged();
                    updateShopCar();
                }
            }
        });
    }

    private void updateShopCar() {
        if (shopCarListener != null) {
            shopCarListener.updateShopCar();
        }
    }

    public void setShopCarListener(ShopCarListener shopCarListener) {
        this.shopCarListener = shopCarListener;
    }
}

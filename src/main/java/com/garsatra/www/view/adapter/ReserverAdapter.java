/*
 * Binds workplace entries into resever_card_view_item cards, restyling each card on every bind and
 * showing the workplace code and its monthly price in black.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AllWorkPlacesBean;

import java.util.List;

public class ReserverAdapter extends BaseQuickAdapter<AllWorkPlacesBean.DataBean, BaseViewHolder> {
    public ReserverAdapter(@Nullable List<AllWorkPlacesBean.DataBean> data) {
        super(R.layout.resever_card_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllWorkPlacesBean.DataBean item) {
        CardView cardview = helper.getView(R.id.cardview);
        // Radius and elevation are passed as raw pixel values, not dp.
        cardview.setRadius(6);//设置卡片圆角的半径大小
        cardview.setCardElevation(5);//设置阴影部分大小
        cardview.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));


        helper.setText(R.id.wpcode, item.getWpcode()).setTextColor(R.id.wpcode, ContextCompat.getColor(mContext, R.color.black));
        // The price text reads a colon, the price, then yuan per month; a price of 800 gives
        // ":800元/月".
        helper.setText(R.id.money, ":" + item.getWpprice() + "元/" + "月").setTextColor(R.id.money, ContextCompat.getColor(mContext, R.color.black));
    }
}

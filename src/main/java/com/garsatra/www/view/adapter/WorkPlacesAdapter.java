/*
 * Shows work places as cards that the user can mark. Tapping a card flips the item's isChicked
 * between "" and "1", shows or hides the stv mark to match, and then passes the item to the
 * registered CallBack. Binding redraws the mark from isChicked, because views are reused. For
 * status "0" it writes the code, the fee text and "待售" in black on a white card.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AllWorkPlacesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 工位的Adapter
 */
public class WorkPlacesAdapter extends BaseQuickAdapter<AllWorkPlacesBean.DataBean, BaseViewHolder> {
    List<AllWorkPlacesBean.DataBean> list = new ArrayList<>();
    private CallBack callBack;

    public WorkPlacesAdapter(@Nullable List<AllWorkPlacesBean.DataBean> data) {
        super(R.layout.card_view_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllWorkPlacesBean.DataBean item) {

        List<AllWorkPlacesBean.DataBean> list = new ArrayList<>();
        int position = helper.getLayoutPosition();
        final CardView cardview = helper.getView(R.id.cardview);
        // CardView takes the radius and elevation in pixels.
        cardview.setRadius(12);
        cardview.setCardElevation(5);
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark is made visible before the check. If isChicked is neither "" nor "1",
                // the mark stays shown while the item is left unchanged.
                helper.setVisible(R.id.stv, true);
                // isChicked must be non-null, because equals is called on it.
                if (item.getIsChicked().equals("")) {
                    item.setIsChicked("1");
                    helper.setVisible(R.id.stv, true);
                } else if (item.getIsChicked().equals("1")) {
                    item.setIsChicked("");
                    helper.setVisible(R.id.stv, false);
                }
                if (callBack != null) {
                    // The callback receives the item after its isChicked value has changed.
                    callBack.showListDate(item);
                }

            }
        });

        // Recycled card views are reset from the item state so that a mark does not carry over to
        // another item.
        if (item.getIsChicked().equals("1")) {

            helper.setVisible(R.id.stv, true);
        } else {
            helper.setVisible(R.id.stv, false);
        }
        // Only status "0" writes texts and colours here.
        if (item.getStatus().equals("0")) {

            helper.setText(R.id.wpcode, item.getWpcode()).setTextColor(R.id.wpcode, ContextCompat.getColor(mContext, R.color.black));
            helper.setText(R.id.wpname, "服务费 : " + item.getWpprice()).setTextColor(R.id.wpname, ContextCompat.getColor(mContext, R.color.black));
            helper.setText(R.id.status, "待售").setTextColor(R.id.status, ContextCompat.getColor(mContext, R.color.black));
            cardview.setCardBackgroundColor(mContext.getResources().getColor(R.color.text_white_color));
        }
    }

    public void setListCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void showListDate(AllWorkPlacesBean.DataBean dataBean);
    }
}

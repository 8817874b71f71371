/*
 * Shows each string of the list as the text of one popup row.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;

import java.util.List;

public class TimePopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TimePopupAdapter(@Nullable List<String> data) {
        super(R.layout.time_popup_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.time_popup_item_tv,item);
    }
}

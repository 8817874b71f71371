/*
 * Inflates calendar_rv_item once per CalendarBean. convert binds nothing, so every row shows the
 * layout as inflated, whatever the bean holds.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.CalendarBean;

import java.util.List;

/**
 * 日历Rv适配器
 */

public class CalendarRvAdapter extends BaseQuickAdapter<CalendarBean,BaseViewHolder> {

    public CalendarRvAdapter( @Nullable List<CalendarBean> data) {
        super(R.layout.calendar_rv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean item) {
    }


}

/*
 * Shows each string of the list in one row of the item_office_worker layout.
 */
package com.garsatra.www.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;

import java.util.List;

/** The people of a mobile-office request, one "name(mobile)" row each. */
public class MobileOfficeRequestDetailRVAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MobileOfficeRequestDetailRVAdapter(List<String> data) {
        super(R.layout.item_office_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string goes into the name view unchanged, so any formatting comes from whoever
        // builds the list.
        helper.setText(R.id.name, item);
    }
}

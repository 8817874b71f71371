/*
 * Binds each room entry of an access-control list to a row that shows the room name and its
 * managers' account names. The quick-adapter base calls convert for each row it binds, and convert
 * joins that room's manager list through listToString.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.AccessControlBean;

import java.util.List;

public class AccessControlAdapter extends BaseQuickAdapter<AccessControlBean.RoomlistsBean, BaseViewHolder> {


    public AccessControlAdapter(@Nullable List<AccessControlBean.RoomlistsBean> data) {
        super(R.layout.item_access_control, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AccessControlBean.RoomlistsBean item) {
        helper.setText(R.id.tv_permission_name, item.getRoomname());
        helper.setText(R.id.tv_managers, listToString(item.getAlist(), ","));

    }

    /**
     * Appends each account name followed by the separator, then cuts off the last separator. For
     * names A and B with ",", the builder holds "A,B," and the result is "A,B". A null or empty
     * list returns "" before any cutting, so the substring end is never negative.
     */
    public String listToString(List<AccessControlBean.RoomlistsBean.AlistBean> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list == null || list.isEmpty()) {
            return "";
        } else {
            for (AccessControlBean.RoomlistsBean.AlistBean str : list) {
                sb.append(str.getAccountname()).append(separator);
            }
            // drop the trailing separator
            sb = new StringBuilder(sb.toString().substring(0, sb.toString().length() - separator.length()));
            return sb.toString();
        }
    }


}

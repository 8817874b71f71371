/*
 * Binds rows of personal functions: a title, left and right icons taken from the bean's resource
 * ids, and a divider. The last row shows no divider. The row titled "邀请" gets the long divider and
 * every other row the short one.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.qqtheme.framework.util.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.NormalColumnBean;

import java.util.List;

public class PersonFunctionsAdapter extends BaseQuickAdapter<NormalColumnBean, BaseViewHolder> {

    public PersonFunctionsAdapter(@Nullable List<NormalColumnBean> data) {
        super(R.layout.item_mine_functions, data);
        // Logs the starting data list's text form at construction, both through LogUtils and to
        // standard output.
        LogUtils.debug("111111111" + getData().toString());
        System.out.println("111111111" + getData().toString());
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalColumnBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        ImageView iv_left = helper.getView(R.id.iv_left);
        ImageView iv_right = helper.getView(R.id.iv_right);
        View v_line_long = helper.getView(R.id.v_line_long);
        View v_line_short = helper.getView(R.id.v_line_short);

        iv_left.setImageResource(item.getLeftIconResource());
        iv_right.setImageResource(item.getRightIconResource());
        // For example, with four rows, position 3 hides both dividers, while a row titled "邀请" at
        // position 1 shows the long one. A row with a null title that isn't last throws at equals.
        if(helper.getPosition() == mData.size() - 1) {
            v_line_long.setVisibility(View.GONE);
            v_line_short.setVisibility(View.GONE);
        } else {
            v_line_long.setVisibility(item.getTitle().equals("邀请") ? View.VISIBLE : View.GONE);
            v_line_short.setVisibility(item.getTitle().equals("邀请") ?  View.GONE: View.VISIBLE);
        }
    }
}

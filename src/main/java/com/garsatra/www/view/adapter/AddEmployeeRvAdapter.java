/*
 * Binds the rows of an add-employee list: name, position, a portrait and a check mark taken from
 * each item's checked flag. The activity passed to the constructor supplies the context for both
 * the name-drawn avatar and the network image load.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.util.GlideUtil;
import com.garsatra.www.view.model.AddEmployeeRvBean;
import com.garsatra.www.view.utils.Utils;

import java.util.List;

public class AddEmployeeRvAdapter extends BaseQuickAdapter<AddEmployeeRvBean, BaseViewHolder> {
    private Activity activity;

    public AddEmployeeRvAdapter(@Nullable List<AddEmployeeRvBean> data, Activity activity) {

        super(R.layout.item_add_employee, data);
        this.activity = activity;

    }


    @Override
    protected void convert(BaseViewHolder helper, AddEmployeeRvBean item) {
        TextView tvPerson = helper.getView(R.id.name);
        tvPerson.setText(item.getName());

        TextView tvName = helper.getView(R.id.post_name);
        tvName.setText(item.getPosition());
        AvatarImageView ivPortrait = helper.getView(R.id.iv_header);
        // With no icon URL, the avatar is drawn from the person's name. Otherwise the URL is
        // loaded through GlideUtil, with bg_default1_1 passed as the fallback drawable.
        if (TextUtils.isEmpty(item.getIcon())){
            Utils.getInstance().setTextImage(ivPortrait, item.getName(), activity);
        } else {
            GlideUtil.loadNetImage(activity.getApplicationContext(), item.getIcon(), ivPortrait, R.drawable.bg_default1_1);
        }
        ImageView ivCheck = helper.getView(R.id.add_employee_item_switch);
        // The check image is set on every bind in both states, so a recycled row never keeps the
        // mark of the item it showed before.
        ivCheck.setImageResource(item.isChecked() ? R.drawable.fiel_list_selected : R.drawable.file_list_cycle);
    }


    public void setSelected() {

    }
}

/*
 * Lists local files as rows with a preview image and a selection marker whose drawable reflects
 * each item's checked flag.
 */
package com.garsatra.www.view.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.LocalFileBean;

import java.util.List;

public class LocalFileRvAdapter extends BaseQuickAdapter<LocalFileBean, BaseViewHolder> {
    /**
     * Fragment whose activity is handed to Glide for loading the previews.
     */
    private Fragment fragment;

    public LocalFileRvAdapter(@Nullable List<LocalFileBean> data,Fragment fragment) {
        super(R.layout.local_file_rv_item, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalFileBean item) {
        ImageView img = helper.getView(R.id.img);
        // Every row loads the same fixed address, so the preview does not depend on the item.
        Glide.with(fragment.getActivity()).load("http://192.168.0.108:8080/uploadfile/download.do?id=1000").into(img);
        ImageView state = helper.getView(R.id.local_file_item_switch);
        // Checked items show the selected drawable, others the empty circle.
        state.setImageResource(item.getChecked()?R.drawable.fiel_list_selected : R.drawable.file_list_cycle);
    }
    public void setSelected(){

    }
}

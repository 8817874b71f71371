/*
 * Lists attendance participants in sections. Items the base section adapter treats as headers go
 * through convertHead and show only their header text; all other items go through convert. A
 * person row shows a name, a position, an avatar that is either a loaded photo or a text fallback,
 * and a selection marker. The caller supplies both layout ids, and Glide loads are tied to the
 * given Activity.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.ParticipateInAttendanceBean;

import java.util.List;

public class ParticipateInAtendanceAdapter
        extends BaseSectionQuickAdapter<ParticipateInAttendanceBean, BaseViewHolder> {

    private Activity activity;


    public ParticipateInAtendanceAdapter(int layoutResId, int sectionHeadResId, List<ParticipateInAttendanceBean> data, Activity activity) {
        super(layoutResId, sectionHeadResId, data);
        this.activity = activity;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ParticipateInAttendanceBean item) {
        helper.setText(R.id.participate_in_attendance_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParticipateInAttendanceBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.positionName, item.getPositionName());
        ImageView img = helper.getView(R.id.img);
        TextView tv = helper.getView(R.id.tv);
        // Only an empty URL selects the text avatar; a null URL fails this check and goes to
        // Glide. The text keeps the name from its second character on, so "ABC" shows "BC".
        if ("".equals(item.getUrl())) {
            tv.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            tv.setText(item.getName().substring(1));
        } else {
            tv.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            // Visibility is set in both branches because holders are recycled between photo rows
            // and text rows.
            Glide.with(activity).load (item.getUrl ()).into(img);
        }
        ImageView selectImg = helper.getView(R.id.selected);
        if (item.getSelect ()) {
            selectImg.setImageResource(R.drawable.fiel_list_selected);

        }else {
            selectImg.setImageResource(R.drawable.single_election_normal);
        }
    }
}

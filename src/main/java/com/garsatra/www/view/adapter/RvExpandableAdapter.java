/*
 * Groups one day's attendance statistics into collapsible sections, one per non-empty category,
 * each headed by its label and head count and listing each person's name. setData rebuilds the
 * section list from a DailyStatisticalFragmentBean, and the section and bind callbacks read only
 * that list. It does not notify the RecyclerView itself, so the caller must refresh the view after
 * setData. Tapping a header toggles its section through the adapter reference each holder keeps.
 */
package com.garsatra.www.view.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.sectionedrecyclerview.MySectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.bean.DailyStatisticalFragmentBean;
import com.garsatra.www.model.bean.DailyStatisticalFragmentBean.AbsenteeismBean;
import com.garsatra.www.view.model.MyDailyStatisticalBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 每日统计的分组Adapter
 */
@SuppressLint("DefaultLocale")
public class RvExpandableAdapter extends MySectionedRecyclerViewAdapter<RvExpandableAdapter.MainVH> {
    /**
     * The category fields hold the lists read by the last setData call. The sections shown on
     * screen are built from copies of them in lists.
     */
    List<AbsenteeismBean> outAttBeanList = new ArrayList<>();
    List<AbsenteeismBean> absenteeismBeanList = new ArrayList<>();
    List<AbsenteeismBean> tardy = new ArrayList<>();
    List<AbsenteeismBean> early = new ArrayList<>();
    List<AbsenteeismBean> lackblock = new ArrayList<>();
    List<AbsenteeismBean> outwork = new ArrayList<>();
    List<AbsenteeismBean> leave = new ArrayList<>();
    List<AbsenteeismBean> goout = new ArrayList<>();
    List<AbsenteeismBean> evection = new ArrayList<>();
    Set<Map.Entry<String, List<AbsenteeismBean>>> entries;
    HashMap<String, List<AbsenteeismBean>> hashMap = new HashMap<>();
    /**
     * Sections in display order. Each entry pairs a category label with the uid and name of each
     * person in it.
     */
    List<MyDailyStatisticalBean> lists = new ArrayList<>();

    @Override
    public int getSectionCount() {
        // Empty categories never become sections, so this counts only the categories that had
        // people.
        return lists.size();
    }

    @Override
    public int getItemCount(int section) {
        return lists.get(section).getDataList().size();
    }

    @Override
    public void onBindHeaderViewHolder(MainVH holder, int section, boolean expanded) {
        holder.type.setText(lists.get(section).getType());
        Log.d("davi", "absenteeismBeanList.size() " + absenteeismBeanList.size() + "人");
        // The count is the size of the section's own list. For example, a section with 3 people
        // shows "3人".
        holder.number.setText(lists.get(section).getDataList().size() + "人");
    }

    @Override
    public void onBindFooterViewHolder(MainVH holder, int section) {

    }

    @Override
    public void onBindViewHolder(MainVH holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition is the row index inside the section, so it indexes that section's data
        // list directly.
        holder.name.setText(lists.get(section).getDataList().get(relativePosition).getUname());
    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // -2 selects the header layout and -1 the normal row layout. Any other view type gets the
        // bold row layout.
        switch (viewType) {
            // 分组头
            case -2:
                layout = R.layout.rv_item_header;
                break;
            // 普通条目
            case -1:
                layout = R.layout.rv_item_main;
                break;
            default:
                layout = R.layout.rv_item_main_bold;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // The holder keeps the adapter so that a header click can toggle its section.
        return new MainVH(view, this);
    }

    /**
     * Caches the type, number and name views of whichever layout it was created from. On Android,
     * findViewById returns null for an id that the layout lacks, so each holder only touches the
     * fields its layout has.
     */
    static class MainVH extends SectionedViewHolder implements View.OnClickListener {

        final TextView type, number, name;
        final RvExpandableAdapter adapter;
        Toast toast;

        MainVH(View itemView, RvExpandableAdapter adapter) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            number = itemView.findViewById(R.id.number);
            name = itemView.findViewById(R.id.name);
            this.adapter = adapter;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Footer clicks are ignored. A header click expands or collapses its section, and a
            // row click only cancels a toast if one is held.
            if (isFooter()) return;

            if (isHeader()) {

                adapter.toggleSectionExpanded(getRelativePosition().section());
            } else {
                if (toast != null) toast.cancel();
            }
        }
    }

    /**
     * 把统计数据按类型放到分组的集合里面
     */
    public void setData(DailyStatisticalFragmentBean dateBean) {
        // Each call replaces the sections. A null bean adds nothing. Sections appear in the fixed
        // order in which the categories are read below.
        lists.clear();
        if (dateBean != null) {
            // Only outAtt and absenteeism are null-checked. The other categories must be non-null
            // lists, because size() is called on them directly.
            if (dateBean.getOutAtt() != null) {
                // The field is replaced only when the bean has a list. A null outAtt therefore
                // leaves the previous call's list in the field, which is what the log below
                // prints.
                outAttBeanList = dateBean.getOutAtt();
                // An empty category adds no section, so the indices of later sections shift. For
                // example, with outAtt and early filled and tardy empty, early becomes section 1.
                if (outAttBeanList.size() > 0) {
                    List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                    for (int i=0;i<outAttBeanList.size();i++){
                        // Only the uid and name are copied into the section. The other fields of
                        // the bean are not kept.
                        list.add(new MyDailyStatisticalBean.Data(outAttBeanList.get(i).getUid(),outAttBeanList.get(i).getUname()));
                    }
                    lists.add(new MyDailyStatisticalBean("出勤",list));
                }
            }
            Log.d("davi", "outAttBeanList " + outAttBeanList);
            tardy = dateBean.getTardy();
            if (tardy.size() > 0) {
                List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                for (int i=0;i<tardy.size();i++){
                    list.add(new MyDailyStatisticalBean.Data(tardy.get(i).getUid(),tardy.get(i).getUname()));
                }
                lists.add(new MyDailyStatisticalBean("迟到",list));
            }
            early = dateBean.getEarly();
            if (early.size() > 0) {
                List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                for (int i=0;i<early.size();i++){
                    list.add(new MyDailyStatisticalBean.Data(early.get(i).getUid(),early.get(i).getUname()));
                }
                lists.add(new MyDailyStatisticalBean("早退",list));
            }
            lackblock = dateBean.getLackblock();
            if (lackblock.size() > 0) {
                List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                for (int i=0;i<lackblock.size();i++){
                    list.add(new MyDailyStatisticalBean.Data(lackblock.get(i).getUid(),lackblock.get(i).getUname()));
                }
                lists.add(new MyDailyStatisticalBean("缺卡",list));
            }
            if (dateBean.getAbsenteeism() != null) {
                Log.d("davi", "dateBean.getAbsenteeism() " + dateBean.getAbsenteeism());
                absenteeismBeanList = dateBean.getAbsenteeism();
                if (absenteeismBeanList.size() > 0) {
                    List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                    for (int i=0;i<absenteeismBeanList.size();i++){
                        list.add(new MyDailyStatisticalBean.Data(absenteeismBeanList.get(i).getUid(),absenteeismBeanList.get(i).getUname()));
                    }
                    lists.add(new MyDailyStatisticalBean("旷工",list));
                }
            }
            outwork = dateBean.getOutwork();
            if (outwork.size() > 0) {
                List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                for (int i=0;i<outwork.size();i++){
                    list.add(new MyDailyStatisticalBean.Data(outwork.get(i).getUid(),outwork.get(i).getUname()));
                }
                lists.add(new MyDailyStatisticalBean("外勤",list));
            }
            leave = dateBean.getLeave();
            if (leave.size() > 0) {
                List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                for (int i=0;i<leave.size();i++){
                    list.add(new MyDailyStatisticalBean.Data(leave.get(i).getUid(),leave.get(i).getUname()));
                }
                lists.add(new MyDailyStatisticalBean("请假",list));
            }
            goout = dateBean.getGoout();
            if (goout.size() > 0) {
                List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                for (int i=0;i<goout.size();i++){
                    list.add(new MyDailyStatisticalBean.Data(goout.get(i).getUid(),goout.get(i).getUname()));
                }
                lists.add(new MyDailyStatisticalBean("外出",list));
            }
            evection = dateBean.getEvection();
            if (evection.size() > 0) {
                List<MyDailyStatisticalBean.Data> list=new ArrayList<>();
                for (int i=0;i<evection.size();i++){
                    list.add(new MyDailyStatisticalBean.Data(evection.get(i).getUid(),evection.get(i).getUname()));
                }
                lists.add(new MyDailyStatisticalBean("出差",list));
            }
        }
    }
}

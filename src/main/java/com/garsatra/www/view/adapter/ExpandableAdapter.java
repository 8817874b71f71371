/*
 * Drives a two-level RecyclerView list. Each ExpandableGroupEntity supplies a header row, plus one
 * row per ChildEntity only while its expand flag is true, and no group has a footer.
 * getChildrenCount reads that flag, so expandGroup and collapseGroup set it first and then either
 * animate the inserted or removed child rows or refresh the whole list. Header binding shows the
 * title, rotates the state arrow and passes taps on the edit icon to an optional
 * OnBtnClickListener. Child binding turns each entry into a head count, a time and a status label.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.model.ExpandableGroupEntity;
import com.garsatra.www.model.bean.ChildEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级列表Adapter
 *
 */

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Backing list shared with the caller; getGroupCount treats null as zero groups, but the other
     * methods index into it directly.
     */
    private List<ExpandableGroupEntity> mGroups;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    private OnBtnClickListener onBtnClickListener;

    public ExpandableAdapter(Context context, List<ExpandableGroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report no children, so their rows leave the list while the stored
        // children stay untouched.
        if (isExpand(groupPosition)) {
            ArrayList<ChildEntity> children = mGroups.get(groupPosition).getChildren();
            return children == null ? 0 : children.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
        ExpandableGroupEntity entity = mGroups.get(groupPosition);
        Log.d("davi","111 "+entity.getHeader());
        holder.setText(R.id.tv_expandable_header,entity.getHeader());
        // The listener field is read at click time, so a listener set after binding still receives
        // the event, along with this holder and the group position.
        holder.get(R.id.icon_manager_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBtnClickListener != null)
                {
                    onBtnClickListener.onBtnClick(ExpandableAdapter.this,holder,groupPosition);
                }
            }
        });
        // The arrow turns 90 degrees for an expanded group and back to 0 otherwise; both branches
        // are needed because header views are recycled.
        ImageView imageView = (ImageView) holder.get(R.id.iv_state);
        if (entity.isExpand()) {
            imageView.setRotation(90);
        } else {
            imageView.setRotation(0);
        }
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ChildEntity entity = mGroups.get(groupPosition).getChildren().get(childPosition);
        // The head count is the number of comma-separated ids, e.g. "a,b,c" splits into three
        // parts and shows "3人".
        holder.setText(R.id.id_child,entity.getId().split(",").length+"人");
        holder.setText(R.id.time_child,entity.getTime()+"");
        // Status "0" shows the in-progress label, "1" approved and "2" rejected; any other value
        // leaves the text as it was.
        if(entity.getStatu().equals("0")) {
            holder.setText(R.id.statu_child,"处理中");
        }else if(entity.getStatu().equals("1")) {
            holder.setText(R.id.statu_child,"已通过");
        }else if(entity.getStatu().equals("2")) {
            holder.setText(R.id.statu_child,"已拒绝");
        }
    }

    /**
     * 判断组是否展开
     */
    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    /**
     * 展开一个组
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开一个组
     *
     * @param groupPosition             位置
     * @param animate anim 是否使用动画
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying because getChildrenCount reads it, so the child count
        // seen afterwards already includes this group's children.
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * 收起一个组
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起一个组
     *
     * @param groupPosition             位置
     * @param animate anim 是否使用动画
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // Cleared first for the same reason: once collapsed, getChildrenCount returns zero for
        // this group.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * Callback for taps on a header's edit icon, given this adapter, the tapped header's holder
     * and its group position.
     */
    public interface OnBtnClickListener {
        void onBtnClick(GroupedRecyclerViewAdapter mAdapter, BaseViewHolder holder, int groupPosition);
    }


}

// Stand-in for library GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): groups of header, children and footer rows.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1, TYPE_FOOTER = 2, TYPE_CHILD = 3;
    protected Context mContext;
    private OnHeaderClickListener mOnHeaderClickListener;
    private OnChildClickListener mOnChildClickListener;
    private int[] mChildCounts = new int[0];

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    private void structure() {
        mChildCounts = new int[getGroupCount()];
        for (int i = 0; i < mChildCounts.length; i++) mChildCounts[i] = getChildrenCount(i);
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + mChildCounts[group] + (hasFooter(group) ? 1 : 0);
    }

    /** {group, type, child} of an adapter position, or null. */
    private int[] locate(int position) {
        for (int g = 0; g < mChildCounts.length; g++) {
            int size = groupSize(g);
            if (position < size) {
                if (hasHeader(g) && position == 0) return new int[]{g, TYPE_HEADER, -1};
                int child = position - (hasHeader(g) ? 1 : 0);
                return child < mChildCounts[g] ? new int[]{g, TYPE_CHILD, child} : new int[]{g, TYPE_FOOTER, -1};
            }
            position -= size;
        }
        return null;
    }

    private int firstChildPosition(int group) {
        int position = hasHeader(group) ? 1 : 0;
        for (int g = 0; g < group; g++) position += groupSize(g);
        return position;
    }

    @Override
    public int getItemCount() {
        structure();
        int count = 0;
        for (int g = 0; g < mChildCounts.length; g++) count += groupSize(g);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType) : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == TYPE_HEADER) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] now = locate(holder.getLayoutPosition());
                    if (mOnHeaderClickListener != null && now != null) {
                        mOnHeaderClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, now[0]);
                    }
                }
            });
            onBindHeaderViewHolder(holder, at[0]);
        } else if (at[1] == TYPE_CHILD) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] now = locate(holder.getLayoutPosition());
                    if (mOnChildClickListener != null && now != null) {
                        mOnChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, now[0], now[2]);
                    }
                }
            });
            onBindChildViewHolder(holder, at[0], at[2]);
        } else {
            // Footer rows get no click listener in this stub. The library also lets a footer click
            // listener be set.
            onBindFooterViewHolder(holder, at[0]);
        }
    }

    public void changeDataSet() {
        notifyDataSetChanged();
    }

    public void insertChildren(int groupPosition) {
        structure();
        notifyItemRangeInserted(firstChildPosition(groupPosition), mChildCounts[groupPosition]);
    }

    public void removeChildren(int groupPosition) {
        int count = mChildCounts[groupPosition];
        int position = firstChildPosition(groupPosition);
        structure();
        notifyItemRangeRemoved(position, count);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }
}

/*
 * Feeds an ExpandableListView with a fixed set of seven attendance categories, and each header
 * shows the category and how many names sit under it. All data is built in the constructor from
 * two parallel arrays, where row i of childData holds the entries for groupData[i], so both arrays
 * must keep the same length. Group headers are inflated once and reused through a holder stored in
 * the view's tag. Child rows are not built here.
 */
package com.garsatra.www.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garsatra.www.R;

public class MyExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;

    private final String[] groupData;
    /**
     * The first index is the group position, so getChildrenCount, getChild and the header count
     * all read the same row.
     */
    private final String[][] childData;
    /**
     * Only the holder of the most recently bound header is kept here; it is reassigned on every
     * getGroupView call.
     */
    private GroupViewHolder groupViewHolder;

    public MyExpandableListAdapter(Context context) {
        this.context = context;

        groupData = new String[]{"正常出勤", "请假", "迟到", "早退", "缺卡", "外勤", "外出"};

        childData = new String[][]{
                {"李大", "李大", "李大", "李大"},
                {"宋江", "林冲", "李逵", "鲁智深"},
                {"曹操", "刘备", "孙权", "诸葛亮", "周瑜"},
                {"曹操", "刘备", "孙权", "诸葛亮", "周瑜"},
                {"曹操", "刘备", "孙权", "诸葛亮", "周瑜"},
                {"曹操", "刘备", "孙权", "诸葛亮", "周瑜"},
                {"贾宝玉", "林黛玉", "薛宝钗", "王熙凤"}
        };
    }

    @Override
    public int getGroupCount() {
        return groupData.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids equal positions. The arrays never change after construction, so these ids stay
        // stable, as hasStableIds reports.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A null convertView means no recycled view is available, so a header is inflated and its
        // holder is attached as the tag. Otherwise the holder is read back from the tag, which
        // avoids repeating findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expand_group, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.type.setText(groupData[groupPosition]);
        // The count is turned into a String because setText with an int would be read as a string
        // resource id. For the second group it shows 4.
        groupViewHolder.number.setText(String.valueOf(childData[groupPosition].length));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // This returns whatever view it was given, without inflating or binding a child row.
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    static class GroupViewHolder {
        private TextView type;
        private TextView number;

        public GroupViewHolder(View view) {
            type = (TextView) view.findViewById(R.id.type);
            number = (TextView) view.findViewById(R.id.number);
        }
    }
}

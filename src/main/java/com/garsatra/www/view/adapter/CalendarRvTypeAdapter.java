/*
 * Fills a calendar grid where item type 0 is an empty placeholder cell and item type 1 is a
 * numbered day cell. Day cells are styled by the item's type. The cell's original text colours and
 * background are cached on its view, so a recycled cell can be restored when its new day has no
 * special type.
 */
package com.garsatra.www.view.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garsatra.www.R;
import com.garsatra.www.view.model.MyCalendarBean;

import java.util.List;

/**
 * 日历item适配器
 */

public class CalendarRvTypeAdapter extends BaseMultiItemQuickAdapter<MyCalendarBean, BaseViewHolder> {
    /**
     * Used only to read colour resources.
     */
    private Activity activity;
    private int position;

    public CalendarRvTypeAdapter(List<MyCalendarBean> data, Activity activity) {
        super(data);
        this.activity = activity;
        addItemType(0, R.layout.calendar_rv_item_empty);
        addItemType(1, R.layout.calendar_rv_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCalendarBean item) {
        // Looked up for both item types but used only for type 1.
        TextView textView = helper.getView(R.id.number);
        switch (item.getItemType()) {
            case 1:
                textView.setText(item.getNumber());
                // The cache lives in a tag keyed by R.id.number and is filled on a view's first
                // bind, before any style change. It therefore holds the layout's own look, not a
                // style set here.
                Object[] original = (Object[]) textView.getTag(R.id.number);
                if (original == null) {
                    original = new Object[]{textView.getTextColors(), textView.getBackground()};
                    textView.setTag(R.id.number, original);
                }
                // Day types 1, 2 and 3 get white, blue or white text over the attendance, leave or
                // abnormality background; other types get the cell's original layout style back.
                switch (item.getType()) {
                    case 1:
                        textView.setTextColor(activity.getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.attendance_big);
                        break;
                    case 2:
                        textView.setTextColor(activity.getResources().getColor(R.color.blue1));
                        textView.setBackgroundResource(R.drawable.ask_for_leave_big);
                        break;
                    case 3:
                        textView.setTextColor(activity.getResources().getColor(R.color.white));
                        textView.setBackgroundResource(R.drawable.abnormality_big);
                        break;
                    default:
                        textView.setTextColor((ColorStateList) original[0]);
                        textView.setBackgroundDrawable((Drawable) original[1]);
                        break;
                }
                break;
        }
    }

}

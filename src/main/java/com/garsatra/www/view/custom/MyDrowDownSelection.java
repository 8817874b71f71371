/*
 * Shows a text label with an arrow that opens a popup list of strings beneath it and reports the
 * picked string through BackDataListener. initView inflates the label, builds the PopupWindow with
 * a RecyclerView and binds TimePopupAdapter to the data list once, so setData must add to that
 * same list and notify the adapter rather than replace it. onClick toggles flag to open or close
 * the popup and swaps the arrow icon. onDismiss resets flag and the arrow, so the next click opens
 * again. Selecting an item writes it into the label, calls the listener if one is set, and
 * dismisses the popup.
 */
package com.garsatra.www.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsatra.www.R;
import com.garsatra.www.view.adapter.TimePopupAdapter;
import com.garsatra.www.view.utils.DpPxConversion;
import com.garsatra.www.view.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:日历标题栏
 */

public class MyDrowDownSelection extends LinearLayout implements View.OnClickListener, PopupWindow.OnDismissListener {
    private View view;
    private Context context;
    private AttributeSet attrs;
    public TextView timeOption;
    RecyclerView rv;
    private PopupWindow mPopup;
    public PopupWindow getmPopup() {
        return mPopup;
    }

    TimePopupAdapter timePopupAdapter;
    /**
     * The adapter holds this list by reference, and item clicks index into it, so it must remain
     * the same list the adapter shows.
     */
    List<String> data = new ArrayList<>();
    /**
     * True while the popup is open. The Boolean object is auto-unboxed by the toggle in onClick.
     */
    Boolean flag = false;

    public MyDrowDownSelection(Context context) {
        this(context, null);
    }

    public MyDrowDownSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initView();
    }

    private BackDataListener backDataListener;

    /**
     * Appends rather than replaces, so calling setData twice shows both lists; for example, 3 and
     * then 2 items gives 5 rows. The listener passed last is the one that is kept.
     */
    public void setData(List<String> list, BackDataListener backDataListener) {
        this.backDataListener = backDataListener;
        data.addAll(list);
        Log.d("davi", "data " + list);
        timePopupAdapter.notifyDataSetChanged();
    }

    private View viewButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_option:
                // The first click sets flag to true and opens the popup; the next sets it to false
                // and closes it.
                flag = !flag;
                if (flag) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.time_arror_click);
                    // setCompoundDrawables draws with the bounds as given, so they are set to the
                    // drawable's minimum size first; without them the default zero-sized bounds
                    // would leave the icon invisible.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    timeOption.setCompoundDrawables(null, null, nav_up, null);
                    showDropDown();
                } else {
                    // dismiss fires onDismiss, which also resets the arrow and flag, so the
                    // hideTime call here repeats that work.
                    mPopup.dismiss();
                    hideTime();
                }
                break;
            default:
        }
    }

    protected void showDropDown() {
        // The listener is attached before each show, so every dismissal path resets the arrow and
        // flag.
        mPopup.setOnDismissListener(this);
        // Anchors below viewButton with an x offset of -getX()+30 pixels; for example, at x = 100
        // the offset is -70, which puts the popup's left edge 30px right of the parent's left
        // edge.
        mPopup.showAsDropDown(viewButton, -(int) viewButton.getX() + 30, 0);
    }

    @Override
    public void onDismiss() {
        // Runs on any dismissal, including item clicks and the dismiss in onClick, so the arrow
        // points down again and the next click reopens the popup.
        hideTime();
        flag = false;
    }

    private void hideTime() {
        Drawable nav_down = getResources().getDrawable(R.drawable.time_arror);
        nav_down.setBounds(0, 0, nav_down.getMinimumWidth(), nav_down.getMinimumHeight());
        timeOption.setCompoundDrawables(null, null, nav_down, null);
    }

    private void initView() {
        // With attachToRoot set to true, inflate returns this layout itself, so viewButton is the
        // whole widget and serves as the popup's anchor.
        viewButton = LayoutInflater.from(context).inflate(R.layout.drow_down_selection, this, true);
        timeOption = viewButton.findViewById(R.id.time_option);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrowDownSelection);
        String tvName = typedArray.getString(0);
        typedArray.recycle();
        Log.d("davi", "tvName " + tvName);
        timeOption.setText(tvName);
        //popupWindow
        view = View.inflate(context, R.layout.time_popup_page, null);
        // The popup is sized 343 by 200 dp, converted to pixels.
        mPopup = new PopupWindow(view, DpPxConversion.getInstance().dp2px(context,343),DpPxConversion.getInstance().dp2px(context,200), true);
        //关于popupwindow的焦点问题
        mPopup.setFocusable(false);
        mPopup.setOutsideTouchable(false);
        mPopup.setBackgroundDrawable(new BitmapDrawable());
        timeOption.setOnClickListener(this);
        //适配器使用
        rv = view.findViewById(R.id.time_popup_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));

        Log.d("davi", "data " + data);
        // The adapter starts with the still-empty list; rows appear only after setData fills it
        // and notifies the adapter.
        timePopupAdapter = new TimePopupAdapter(data);
        rv.setAdapter(timePopupAdapter);
        timePopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that Utils.isFastClick reports as too quick are ignored, so a rapid double
                // tap cannot report twice.
                if (Utils.isFastClick()) {
                    return;
                }
                //修改Text，回调
                timeOption.setText(data.get(position));
                if (backDataListener != null) {
                    backDataListener.backData(data.get(position));
                }
                mPopup.dismiss();
            }
        });

    }

    /**
     * Callback that receives the string chosen from the popup list.
     */
    public interface BackDataListener {
        void backData(String time);
    }
}

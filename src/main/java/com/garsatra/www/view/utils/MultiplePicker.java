/*
 * Shows a checkbox dialog over a fixed item array, with the ticks kept in a parallel boolean array
 * seeded from the selected list. Each toggle writes straight into that array, and the confirm
 * button collects the ticked items in array order for the listener. Cancelling calls nothing.
 */
package com.garsatra.www.view.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/** Multi-choice picker of the given items, preselecting those in the given list. */
public class MultiplePicker {

    public interface OnItemPickListener {
        void onItemPicked(int count, List<String> items);
    }

    private final Activity activity;
    private final String[] items;
    private final boolean[] checked;
    private OnItemPickListener onItemPickListener;

    public MultiplePicker(Activity activity, String[] items, List<String> selected) {
        this.activity = activity;
        this.items = items;
        // The tick array matches items index for index, and both the toggle and confirm handlers
        // rely on that.
        checked = new boolean[items.length];
        for (int i = 0; i < items.length; i++) {
            // Matching uses List.contains, that is, equals. A null selected list leaves every item
            // unticked, and an item that appears twice in items is ticked at both positions when
            // selected holds it.
            checked[i] = selected != null && selected.contains(items[i]);
        }
    }

    public void setOnItemPickListener(OnItemPickListener onItemPickListener) {
        this.onItemPickListener = onItemPickListener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMultiChoiceItems(items, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        // Toggles stay in checked even if the dialog is cancelled, so calling show
                        // again on the same picker starts from them.
                        checked[which] = isChecked;
                    }
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        List<String> picked = new ArrayList<>();
                        for (int i = 0; i < items.length; i++) {
                            if (checked[i]) picked.add(items[i]);
                        }
                        // count always equals picked.size(). With nothing ticked, the listener
                        // still gets 0 and an empty list.
                        if (onItemPickListener != null) onItemPickListener.onItemPicked(picked.size(), picked);
                    }
                }).show();
    }
}

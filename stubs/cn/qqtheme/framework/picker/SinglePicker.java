// Stand-in for library AndroidPicker (cn.qqtheme.framework): SinglePicker, one wheel over a list.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> listener;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) selectedIndex = index;
    }

    public void setSelectedItem(T item) {
        setSelectedIndex(items.indexOf(item));
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels() {
        wheel = addWheel();
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        fill(wheel, labels, selectedIndex);
    }

    @Override
    protected void onSubmit() {
        int i = wheel.getValue();
        if (listener != null && i < items.size()) listener.onItemPicked(i, items.get(i));
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}

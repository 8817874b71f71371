package com.garsatra.www.view.listener;

import android.view.View;

/** A tap on a list item: the item, the tapped view and its position. */
public interface RecycleViewOnItemClickListener<T> {
    void onItemClick(T object, View view, int position);
}

/*
 * Called when the list reaches its end and more items should load.
 */
package com.garsatra.www.view.view.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}

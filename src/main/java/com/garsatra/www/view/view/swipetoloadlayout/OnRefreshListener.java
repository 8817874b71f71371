/*
 * Called when the user pulls the list down to refresh it.
 */
package com.garsatra.www.view.view.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}

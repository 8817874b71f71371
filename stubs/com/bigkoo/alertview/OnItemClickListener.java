// Stand-in for library AlertView (com.bigkoo.alertview): OnItemClickListener.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}

// Stand-in for Kongzue dialog v2 (com.kongzue.dialog) OnMenuItemClickListener.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}

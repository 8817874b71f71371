/*
 * One callback telling the view that logout completed successfully.
 */
package com.garsatra.www.view;

public interface SettingView {
    void logoutSuccess();
}

// Stand-in for ImmersionBar (com.gyf.barlibrary): transparent status bar over a placeholder view, optional dark icons.
package com.gyf.barlibrary;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Only the status bar is set up here; the navigation bar is left alone, whereas ImmersionBar's
 * init also applies its navigation-bar settings.
 */
public class ImmersionBar {
    private final Fragment fragment;
    private View statusBarView;
    private boolean darkFont;

    private ImmersionBar(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment);
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        darkFont = isDarkFont;
        return this;
    }

    public void init() {
        if (fragment.getActivity() == null) return;
        Window window = fragment.getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        if (statusBarView != null) {
            int id = fragment.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null && id > 0) {
                lp.height = fragment.getResources().getDimensionPixelSize(id);
                statusBarView.setLayoutParams(lp);
            }
        }
    }

    public void destroy() {
        statusBarView = null;
    }
}

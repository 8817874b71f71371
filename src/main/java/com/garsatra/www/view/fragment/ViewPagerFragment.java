/*
 * Turns the pager's visibility hints into two callbacks that fire only while the view exists:
 * onFragmentFirstVisible once per fragment instance, and onFragmentVisibleChange on each real
 * change. A hint that arrives before onViewCreated is picked up there through getUserVisibleHint.
 */
package com.garsatra.www.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Fragment of a ViewPager: tells when it becomes visible, and the first time it does.
 */
public abstract class ViewPagerFragment extends BaseFragment {
    private boolean viewCreated;
    private boolean fragmentVisible;
    private boolean firstVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, super only stores the hint, and onViewCreated reads it back
        // later.
        if (viewCreated) dispatch(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) dispatch(true);
    }

    @Override
    public void onDestroyView() {
        // Resetting fragmentVisible means that once the view is recreated, becoming visible again
        // counts as a change.
        viewCreated = false;
        fragmentVisible = false;
        super.onDestroyView();
    }

    private void dispatch(boolean visible) {
        // onDestroyView never resets firstVisible, so the first-visible callback fires only once,
        // even across view recreation.
        if (visible && firstVisible) {
            firstVisible = false;
            onFragmentFirstVisible();
        }
        // Repeated hints with the same value, for example true twice, fire no second change
        // callback.
        if (visible != fragmentVisible) {
            fragmentVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    protected void onFragmentFirstVisible() {
    }
}

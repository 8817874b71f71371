/*
 * Fragment view with one no-argument callback, blueOpenDoor, plus the base progress and data
 * callbacks.
 */
package com.garsatra.www.view;

public interface EntranceGuardView extends BaseFragmentView {

    void blueOpenDoor();
}

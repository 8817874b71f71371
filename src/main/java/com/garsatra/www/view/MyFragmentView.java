/*
 * One callback, getInvateSuccess, that delivers a result string to the view.
 */
package com.garsatra.www.view;

public interface MyFragmentView {

    void getInvateSuccess(String result);
}

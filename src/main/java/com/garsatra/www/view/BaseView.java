package com.garsatra.www.view;

/**
 * @Description: 公共基于 Activity 的代理
 */

public interface BaseView {


    /**
     * Shared by activity and fragment views; backData carries any result with a message.
     */
    void hideProgress();

    void backData(Object data,String message);

}

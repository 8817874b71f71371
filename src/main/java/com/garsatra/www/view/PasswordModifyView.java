/*
 * Success and failure callbacks for a password change, where failure carries a message.
 */
package com.garsatra.www.view;

public interface PasswordModifyView {

    void modifySuccess();

    void modifyFail(String message);
}

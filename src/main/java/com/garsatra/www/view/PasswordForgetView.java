/*
 * Callbacks for password changes and verification codes. Only modifyFail carries a message.
 */
package com.garsatra.www.view;

public interface PasswordForgetView {

    void modifySuccess();

    void modifyFail(String message);

    void getVerificationCodeSuccess();

    void getVerificationCodeFail();
}

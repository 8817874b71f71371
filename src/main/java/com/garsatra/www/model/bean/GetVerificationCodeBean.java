package com.garsatra.www.model.bean;

/**
 * Reply to a verification-code request; the app reads none of its fields.
 */
public class GetVerificationCodeBean {
}

/*
 * Enum with no constants, so null is the only ErrorCode value a caller can pass.
 */
package com.garsatra.www.view;

public enum ErrorCode {

    ;

}

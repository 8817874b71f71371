/*
 * Enum with no constants, so null is its only possible value in ErrorListener calls.
 */
package com.garsatra.www.view;

public enum UrlType {

    ;

}

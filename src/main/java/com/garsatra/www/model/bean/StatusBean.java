/*
 * Declares an empty class with no fields or methods beyond those from Object.
 */
package com.garsatra.www.model.bean;

public class StatusBean {
}

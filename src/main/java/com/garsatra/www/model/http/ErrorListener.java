/*
 * Empty interface in the http package; it declares no methods for implementers.
 */
package com.garsatra.www.model.http;

public interface ErrorListener {
}

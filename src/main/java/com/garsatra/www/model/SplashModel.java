/*
 * Declares an empty class with no fields or methods.
 */
package com.garsatra.www.model;

public class SplashModel {
}

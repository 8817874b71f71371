/*
 * Declares an empty presenter with no fields, methods or base class.
 */
package com.garsatra.www.presenter;

public class SplashPresenter {

}

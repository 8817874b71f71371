/*
 * Empty FileProvider subclass. It inherits all behavior and gives the provider a class name of its
 * own.
 */
package com.garsatra.www.view;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}

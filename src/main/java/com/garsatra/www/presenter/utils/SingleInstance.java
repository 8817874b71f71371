/*
 * Holds one lazily made instance, built on the first getInstance call and returned by every later
 * call.
 */
package com.garsatra.www.presenter.utils;

public class SingleInstance {

        private static SingleInstance single = null;


        //静态 工厂方法
        public static SingleInstance getInstance() {
            if (single == null) {
                single = new SingleInstance();
            }
            return single;
        }

}

// Stand-in for the Baidu map SDK (com.baidu.mapapi): options that make an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}

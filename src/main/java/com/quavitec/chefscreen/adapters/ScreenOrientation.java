/*
 * Integer codes for landscape and portrait screen orientation.
 */
package com.quavitec.chefscreen.adapters;

public interface ScreenOrientation {
    int LANDSCAPE = 0;
    int PORTRAIT = 1;
}

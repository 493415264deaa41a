/*
 * Orientation constants: landscape is 0 and portrait is 1.
 */
package com.example.moud.chefscreen.adapters;

public interface ScreenOrientation {
    public int LANDSCAPE = 0, PORTRAIT = 1;
}

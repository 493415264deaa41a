/*
 * Column-count constants for card layouts, where AUTO is zero.
 */
package com.example.moud.chefscreen.adapters;

public interface CardNumbers {
    int ONE_COLUMN = 1;
    int TWO_COLUMN = 2;
    int THREE_COLUMN = 3;
    int AUTO = 0;
}

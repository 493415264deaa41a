/*
 * Integer codes for card column counts, with zero meaning automatic.
 */
package com.quavitec.chefscreen.adapters;

public interface CardNumbers {
    int ONE_COLUMN = 1;
    int TWO_COLUMN = 2;
    int THREE_COLUMN = 3;
    int AUTO = 0;
}

/*
 * Event object that carries one replaceable AddFoodDoneValue, the same value type that
 * AddFoodDonePost sends to the server.
 */
package com.example.moud.chefscreen.EventBusObjects;

import com.example.moud.chefscreen.Orders.AddFoodDoneValue;

public class AddFoodDoneEvent {
    AddFoodDoneValue mValue;

    public AddFoodDoneEvent(AddFoodDoneValue mValue) {
        this.mValue = mValue;
    }

    public AddFoodDoneValue getmValue() {
        return mValue;
    }

    public void setmValue(AddFoodDoneValue mValue) {
        this.mValue = mValue;
    }
}

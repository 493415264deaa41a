/*
 * Bus event that wraps one AddFoodDoneValue; unlike the EventObject subclasses, it carries no
 * server response and no request code.
 */
package com.quavitec.chefscreen.EventBusObjects;

import com.quavitec.chefscreen.Orders.AddFoodDoneValue;

public class AddFoodDoneEvent
{
    AddFoodDoneValue mValue;

    public AddFoodDoneEvent(AddFoodDoneValue mValue)
    {
        this.mValue = mValue;
    }

    public AddFoodDoneValue getmValue()
    {
        return mValue;
    }

    public void setmValue(AddFoodDoneValue mValue)
    {
        this.mValue = mValue;
    }
}

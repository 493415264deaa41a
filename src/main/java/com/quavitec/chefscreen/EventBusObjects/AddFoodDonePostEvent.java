/*
 * EventObject subtype whose own class lets EventBus subscribers tell it apart from other response
 * events.
 */
package com.quavitec.chefscreen.EventBusObjects;

import com.quavitec.chefscreen.ServerConnection.ResponseObject;

public class AddFoodDonePostEvent extends EventObject
{
    public AddFoodDonePostEvent(ResponseObject responseObject, int requestCode)
    {
        super(responseObject, requestCode);
    }
}

/*
 * EventObject subtype posted for the group-order, end-order and end-full-order codes; its response
 * is null on failure.
 */
package com.quavitec.chefscreen.EventBusObjects;

import com.quavitec.chefscreen.ServerConnection.ResponseObject;

public class MainActivityEvent extends EventObject
{
    public MainActivityEvent(ResponseObject responseObject, int requestCode)
    {
        super(responseObject, requestCode);
    }
}

/*
 * EventObject subtype posted for the login request code; its response is null when the call fails.
 */
package com.quavitec.chefscreen.EventBusObjects;

import com.quavitec.chefscreen.ServerConnection.ResponseObject;

public class LoginActivityEvent extends EventObject
{
    public LoginActivityEvent(ResponseObject responseObject, int requestCode)
    {
        super(responseObject, requestCode);
    }

}

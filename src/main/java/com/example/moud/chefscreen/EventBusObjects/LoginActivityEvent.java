/*
 * EventObject subtype with no extra state; its type separates login responses from other events.
 */
package com.example.moud.chefscreen.EventBusObjects;

import com.example.moud.chefscreen.ServerConnection.ResponseObject;

public class LoginActivityEvent extends EventObject {


    public LoginActivityEvent(ResponseObject responseObject, int requestCode) {
        super(responseObject,requestCode);

    }
}

/*
 * EventObject subtype with no extra state; only its type distinguishes it from other events.
 */
package com.example.moud.chefscreen.EventBusObjects;

import com.example.moud.chefscreen.ServerConnection.ResponseObject;

public class MainActivityEvent extends EventObject {
    public MainActivityEvent(ResponseObject value, int requestCode) {
        super(value, requestCode);
    }
}

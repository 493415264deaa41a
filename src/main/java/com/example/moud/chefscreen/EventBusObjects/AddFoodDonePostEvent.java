/*
 * EventObject subtype whose distinct type marks a ResponseObject and request code as belonging to
 * AddFoodDonePost.
 */
package com.example.moud.chefscreen.EventBusObjects;

import com.example.moud.chefscreen.ServerConnection.ResponseObject;

public class AddFoodDonePostEvent extends EventObject {
    public AddFoodDonePostEvent(ResponseObject Value, int requestCode) {
        super(Value, requestCode);
    }
}

/*
 * Base event pairing a ResponseObject with an integer request code, so a receiver can tell which
 * request a response belongs to; subclasses add nothing but a distinct type.
 */
package com.example.moud.chefscreen.EventBusObjects;

import com.example.moud.chefscreen.ServerConnection.ResponseObject;

public class EventObject {
    ResponseObject responseObject;
    int RequestCode;


    public EventObject(ResponseObject Value, int requestCode) {
        this.responseObject = Value;
        RequestCode = requestCode;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public int getRequestCode() {
        return RequestCode;
    }

    public void setRequestCode(int requestCode) {
        RequestCode = requestCode;
    }
}

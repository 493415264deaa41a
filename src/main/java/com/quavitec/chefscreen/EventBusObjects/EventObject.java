/*
 * Base for the response events posted on EventBus, pairing a ResponseObject with the request code
 * that produced it; subclasses add only a distinct type for subscribers to select on.
 */
package com.quavitec.chefscreen.EventBusObjects;

import com.quavitec.chefscreen.ServerConnection.ResponseObject;

public class EventObject
{
    /**
     * Null when the request failed, so subscribers must check it before reading.
     */
    ResponseObject responseObject;
    int RequestCode;

    public EventObject(ResponseObject responseObject, int requestCode)
    {
        this.responseObject = responseObject;
        RequestCode = requestCode;
    }

    public ResponseObject getResponseObject()
    {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject)
    {
        this.responseObject = responseObject;
    }

    public int getRequestCode()
    {
        return RequestCode;
    }

    public void setRequestCode(int requestCode)
    {
        RequestCode = requestCode;
    }
}

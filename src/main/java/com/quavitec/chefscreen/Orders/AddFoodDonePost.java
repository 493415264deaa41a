package com.quavitec.chefscreen.Orders;

import com.quavitec.chefscreen.ServerConnection.PostRequest;

/**
 * create an instance of this class everytime i want to post an action for the API
 */
public class AddFoodDonePost extends PostRequest
{
    AddFoodDoneValue value;

    public AddFoodDoneValue getValue()
    {
        return value;
    }

    public void setValue(AddFoodDoneValue value)
    {
        this.value = value;
    }
}

/*
 * PostRequest subtype that adds an AddFoodDoneValue; it is the JSON body of both EndOrder and
 * EndFullOrder.
 */
package com.example.moud.chefscreen.Orders;

import com.example.moud.chefscreen.ServerConnection.PostRequest;

public class AddFoodDonePost extends PostRequest {
    AddFoodDoneValue value;


    public AddFoodDoneValue getValue() {
        return value;
    }

    public void setValue(AddFoodDoneValue value) {
        this.value = value;
    }
}

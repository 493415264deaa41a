/*
 * Bundles what a request needs: user name, user computer name and password, an integer request
 * code, and an AddFoodDonePost body, all set through plain accessors.
 */
package com.example.moud.chefscreen.ServerConnection;

import com.example.moud.chefscreen.Orders.AddFoodDonePost;

public class RequestObject {
    String UserName;
    String UserComputerName;
    String Password;
    /**
     * RequestCode is an int like EventObject's request code, so the same value can be copied onto
     * a response event.
     */
    int RequestCode;
    AddFoodDonePost orderJsonData;

    public AddFoodDonePost getOrderJsonData() {
        return orderJsonData;
    }

    public void setOrderJsonData(AddFoodDonePost orderJsonData) {
        this.orderJsonData = orderJsonData;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public int getRequestCode() {
        return RequestCode;
    }

    public void setRequestCode(int requestCode) {
        RequestCode = requestCode;
    }

    public String getUserComputerName() {
        return UserComputerName;
    }

    public void setUserComputerName(String userComputerName) {
        UserComputerName = userComputerName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }


}

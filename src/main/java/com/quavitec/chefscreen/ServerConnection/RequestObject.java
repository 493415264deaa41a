/*
 * Plain holder for a user name, a password, a user computer name, a request code and an
 * AddFoodDonePost payload, each with a getter and a setter. Without Gson annotations, any JSON
 * made from it would use the field names as keys. Fields stay null or 0 until set.
 */
package com.quavitec.chefscreen.ServerConnection;

import com.quavitec.chefscreen.Orders.AddFoodDonePost;

public class RequestObject
{
    String UserName;
    String Password;
    String UserComputerName;
    int RequestCode;
    AddFoodDonePost orderJsonData;


    public AddFoodDonePost getOrderJsonData()
    {
        return orderJsonData;
    }

    public void setOrderJsonData(AddFoodDonePost orderJsonData)
    {
        this.orderJsonData = orderJsonData;
    }

    public String getUserName()
    {
        return UserName;
    }

    public void setUserName(String userName)
    {
        UserName = userName;
    }

    public int getRequestCode()
    {
        return RequestCode;
    }

    public void setRequestCode(int requestCode)
    {
        RequestCode = requestCode;
    }

    public String getUserComputerName()
    {
        return UserComputerName;
    }

    public void setUserComputerName(String userComputerName)
    {
        UserComputerName = userComputerName;
    }

    public String getPassword()
    {
        return Password;
    }

    public void setPassword(String password)
    {
        Password = password;
    }
}

/*
 * Gson model holding a user's code, name and computer name, read from the JSON keys Code, Name and
 * UserComputerName and exposed through read-only getters.
 */
package com.example.moud.chefscreen.ServerConnection;

import com.google.gson.annotations.SerializedName;

public class SingleObjectHeader {
    @SerializedName("Code")
    String UserCode;
    @SerializedName("Name")
    String UserName;
    @SerializedName("UserComputerName")
    String UserComputerName;

    public String getUserCode() {
        return UserCode;
    }

    public String getUserName() {
        return UserName;
    }


    public String getUserComputerName() {
        return UserComputerName;
    }


}

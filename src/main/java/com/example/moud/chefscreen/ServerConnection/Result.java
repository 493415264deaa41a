/*
 * Gson model of the error part of a server reply, read from the _ErrNo, _ErrMsg and _ErrStatuse
 * keys.
 */
package com.example.moud.chefscreen.ServerConnection;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("_ErrNo")
    int ErrorNumber;
    @SerializedName("_ErrMsg")
    String ErrorMessage="";
    /**
     * ErrorState is a boxed Boolean and stays null when the key is missing, so unboxing it in that
     * case throws.
     */
    @SerializedName("_ErrStatuse")
    Boolean ErrorState;

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public int getErrorNumber() {
        return ErrorNumber;
    }

    public Boolean getErrorState() {
        return ErrorState;
    }
}

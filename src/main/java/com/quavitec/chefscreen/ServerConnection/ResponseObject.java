/*
 * Gson model of the service's answers: a Result status under "_Result", a SingleObjectHeader, and
 * a list of MultipleObjectHeader orders. Any of these is null when its key is absent. The three
 * parsed objects have getters only, while the remaining fields also have setters.
 */
package com.quavitec.chefscreen.ServerConnection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseObject
{

    @SerializedName("_Result")
    Result result;
    @SerializedName("SingleObjectHeader")
    SingleObjectHeader singleObjectHeader;
    @SerializedName("MultipleObjectHeader")
    List<MultipleObjectHeader> multipleObjectHeaderList;


    /**
     * These fields have no SerializedName, so Gson matches them only against keys spelled exactly
     * USER_ID, FnYear, ComputerName and Year.
     */
    int USER_ID;
    int FnYear;
    String ComputerName;
    int Year;

    public SingleObjectHeader getSingleObjectHeader()
    {
        return singleObjectHeader;
    }

    public Result getResult()
    {
        return result;
    }

    public List<MultipleObjectHeader> getMultipleObjectHeaderList()
    {
        return multipleObjectHeaderList;
    }

    public int getUSER_ID()
    {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID)
    {
        this.USER_ID = USER_ID;
    }

    public int getFnYear()
    {
        return FnYear;
    }

    public void setFnYear(int fnYear)
    {
        FnYear = fnYear;
    }

    public int getYear()
    {
        return Year;
    }

    public void setYear(int year)
    {
        Year = year;
    }

    public String getComputerName()
    {
        return ComputerName;
    }

    public void setComputerName(String computerName)
    {
        ComputerName = computerName;
    }
}

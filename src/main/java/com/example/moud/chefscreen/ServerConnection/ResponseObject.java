/*
 * Gson model of a server reply: a Result with error details, a single header, a list of
 * MultipleObjectHeader orders, and user id, computer name and year fields.
 */
package com.example.moud.chefscreen.ServerConnection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseObject {
    /**
     * These four unannotated fields use their own names, such as USER_ID, as JSON keys under
     * Gson's default naming.
     */
    int USER_ID;
    String ComputerName;
    int Year;
    int FnYear;

    /**
     * A reply without a given key leaves that reference null, so check getResult and the header
     * list before use.
     */
    @SerializedName("_Result")
    Result result;
    @SerializedName("SingleObjectHeader")
    SingleObjectHeader singleObjectHeader;
    @SerializedName("MultipleObjectHeader")
    List<MultipleObjectHeader> multipleObjectHeaderList;

    public  SingleObjectHeader getSingleObjectHeader() {
        return singleObjectHeader;
    }

    public  Result getResult() {
        return result;
    }

    public  List<MultipleObjectHeader> getMultipleObjectHeaderList() {
        return multipleObjectHeaderList;
    }

    public int getUSER_ID() {
        return USER_ID;
    }

    public void setUSER_ID(int USER_ID) {
        this.USER_ID = USER_ID;
    }

    public int getFnYear() {
        return FnYear;
    }

    public void setFnYear(int fnYear) {
        FnYear = fnYear;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public String getComputerName() {
        return ComputerName;
    }

    public void setComputerName(String computerName) {
        ComputerName = computerName;
    }
}

/*
 * Payload placed inside AddFoodDonePost, identifying an order by computer name, branch, serial,
 * POS number and rest type.
 */
package com.example.moud.chefscreen.Orders;

public class AddFoodDoneValue {
    String ComputerName;
    /**
     * BranchNumber is an int here but a String in OrderDetails and MultipleObjectHeader, so
     * copying from them needs a parse; any int left unset stays 0.
     */
    int BranchNumber;
    String Serial;
    int POSNumber;
    int RestType;


    public String getComputerName() {
        return ComputerName;
    }

    public void setComputerName(String computerName) {
        ComputerName = computerName;
    }

    public int getBranchNumber() {
        return BranchNumber;
    }

    public void setBranchNumber(int branchNumber) {
        BranchNumber = branchNumber;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public int getPOSNumber() {
        return POSNumber;
    }

    public void setPOSNumber(int posNumber) {
        POSNumber = posNumber;
    }

    public int getRestType() {
        return RestType;
    }

    public void setRestType(int restType) {
        RestType = restType;
    }
}

/*
 * Plain holder for the identifying fields of a food-done action, wrapped by AddFoodDonePost and
 * AddFoodDoneEvent. It has no Gson annotations, so when Gson serializes it the JSON keys are the
 * field names exactly as written, such as "BranchNumber" or "POSNumber", and renaming a field
 * changes the key sent. Unset int fields go out as 0, and Gson's default settings leave unset
 * strings out of the JSON.
 */
package com.quavitec.chefscreen.Orders;

public class AddFoodDoneValue
{
    int BranchNumber;
    String ComputerName;
    int GroupNumber;
    int POSNumber;
    int RestType;
    String Serial;

    public String getComputerName()
    {
        return ComputerName;
    }

    public void setComputerName(String computerName)
    {
        ComputerName = computerName;
    }

    public int getBranchNumber()
    {
        return BranchNumber;
    }

    public void setBranchNumber(int branchNumber)
    {
        BranchNumber = branchNumber;
    }

    public String getSerial()
    {
        return Serial;
    }

    public void setSerial(String serial)
    {
        Serial = serial;
    }

    public int getPOSNumber()
    {
        return POSNumber;
    }

    public void setPOSNumber(int POSNumber)
    {
        this.POSNumber = POSNumber;
    }

    public int getGroupNumber()
    {
        return GroupNumber;
    }

    public void setGroupNumber(int groupNumber)
    {
        GroupNumber = groupNumber;
    }

    public int getRestType()
    {
        return RestType;
    }

    public void setRestType(int restType)
    {
        RestType = restType;
    }
}

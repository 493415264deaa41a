/*
 * Gson model of one item line inside a MultipleObjectHeader's "OrderDetails" list. Gson fills each
 * field through its SerializedName key, which here equals the field name. Changing the annotation
 * string, not the Java name, is what breaks parsing. A key missing from the JSON leaves its field
 * at null, 0 or false, and the getters and setters only read and write the fields.
 */
package com.quavitec.chefscreen.ServerConnection;

import com.google.gson.annotations.SerializedName;

public class OrderDetails
{
    /**
     * These first fields repeat the order header's keys, so each item also carries the
     * BranchNumber, ComputerName, OrderNumber and POSNumber of its order. BranchNumber is a String
     * here but an int in AddFoodDoneValue.
     */
    @SerializedName("BranchNumber")
    String BranchNumber;
    @SerializedName("ComputerName")
    String ComputerName;
    @SerializedName("ItemCount")
    int ItemCount;
    @SerializedName("MaxTime")
    String MaxTime;
    @SerializedName("OrderNumber")
    int OrderNumber;
    @SerializedName("POSNumber")
    int POSNumber;
    /**
     * RestType and GroupNumber are ints and Serial is a String, the same types AddFoodDoneValue
     * uses for its fields of those names.
     */
    @SerializedName("RestType")
    int RestType;
    @SerializedName("Serial")
    String Serial;

    /**
     * FoodDone and Printed are primitive booleans, so an absent key reads as false rather than
     * null.
     */
    @SerializedName("FoodDone")
    boolean FoodDone;
    @SerializedName("FoodNotes")
    String FoodNotes;
    @SerializedName("FoodNumber")
    int FoodNumber;
    @SerializedName("GroupNumber")
    int GroupNumber;
    @SerializedName("Printed")
    boolean Printed;

    /**
     * The remaining fields, including Quantity, ServiceNumber and UnitCode, are kept as strings.
     * Any arithmetic on them needs an explicit parse, and that parse can fail on null or
     * non-numeric text.
     */
    @SerializedName("ArabicFoodName")
    String ArabicFoodName;
    @SerializedName("ForeignFoodName")
    String ForeignFoodName;
    @SerializedName("Quantity")
    String Quantity;
    @SerializedName("RecType")
    String RecType;
    /**
     * The Java name S_ID keeps the underscore of its JSON key, and its accessors follow it as
     * getS_ID and setS_ID.
     */
    @SerializedName("S_ID")
    String S_ID;
    @SerializedName("ServiceNumber")
    String ServiceNumber;
    @SerializedName("UnitCode")
    String UnitCode;

    public String getBranchNumber()
    {
        return BranchNumber;
    }

    public void setBranchNumber(String branchNumber)
    {
        BranchNumber = branchNumber;
    }

    public String getComputerName()
    {
        return ComputerName;
    }

    public void setComputerName(String computerName)
    {
        ComputerName = computerName;
    }

    public int getItemCount()
    {
        return ItemCount;
    }

    public void setItemCount(int itemCount)
    {
        ItemCount = itemCount;
    }

    public String getMaxTime()
    {
        return MaxTime;
    }

    public void setMaxTime(String maxTime)
    {
        MaxTime = maxTime;
    }

    public int getOrderNumber()
    {
        return OrderNumber;
    }

    public void setOrderNumber(int orderNumber)
    {
        OrderNumber = orderNumber;
    }

    public int getPOSNumber()
    {
        return POSNumber;
    }

    public void setPOSNumber(int POSNumber)
    {
        this.POSNumber = POSNumber;
    }

    public int getRestType()
    {
        return RestType;
    }

    public void setRestType(int restType)
    {
        RestType = restType;
    }

    public String getSerial()
    {
        return Serial;
    }

    public void setSerial(String serial)
    {
        Serial = serial;
    }

    /**
     * The boolean getters are named isFoodDone and isPrinted rather than get..., matching the
     * primitive boolean fields.
     */
    public boolean isFoodDone()
    {
        return FoodDone;
    }

    public void setFoodDone(boolean foodDone)
    {
        FoodDone = foodDone;
    }

    public String getFoodNotes()
    {
        return FoodNotes;
    }

    public void setFoodNotes(String foodNotes)
    {
        FoodNotes = foodNotes;
    }

    public int getFoodNumber()
    {
        return FoodNumber;
    }

    public void setFoodNumber(int foodNumber)
    {
        FoodNumber = foodNumber;
    }

    public int getGroupNumber()
    {
        return GroupNumber;
    }

    public void setGroupNumber(int groupNumber)
    {
        GroupNumber = groupNumber;
    }

    public boolean isPrinted()
    {
        return Printed;
    }

    public void setPrinted(boolean printed)
    {
        Printed = printed;
    }

    public String getArabicFoodName()
    {
        return ArabicFoodName;
    }

    public void setArabicFoodName(String arabicFoodName)
    {
        ArabicFoodName = arabicFoodName;
    }

    public String getForeignFoodName()
    {
        return ForeignFoodName;
    }

    public void setForeignFoodName(String foreignFoodName)
    {
        ForeignFoodName = foreignFoodName;
    }

    public String getQuantity()
    {
        return Quantity;
    }

    public void setQuantity(String quantity)
    {
        Quantity = quantity;
    }

    public String getRecType()
    {
        return RecType;
    }

    public void setRecType(String recType)
    {
        RecType = recType;
    }

    public String getS_ID()
    {
        return S_ID;
    }

    public void setS_ID(String s_ID)
    {
        S_ID = s_ID;
    }

    public String getServiceNumber()
    {
        return ServiceNumber;
    }

    public void setServiceNumber(String serviceNumber)
    {
        ServiceNumber = serviceNumber;
    }

    public String getUnitCode()
    {
        return UnitCode;
    }

    public void setUnitCode(String unitCode)
    {
        UnitCode = unitCode;
    }
}

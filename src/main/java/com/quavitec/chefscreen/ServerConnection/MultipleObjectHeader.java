/*
 * Gson model of one order header in a ResponseObject's "MultipleObjectHeader" array, carrying its
 * nested item list under "OrderDetails". Gson fills the fields by reflection through the
 * SerializedName keys, so the getters and setters serve only app code. A key missing from the JSON
 * leaves its field at null or 0.
 */
package com.quavitec.chefscreen.ServerConnection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleObjectHeader
{
    /**
     * Parsed as a String here, while AddFoodDoneValue keeps BranchNumber as an int.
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
     * The Java names here differ from the JSON keys: "Serial" fills orderSerial, "BillType" fills
     * orderType and "TypeName" fills orderTypeName. Renaming the fields is harmless, but changing
     * the annotation strings breaks parsing.
     */
    @SerializedName("Serial")
    String orderSerial;
    @SerializedName("BillType")
    int orderType;
    @SerializedName("TypeName")
    String orderTypeName;
    @SerializedName("OrderDetails")
    List<OrderDetails> mOrderDetails;


    public List<OrderDetails> getmOrderDetails()
    {
        return mOrderDetails;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * header.
     */
    public void setmOrderDetails(List<OrderDetails> mOrderDetails)
    {
        this.mOrderDetails = mOrderDetails;
    }

    public String getOrderTypeName()
    {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName)
    {
        this.orderTypeName = orderTypeName;
    }

    public String getOrderSerial()
    {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial)
    {
        this.orderSerial = orderSerial;
    }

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

    public void setOrderType(int orderType)
    {
        this.orderType = orderType;
    }

    public int getOrderType()
    {
        return orderType;
    }
}

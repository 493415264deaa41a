/*
 * Gson model of one order header in a server response. It identifies the order by computer name,
 * branch, order number, serial and POS number. It also gives the bill type, type name, item count
 * and max time, and holds the list of OrderDetails items. ResponseObject holds a list of these
 * under the MultipleObjectHeader key.
 */
package com.example.moud.chefscreen.ServerConnection;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleObjectHeader {

    @SerializedName("ComputerName")
    String ComputerName;
    @SerializedName("ItemCount")
    int ItemCount;
    @SerializedName("MaxTime")
    String MaxTime;
    /**
     * BranchNumber and MaxTime arrive as text, not numbers; a missing key leaves them null, while
     * missing int keys leave 0.
     */
    @SerializedName("BranchNumber")
    String BranchNumber;
    @SerializedName("OrderNumber")
    int OrderNumber;
    /**
     * Several JSON keys differ from field names: Serial fills orderSerial, BillType fills
     * orderType and TypeName fills orderTypeName, so renaming a field leaves parsing unchanged but
     * editing an annotation does not.
     */
    @SerializedName("Serial")
    String orderSerial;
    @SerializedName("BillType")
    int orderType;
    @SerializedName("TypeName")
    String orderTypeName;



    @SerializedName("POSNumber")
    int POSNumber;

    /**
     * A missing OrderDetails key leaves this list null, not empty.
     */
    @SerializedName("OrderDetails")
    List<OrderDetails> mOrderDetails;

    public List<OrderDetails> getmOrderDetails() {
        return mOrderDetails;
    }

    public void setmOrderDetails(List<OrderDetails> mOrderDetails) {
        this.mOrderDetails = mOrderDetails;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public  String getOrderSerial() {
        return orderSerial;
    }

    public  void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public  String getBranchNumber() {
        return BranchNumber;
    }

    public  void setBranchNumber(String branchNumber) {
        BranchNumber = branchNumber;
    }

    public  String getComputerName() {
        return ComputerName;
    }

    public  void setComputerName(String computerName) {
        ComputerName = computerName;
    }

    public  int getItemCount() {
        return ItemCount;
    }

    public  void setItemCount(int itemCount) {
        ItemCount = itemCount;
    }

    public  String getMaxTime() {
        return MaxTime;
    }

    public  void setMaxTime(String maxTime) {
        MaxTime = maxTime;
    }

    public  int getOrderNumber() {
        return OrderNumber;
    }

    public  void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    public  int getPOSNumber() {
        return POSNumber;
    }

    public  void setPOSNumber(int POSNumber) {
        this.POSNumber = POSNumber;
    }

    public void setOrderType (int value) {
        this.orderType = value;
    }

    public int getOrderType () {
        return this.orderType;
    }
}

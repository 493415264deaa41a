/*
 * Holds one order's display state: type name and code, serial, its list of OrderDetails, id, item
 * count, and a timer value with direction and start flags. Accessors only store and return values,
 * with no checks, so callers must keep the values consistent.
 */
package com.example.moud.chefscreen.ServerConnection;

import java.util.List;

public class OrderParsingClass {

    String OrderTypeName;
    String orderSerial;
    int OrderType;
    long TimerCurrentValue;
    /**
     * The timer counts down until set otherwise; a new instance also has startTimer false and
     * TimerCurrentValue 0.
     */
    boolean IsTimerDescending = true;
    List<OrderDetails> mListOfOrderItem;
    /**
     * orderId, itemsCount and startTimer are public, so they can change without going through the
     * setters.
     */
    public int orderId;
    public int itemsCount;
    public boolean startTimer = false;

    public String getOrderTypeName() {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        OrderTypeName = orderTypeName;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public long getTimerCurrentValue() {
        return TimerCurrentValue;
    }

    public void setTimerCurrentValue(long timerCurrentValue) {
        TimerCurrentValue = timerCurrentValue;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public Boolean getTimerDescending() {
        return IsTimerDescending;
    }

    /**
     * The Boolean argument is unboxed into a primitive, so passing null throws
     * NullPointerException.
     */
    public void setTimerDescending(Boolean timerDescending) {
        IsTimerDescending = timerDescending;
    }

    public List<OrderDetails> getmListOfOrderItem() {
        return mListOfOrderItem;
    }

    public void setmListOfOrderItem(List<OrderDetails> mListOfOrderItem) {
        this.mListOfOrderItem = mListOfOrderItem;
    }

    public int getOrderId() {
        return orderId;
    }

    public boolean isStartTimer() {
        return startTimer;
    }

    public void setStartTimer(boolean startTimer) {
        this.startTimer = startTimer;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }
}

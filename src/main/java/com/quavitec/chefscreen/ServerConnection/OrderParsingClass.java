/*
 * App-side model of one order: its id, item count, item list, bill type and name, serial, and
 * timer state. It has no Gson annotations. orderId, itemsCount and startTimer are public and also
 * have accessors, so both routes change the same value.
 */
package com.quavitec.chefscreen.ServerConnection;

import java.util.List;

public class OrderParsingClass
{

    public int orderId;
    public int itemsCount;
    /**
     * The setter stores the list reference as given, so the items are shared with whoever passed
     * them in.
     */
    List<OrderDetails> mListOfOrderItem;
    int OrderType;
    String OrderTypeName;

    String orderSerial;
    long TimerCurrentValue;

    //Timer variable to determine if i should use tha timer or not
    public boolean startTimer = false;


    /**
     * Primitive field defaulting to true. getTimerDescending boxes it, and setTimerDescending
     * unboxes its argument, so passing null throws NullPointerException.
     */
    boolean IsTimerDescending = true;

    public String getOrderTypeName()
    {
        return OrderTypeName;
    }

    public void setOrderTypeName(String orderTypeName)
    {
        OrderTypeName = orderTypeName;
    }

    public int getOrderType()
    {
        return OrderType;
    }

    public void setOrderType(int orderType)
    {
        OrderType = orderType;
    }

    public long getTimerCurrentValue()
    {
        return TimerCurrentValue;
    }

    public void setTimerCurrentValue(long timerCurrentValue)
    {
        TimerCurrentValue = timerCurrentValue;
    }

    public String getOrderSerial()
    {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial)
    {
        this.orderSerial = orderSerial;
    }

    public Boolean getTimerDescending()
    {
        return IsTimerDescending;
    }

    public void setTimerDescending(Boolean timerDescending)
    {
        IsTimerDescending = timerDescending;
    }

    public List<OrderDetails> getmListOfOrderItem()
    {
        return mListOfOrderItem;
    }

    public void setmListOfOrderItem(List<OrderDetails> mListOfOrderItem)
    {
        this.mListOfOrderItem = mListOfOrderItem;
    }

    public int getOrderId()
    {
        return orderId;
    }

    public boolean isStartTimer()
    {
        return startTimer;
    }

    public void setStartTimer(boolean startTimer)
    {
        this.startTimer = startTimer;
    }

    public void setOrderId(int orderId)
    {
        this.orderId = orderId;
    }

    public int getItemsCount()
    {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount)
    {
        this.itemsCount = itemsCount;
    }
}

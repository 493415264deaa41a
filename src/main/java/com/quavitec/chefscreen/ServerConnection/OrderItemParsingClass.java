/*
 * Carries one order item's name and quantity as public fields with plain getters.
 */
package com.quavitec.chefscreen.ServerConnection;

public class OrderItemParsingClass
{
    public String itemName;
    public int itemQuantity;

    public String getItemName()
    {
        return itemName;
    }

    public int getItemQuantity()
    {
        return itemQuantity;
    }
}

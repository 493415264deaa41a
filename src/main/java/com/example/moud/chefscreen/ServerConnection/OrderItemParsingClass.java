/*
 * Re-exposes the chefscreen order-item class under this package, adding nothing.
 */
package com.example.moud.chefscreen.ServerConnection;

public class OrderItemParsingClass extends com.quavitec.chefscreen.ServerConnection.OrderItemParsingClass {
}

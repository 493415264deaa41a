/*
 * Empty class with no fields, so an instance carries only its type.
 */
package com.quavitec.chefscreen.EventBusObjects;

public class RefeshOrderEvents
{
}

/*
 * Carries no data; posting an instance is itself the signal.
 */
package com.example.moud.chefscreen.EventBusObjects;

public class RefeshOrderEvents {
}

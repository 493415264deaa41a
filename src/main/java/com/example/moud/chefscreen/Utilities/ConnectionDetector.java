/*
 * Re-exposes the chefscreen connection check under this package, adding nothing.
 */
package com.example.moud.chefscreen.Utilities;

public class ConnectionDetector extends com.quavitec.chefscreen.Utilities.ConnectionDetector {
}

/*
 * Callback that receives a server URL and a computer name as strings, one method each.
 */
package com.quavitec.chefscreen.Utilities;

public interface IServerUrlInterface {
    public void getServerUrl(String serverUrl);
    public void getComputerName(String computerName);
}

/*
 * Callback contract for handing over a new server URL and a computer name.
 */
package com.example.moud.chefscreen.Utilities;

public interface IServerUrlInterface {
    public void getServerUrl(String newUrl);
    public void getComputerName(String computerName);
}

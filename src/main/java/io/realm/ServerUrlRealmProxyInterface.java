/*
 * Declares a realmGet$ and realmSet$ String accessor pair for each of six stored fields, from
 * mServerurl through mActivityNo, covering values such as the computer name and password that the
 * login screen reads.
 */
package io.realm;

public interface ServerUrlRealmProxyInterface {
    public String realmGet$mServerurl();
    public void realmSet$mServerurl(String value);
    public String realmGet$mComputerName();
    public void realmSet$mComputerName(String value);
    public String realmGet$Password();
    public void realmSet$Password(String value);
    public String realmGet$mBranchNo();
    public void realmSet$mBranchNo(String value);
    public String realmGet$mYearNo();
    public void realmSet$mYearNo(String value);
    public String realmGet$mActivityNo();
    public void realmSet$mActivityNo(String value);
}

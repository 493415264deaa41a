/*
 * Realm-persisted user record holding the user code, user name and computer name as Strings.
 */
package com.example.moud.chefscreen.DataBase;

import io.realm.RealmObject;

public class User extends RealmObject {

    String UserCode;
    String UserName;
    String Password;
    String UsercomputerName;

    /**
     * Realm requires a public no-argument constructor, and setters on a managed instance must run
     * inside a Realm write transaction.
     */
    public User() {
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUsercomputerName() {
        return UsercomputerName;
    }

    public void setUsercomputerName(String usercomputerName) {
        UsercomputerName = usercomputerName;
    }
}

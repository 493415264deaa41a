/*
 * Stores a Realm record of a user's code, name, computer name and password. Getters and setters
 * are provided for the first three fields.
 */
package com.quavitec.chefscreen.DataBase;

import io.realm.RealmObject;

public class User extends RealmObject{
    String UserCode , UserName , UsercomputerName, Password ;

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

/*
 * Stores, as a Realm object, the server connection settings: year, branch and activity numbers,
 * the server URL, a computer name and a password. It uses only plain getters and setters, with no
 * checks, so any field may be null until it is set.
 */
package com.quavitec.chefscreen.DataBase;

import io.realm.RealmObject;

public class ServerUrl extends RealmObject {

    /**
     * Fields are package-private, and Realm manages their storage through the accessors.
     */
    String mYearNo , mBranchNo , mActivityNo ,mServerurl , mComputerName , Password ;

    public String getmYearNo() {
        return mYearNo;
    }

    public void setmYearNo(String mYearNo) {
        this.mYearNo = mYearNo;
    }

    public String getmBranchNo() {
        return mBranchNo;
    }

    public void setmBranchNo(String mBranchNo) {
        this.mBranchNo = mBranchNo;
    }

    public String getmActivityNo() {
        return mActivityNo;
    }

    public void setmActivityNo(String mActivityNo) {
        this.mActivityNo = mActivityNo;
    }

    public String getmServerurl() {
        return mServerurl;
    }

    public void setmServerurl(String mServerurl) {
        this.mServerurl = mServerurl;
    }

    public String getmComputerName() {
        return mComputerName;
    }

    public void setmComputerName(String mComputerName) {
        this.mComputerName = mComputerName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }
}

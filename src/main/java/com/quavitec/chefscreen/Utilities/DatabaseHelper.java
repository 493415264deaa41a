/*
 * Static helpers over the app's Realm database, which holds one User record and one ServerUrl
 * record. Each setter runs in a single write transaction that updates the first stored row, or
 * creates it when none exists. Each getter returns that first row, or null. All methods take the
 * Realm the caller opened with OpenConnection and leave closing it to CloseConnection.
 */
package com.quavitec.chefscreen.Utilities;

import android.content.Context;
import android.os.Environment;

import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.DataBase.User;
import com.quavitec.chefscreen.ServerConnection.ResponseObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class DatabaseHelper {
    static RealmConfiguration myConfig;
    static Realm realm;

    /**
     * Returns a Realm on the default configuration. Because deleteRealmIfMigrationNeeded is set, a
     * schema change wipes the stored user and settings instead of failing. Each returned instance
     * must be closed by its caller.
     */
    public static Realm OpenConnection(Context mContext) {
        Environment.getRootDirectory().getAbsolutePath();
        File mediaStorage = new File(Environment.getExternalStorageDirectory().getPath());
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS) + "/yourDirectoryName");
        if (!file.exists())
            file.mkdir();
        mediaStorage.canWrite();
        mContext.getExternalFilesDir("/MyApp/Db/");
        return Realm.getInstance(new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .build());
    }

    /**
     * Skips a Realm that is already closed, so calling it twice does not throw.
     */
    public static void CloseConnection(Realm realm) {
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Does nothing if the Realm is closed. The response's computer name fills both the computer
     * name and the user name, and the getFnYear value becomes the user code as text.
     */
    public static void SaveUser(Realm realm, ResponseObject responseObject) {
        if (!realm.isClosed()) {
            realm.beginTransaction();
            User user;
            user = realm.where(User.class).findFirst();
            if (user == null) {
                user = realm.createObject(User.class);
            }
            user.setUsercomputerName(responseObject.getComputerName());
            user.setUserName(responseObject.getComputerName());
            user.setUserCode(String.valueOf(responseObject.getFnYear()));
            realm.commitTransaction();
        }
    }

    /**
     * Null when the Realm is closed or no user has been saved yet.
     */
    public static User getUser(Realm realm) {
        if (realm.isClosed()) return null;
        return realm.where(User.class).findFirst();
    }

    public static void ClearUser(Realm realm) {
        if (realm.where(User.class).findFirst() != null) {
            realm.beginTransaction();
            realm.where(User.class).findFirst().deleteFromRealm();
            realm.commitTransaction();
        }

    }

    public static ServerUrl getServerUrl(Realm realm) {
        if (realm.isClosed()) return null;
        return realm.where(ServerUrl.class).findFirst();
    }

    /**
     * Copies every field, including the password, from the given object into the stored row, so
     * the argument can be an unmanaged object built in memory.
     */
    public static void setServerUrl(Realm realm, ServerUrl sUrl) {
        if (!realm.isClosed()) {
            realm.beginTransaction();
            ServerUrl serverUrl;
            serverUrl = realm.where(ServerUrl.class).findFirst();
            if (serverUrl == null) {
                serverUrl = realm.createObject(ServerUrl.class);
            }
            serverUrl.setmServerurl(sUrl.getmServerurl());
            serverUrl.setmComputerName(sUrl.getmComputerName());
            serverUrl.setmYearNo(sUrl.getmYearNo());
            serverUrl.setmBranchNo(sUrl.getmBranchNo());
            serverUrl.setmActivityNo(sUrl.getmActivityNo());
            serverUrl.setPassword(sUrl.getPassword());
            realm.commitTransaction();
        }
    }
}

/*
 * Static helpers around Realm that open and close an instance and read, save or clear the stored
 * User and ServerUrl rows. Callers own each Realm they open and must close it. Most helpers skip
 * work on a closed instance. The save helpers update the first existing row or create one, so
 * repeated saves overwrite it rather than add rows.
 */
package com.example.moud.chefscreen.Utilities;

import android.content.Context;
import android.os.Environment;

import com.example.moud.chefscreen.DataBase.ServerUrl;
import com.example.moud.chefscreen.DataBase.User;
import com.example.moud.chefscreen.ServerConnection.ResponseObject;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.File;

public class DatabaseHelper {


    static Realm realm;
    static RealmConfiguration myConfig;


    /*
* Open connection to database using realm
*/
    public static Realm OpenConnection(Context context) {

        Environment.getRootDirectory().getAbsolutePath();
        File externalStorage = new File(Environment.getExternalStorageDirectory().getPath());
        File documentsDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOCUMENTS) + "/yourDirectoryName");
        if (!documentsDir.exists()) {

            documentsDir.mkdir();
        }
        externalStorage.canWrite();

        context.getExternalFilesDir("/MyApp/Db/");


        // Uses Realm's default file. When the stored schema differs from the model classes, the
        // file is deleted and Realm starts empty instead of migrating, so the saved settings and
        // user are lost after such a change.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        return Realm.getInstance(config);
    }

    /*
* Close connection to database using realm
*/

    public static void CloseConnection(Realm realm) {
        // Guarded so a second close on the same instance does nothing.
        if (!realm.isClosed()) {
            realm.close();
        }
    }


    /*
* Save useName to Realm
*/
    public static void SaveUser(Realm realm, ResponseObject user) {

        if (!realm.isClosed()) {
            // The lookup and the writes happen inside one transaction; createObject and setters on
            // managed objects throw outside one.
            realm.beginTransaction();
            User userDB = realm.where(User.class).findFirst();
            if (userDB == null) {
                userDB = realm.createObject(User.class);
            }
            userDB.setUsercomputerName(user.getComputerName());
            userDB.setUserName(user.getComputerName());
            // The code is stored as the decimal text of the response year, e.g. 2017 becomes
            // "2017".
            userDB.setUserCode(String.valueOf(user.getFnYear()));


            realm.commitTransaction();
        }
    }

    public static User getUser(Realm realm) {
        if (!realm.isClosed()) {
            // Returns a managed object that stays readable only while this Realm is open; copy its
            // values before closing it.
            User userDB = realm.where(User.class).findFirst();
            return userDB;
        }
        return null;
    }

    /*
* Clear userData from Realm
*/
    public static void ClearUser(Realm realm) {
        // Only the first User row is deleted; with none stored, nothing happens.
        if (realm.where(User.class).findFirst() != null) {
            realm.beginTransaction();
            realm.where(User.class).findFirst().deleteFromRealm();
            realm.commitTransaction();
        }

    }

    /*
* Get server url object Which Saved in Realm Db
*/
    public static ServerUrl getServerUrl(Realm realm) {

        if (!realm.isClosed()) {
            ServerUrl serverUrl = realm.where(ServerUrl.class).findFirst();
            return serverUrl;
        }
        return null;
    }

    /*
* Insert Server Url Object to DataBase
*/
    public static void setServerUrl(Realm realm, ServerUrl url) {
        if (!realm.isClosed()) {
            realm.beginTransaction();
            // Reuses the first row, so the settings dialog overwrites earlier values, including
            // the password, rather than adding a second row.
            ServerUrl serverUrlDB = realm.where(ServerUrl.class).findFirst();
            if (serverUrlDB == null) {
                serverUrlDB = realm.createObject(ServerUrl.class);
            }
            serverUrlDB.setmServerurl(url.getmServerurl());
            serverUrlDB.setmComputerName(url.getmComputerName());
            serverUrlDB.setmYearNo(url.getmYearNo());
            serverUrlDB.setmBranchNo(url.getmBranchNo());
            serverUrlDB.setmActivityNo(url.getmActivityNo());
            serverUrlDB.setPassword(url.getPassword());

            realm.commitTransaction();
        }
    }


}

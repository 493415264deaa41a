package com.example.moud.chefscreen.Utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.example.moud.chefscreen.DataBase.ServerUrl;
import com.example.moud.chefscreen.DataBase.User;
import com.example.moud.chefscreen.R;
import com.example.moud.chefscreen.ServerConnection.RequestObject;
import com.example.moud.chefscreen.ServerConnection.ResponseObject;
import com.example.moud.chefscreen.ServerConnection.Result;
import com.example.moud.chefscreen.ServerConnection.ServerRequestManager;

import io.realm.Realm;

import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {

    //******************************* Global Vars *******************************************
    public Realm realm;                     //Realm Data base to save Data in it

    public User mUser;                       //User Data From Data base

    public ServerUrl mServerUrl;

    public String mComputerName;

    //TODO : Replace below with your Data
    String Type = "SQL";
    int year = 2017;
    String ActiveNo = "001";
    String BranchNo = "1";


    public boolean isFirstLaunch = true;
    //******************************* End Global Vars **********************************************

    /* The most important Thing When Using Realm DataBase and Should Be careful of it :
        its case closing connection to data base by using method DatabaseHelper.CloseConnection(realm); of our database class
        cause close connection not auto in closed in realm so closing must be when activity finished(distroyed from Android)
        so i did put in onDestroy
     */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //init Realm DataBase
        realm = DatabaseHelper.OpenConnection(BaseActivity.this);
        //Get User Object From data base
        getUserData();
        //get Server Object from Database
        getServerData();

        if(ServerRequestManager.TRIAL){
            ServerUrl serverUrl = new ServerUrl();
            serverUrl.setmServerurl("app-server.example");
            serverUrl.setmComputerName("Chef-1");
            serverUrl.setmYearNo("2017");
            serverUrl.setmBranchNo("1");
            serverUrl.setmActivityNo("1");
            DatabaseHelper.setServerUrl(realm, serverUrl);
        }
        else {
            //Set server Data from global
            //we need computer name to get his orders and we got yearno cause we need it to make serval request
            if (mServerUrl != null) {
                mComputerName = mServerUrl.getmComputerName();
                year = Integer.parseInt(mServerUrl.getmYearNo());
                ActiveNo = mServerUrl.getmActivityNo();
                BranchNo = mServerUrl.getmBranchNo();
            } else {
                Toast.makeText(BaseActivity.this, R.string.msg_err_check_server_Data, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /*
    * Get User Already Logged in last time or Not
    */
    public void getUserData() {

        mUser = DatabaseHelper.getUser(realm);

    }


    /*
   *Get ServerUrl Data From Database
   */
    public void getServerData() {

        mServerUrl = DatabaseHelper.getServerUrl(realm);
    }

    /*
   * Show Progress Dialog During Some work
   */
    ProgressDialog progressDialog;

    public void ShowProgress(String Title, String Message) {
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(BaseActivity.this, Title, Message, true);
            }
        } else {
            progressDialog = ProgressDialog.show(BaseActivity.this, Title, Message, true);
        }

    }

    public void HideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Check Response if success or not
     */
    public static boolean CheckResponse(ResponseObject response) {

        if (response == null) {
            return false;
        } else {
            Result result = response.getResult();
            if (result != null) {
                return result.getErrorNumber() == 0;
            } else {
                return false;
            }
        }
    }


    /**
     * Get Error Message to return error to user
     */
    public static String getErrorMessage(ResponseObject response, int requestCode, Context context) {
        if (response == null) {
            return context.getString(R.string.error_occured);
        } else {
            Result result = response.getResult();
            if (result == null) {
                return context.getString(R.string.error_occured);
            } else if (result.getErrorNumber() == 0) {
                return "";
            } else {
                switch (requestCode) {
                    case ServerRequestManager.LOGIN_REQUEST_CODE: {
                        return ErrorMessages.getLoginMessage(context, result);
                    }
                    case ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE: {
                        return ErrorMessages.getGroupOrderMessage(context, result);
                    }
                    case ServerRequestManager.END_FULL_ORDER_REQUEST_CODE: {
                        return ErrorMessages.getDefaultMessage(context, result);
                    }
                    default: {
                        return context.getString(R.string.error_occured);
                    }
                }
            }
        }
    }


    /*
    * To send requests to Server Using server request Manger
    * */

    public void SendRequestsToServer(RequestObject requestObject) {


        if (ConnectionDetector.isConnectingToInternet(BaseActivity.this)) { // to check there is internet
            //Get request code to switch between which request i need send
            switch (requestObject.getRequestCode()) {
                case ServerRequestManager.LOGIN_REQUEST_CODE: {

                    ServerRequestManager serverRequestManager = new ServerRequestManager(ServerRequestManager.LOGIN_REQUEST_CODE, BaseActivity.this);
                    serverRequestManager.Login(requestObject.getUserComputerName(), requestObject.getPassword());
                    break;
                }

                case ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE: {

                    ServerRequestManager serverRequestManager = new ServerRequestManager(ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE, BaseActivity.this);
                    serverRequestManager.GetGroupOrderList(Type,year,ActiveNo,requestObject.getUserComputerName());
                    break;
                }

                case ServerRequestManager.END_ORDER_REQUEST_CODE: {

                    ShowProgress(getString(R.string.end_order), getString(R.string.Loading_message));
                    requestObject.getOrderJsonData().setYear(year);
                    requestObject.getOrderJsonData().setActivityNumber(ActiveNo);
                    requestObject.getOrderJsonData().setType(Type);

                    ServerRequestManager serverRequestManager = new ServerRequestManager(ServerRequestManager.END_ORDER_REQUEST_CODE, BaseActivity.this);
                    serverRequestManager.EndOrder(requestObject.getOrderJsonData());
                    break;
                }
                case ServerRequestManager.END_FULL_ORDER_REQUEST_CODE: {

                    ShowProgress(getString(R.string.end_order), getString(R.string.Loading_message));
                    requestObject.getOrderJsonData().setYear(year);
                    requestObject.getOrderJsonData().setActivityNumber(ActiveNo);
                    requestObject.getOrderJsonData().setType(Type);

                    ServerRequestManager serverRequestManager = new ServerRequestManager(ServerRequestManager.END_FULL_ORDER_REQUEST_CODE, BaseActivity.this);
                    serverRequestManager.EndFullOrder(requestObject.getOrderJsonData());
                    break;
                }

                default: {
                    break;
                }
            }
        } else {
            //No internet
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, getString(R.string.no_interent_conn), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    //----CheckIf Email is valid Or Not-------
    public boolean isValidEmailAddress(String email) {
        String ePattern = "^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$";
        Pattern p = Pattern.compile(ePattern);
        java.util.regex.Matcher m = p.matcher(email);
        return m.matches();
    }



    @Override
    protected void onDestroy() {
        //Careful: Realm Db does not close automatically, so close it when the activity is destroyed
        DatabaseHelper.CloseConnection(realm);
        super.onDestroy();
    }
}

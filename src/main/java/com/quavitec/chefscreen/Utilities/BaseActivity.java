/*
 * Base activity that gives each screen a Realm connection, the stored user and server settings, a
 * shared progress dialog and one entry point for sending server requests. onCreate opens the Realm
 * and loads the User and ServerUrl rows. It then copies the server settings into the request
 * parameters that SendRequestsToServer stamps onto end-order payloads, and onDestroy closes that
 * same Realm. Responses are judged by the static CheckResponse and getErrorMessage, which read the
 * result's error number. Subclasses must call super.onCreate before touching realm, mUser or
 * mServerUrl.
 */
package com.quavitec.chefscreen.Utilities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.quavitec.chefscreen.DataBase.ServerUrl;
import com.quavitec.chefscreen.DataBase.User;
import com.quavitec.chefscreen.R;
import com.quavitec.chefscreen.ServerConnection.RequestObject;
import com.quavitec.chefscreen.ServerConnection.ResponseObject;
import com.quavitec.chefscreen.ServerConnection.Result;
import com.quavitec.chefscreen.ServerConnection.ServerRequestManager;

import io.realm.Realm;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseActivity extends AppCompatActivity {

    /**
     * Opened in onCreate and closed in onDestroy, so it is usable only between those two calls.
     */
    public Realm realm;
    public User mUser;
    public ServerUrl mServerUrl;
    public String mComputerName;
    ProgressDialog progressDialog;
    /**
     * Default request parameters, used whenever onCreate finds no stored settings to copy over
     * them.
     */
    String Type = "SQL", year = "-1_220", ActiveNo = "001", BranchNo = "1";
    public boolean isFirstLaunch = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = DatabaseHelper.OpenConnection(this);
        // getUserData and getServerData both read from realm, so they must run after the
        // connection above is opened.
        getUserData();
        getServerData();
        // In trial mode fixed settings are written to Realm, but mServerUrl was already read
        // above, so this activity keeps the default request parameters; the written row is seen
        // only by later getServerData calls.
        if (ServerRequestManager.TRIAL) {
            ServerUrl serverUrl= new ServerUrl();
            serverUrl.setmServerurl("demo.server.example");
            serverUrl.setmComputerName("Chef-1");
            serverUrl.setmYearNo("2017");
            serverUrl.setmBranchNo("1");
            serverUrl.setmActivityNo("1");
            DatabaseHelper.setServerUrl(realm, serverUrl);
        }else {
            if (mServerUrl != null) {
                mComputerName = mServerUrl.getmComputerName();
                year =mServerUrl.getmYearNo();
                // Prefixed to three digits to match the default format: a stored activity number
                // "1" becomes "001".
                ActiveNo ="00"+ mServerUrl.getmActivityNo();
                BranchNo =mServerUrl.getmBranchNo();
            } else {
                // With no stored settings, the default values of the fields above stay in use for
                // every request.
                Toast.makeText(this, R.string.msg_err_check_server_Data, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void getUserData() {
        mUser =DatabaseHelper.getUser(realm);
    }

    public void getServerData() {
        mServerUrl = DatabaseHelper.getServerUrl(realm);
    }

    /**
     * Reuses the single dialog field: a new indeterminate dialog is created only when none exists
     * or the existing one is not showing, so repeated calls don't stack dialogs.
     */
    public void ShowProgress(String title, String msg) {
        if (progressDialog != null) {
            if (!progressDialog.isShowing())
                progressDialog = ProgressDialog.show(this, title, msg, true);
        } else {
            progressDialog = ProgressDialog.show(this, title, msg, true);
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
     * True only when a response and its result are both present and the error number is 0; a null
     * response or a null result counts as failure.
     */
    public static boolean CheckResponse(ResponseObject responseObject) {
        boolean mIsReqSuccess;
        if (responseObject == null) {
            mIsReqSuccess = false;
        } else {
            if (responseObject.getResult() != null) {
                mIsReqSuccess = responseObject.getResult().getErrorNumber() == 0;
            } else {
                mIsReqSuccess = false;
            }
        }
        return mIsReqSuccess;
    }

    /**
     * Returns an empty string on success, otherwise picks a message by request code. Example: a
     * login response with error number 1 maps through getLoginMessage to the no_data_for_customer
     * text. A request code without its own case, such as END_ORDER_REQUEST_CODE, gets the generic
     * error text.
     */
    public static String getErrorMessage(ResponseObject responseObject, final int responseCode, Context context) {
        String msg;
        if (responseObject == null) {
            msg = context.getString(R.string.error_occured);
        } else {
            if (responseObject.getResult() != null) {
                Result result = responseObject.getResult();
                if (result.getErrorNumber() == 0) {
                    return "";
                } else {
                    switch (responseCode) {
                        case ServerRequestManager.LOGIN_REQUEST_CODE:
                            msg = ErrorMessages.getLoginMessage(context, result);
                            break;
                        case ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE:
                            msg = ErrorMessages.getGroupOrderMessage(context, result);
                            break;
                        case ServerRequestManager.END_FULL_ORDER_REQUEST_CODE:
                            msg = ErrorMessages.getDefaultMessage(context, result);
                            break;
                        default:
                            msg = context.getString(R.string.error_occured);
                    }

                }

            } else {
                msg = context.getString(R.string.error_occured);
            }
        }
        return msg;
    }

    /**
     * Dispatches by request code to a new ServerRequestManager bound to this activity; codes
     * without a case send nothing. Login and group-order requests show no progress, while both
     * end-order requests show the dialog, which this method does not hide.
     */
    public void SendRequestsToServer(final RequestObject requestObject) {
        if (ConnectionDetector.isConnectingToInternet(BaseActivity.this)) {
            switch (requestObject.getRequestCode()) {
                case ServerRequestManager.LOGIN_REQUEST_CODE:
                    new ServerRequestManager(ServerRequestManager.LOGIN_REQUEST_CODE, BaseActivity.this)
                            .Login(requestObject.getUserComputerName(), requestObject.getPassword());
                    break;

                case ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE:
                  new ServerRequestManager(ServerRequestManager.GET_GROUP_ORDERS_REQUEST_CODE, BaseActivity.this)
                           .GetGroupOrderList(Type, year, ActiveNo, requestObject.getUserComputerName());

                    break;

                case ServerRequestManager.END_ORDER_REQUEST_CODE:
                    ShowProgress(getString(R.string.end_order), getString(R.string.Loading_message));
                    // The order payload gets this activity's year, activity number and type before
                    // sending, replacing any values the caller set.
                    requestObject.getOrderJsonData().setYear(year);
                    requestObject.getOrderJsonData().setActivityNumber(ActiveNo);
                    requestObject.getOrderJsonData().setType(Type);
                    new ServerRequestManager(ServerRequestManager.END_ORDER_REQUEST_CODE, BaseActivity.this)
                            .EndOrder(requestObject.getOrderJsonData());
                    break;

                case ServerRequestManager.END_FULL_ORDER_REQUEST_CODE:
                    ShowProgress(getString(R.string.end_order), getString(R.string.Loading_message));
                    requestObject.getOrderJsonData().setYear(year);
                    requestObject.getOrderJsonData().setActivityNumber(ActiveNo);
                    requestObject.getOrderJsonData().setType(Type);
                    new ServerRequestManager(ServerRequestManager.END_FULL_ORDER_REQUEST_CODE, BaseActivity.this)
                            .EndFullOrder(requestObject.getOrderJsonData());
                    break;
            }
        } else {
            // Posted to the UI thread so the toast still works when this method is called from a
            // background thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseActivity.this, getString(R.string.no_interent_conn), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    public boolean isValidEmailAddress(String email) {
        Pattern ptn = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])" +
                "|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
        Matcher mtch = ptn.matcher(email);
        return mtch.matches();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy so the connection opened in onCreate is released together
        // with the activity.
        DatabaseHelper.CloseConnection(realm);
        super.onDestroy();
    }
}

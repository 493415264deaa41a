/*
 * Sends the chef screen's server calls through Retrofit and reports each result on the EventBus. A
 * caller builds one manager per request kind, passing a request code, then calls the matching
 * public method. The constructor builds the OkHttp client and the base URL from the server address
 * stored in Realm, or from a default host. Each method checks the service first and enqueues the
 * call. A fresh ResponseCallBacks then turns the body, or null on any failure, into a
 * LoginActivityEvent or MainActivityEvent tagged with the manager's request code.
 */
package com.example.moud.chefscreen.ServerConnection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.moud.chefscreen.EventBusObjects.LoginActivityEvent;
import com.example.moud.chefscreen.EventBusObjects.MainActivityEvent;
import com.example.moud.chefscreen.Orders.AddFoodDonePost;
import com.example.moud.chefscreen.Utilities.DatabaseHelper;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerRequestManager {
    
    //Global Fields
    MyApiEndpointInterface apiService;
    Retrofit retrofit;
    Context mContext;
    /**
     * Set once per manager, this code picks both the event class and the tag for every response,
     * so a manager should serve only the matching request method.
     */
    int RequestCode; // request code this manager was created for
    /**
     * Shared by all managers; when true the constructor skips the Realm lookup and targets the
     * default host.
     */
    public static boolean TRIAL = false;

    //Request Codes
    public static final int LOGIN_REQUEST_CODE = 1;
    /**
     * These values are the switch keys in HandleResponse and travel inside the posted events, so
     * receivers can tell results apart.
     */
    public static final int GET_GROUP_ORDERS_REQUEST_CODE = 2;
    public static final int GET_ORDER_LIST_REQUEST_CODE = 3;
    public static final int END_ORDER_REQUEST_CODE = 4;
    public static final int END_FULL_ORDER_REQUEST_CODE = 5;

    public ServerRequestManager(int requestCode, Context context) {
        RequestCode = requestCode;
        mContext = context;

        //logging (with the password masked) and time out settings
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every log line passes through maskPassword before reaching Logcat, because the
                // BODY level below logs full requests, which may include the login password.
                Log.d("OkHttp", com.quavitec.chefscreen.ServerConnection.ServerRequestManager.maskPassword(message));
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Allows 120 seconds to connect and 200 seconds to wait for data before the call is
        // reported as a failure.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .build();



        // Any exception here, such as Retrofit rejecting a malformed stored host, leaves
        // apiService null; FailWithoutService then turns each later request into an immediate
        // failure.
        try {
            String mBaseUrl;
            String mServerUrl_Str = "app-server.example";
            if (!TRIAL) {
                // A short-lived Realm is opened and closed inside the constructor, so it does not
                // depend on the caller's own Realm instance.
                Realm realm = DatabaseHelper.OpenConnection(mContext);
                if (DatabaseHelper.getServerUrl(realm) != null)
                    mServerUrl_Str = DatabaseHelper.getServerUrl(realm).getmServerurl();
                DatabaseHelper.CloseConnection(realm);
            }
            mBaseUrl = "http://" + mServerUrl_Str +"/RestaurantWebService/Service.svc/";

            retrofit = new Retrofit
                    .Builder()
                    .baseUrl(mBaseUrl)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create()) //to convert response and request object to json when request
                    .build();

            //initialize Retrofit Object
            apiService = retrofit.create(MyApiEndpointInterface.class);
        } catch (Exception err) {
            Log.e("EXCEPTION", err.getMessage());
        }
    }

    /*
    * Without a service (the stored server address could not be used) the request fails at once,
    * answered on the main thread as Retrofit answers
    * */
    private boolean FailWithoutService() {
        // Returns true when the caller must stop. The failure is posted to the main looper, so the
        // event arrives later on the main thread rather than inside the caller's own call.
        if (apiService != null)
            return false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new ResponseCallBacks().HandleResponse(null);
            }
        });
        return true;
    }

    /*
    * Call Back for response
    * */
    private class ResponseCallBacks implements Callback<ResponseObject> {

        @Override
        public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response) {
            try {

                Log.e("RESPONSE", response.message());
                // A non-2xx reply such as a 500 still lands here with a null body, so listeners
                // receive null, just as for a network failure.
                HandleResponse(response.body());

            } catch (Exception ex) {
                // Any exception while handling is logged and reported as a failure, so the waiting
                // screen still gets an event.
                Log.e("EXception", ex.getMessage());
                HandleResponse(null);
            }
        }

        @Override
        public void onFailure(Call<ResponseObject> call, Throwable t) {
            // Network errors, timeouts and cancellations all arrive here and are reported as a
            // null result.
            HandleResponse(null);
        }

        /**
         * Retrofit delivers callbacks on the Android main thread, so EventBus subscribers run on
         * that thread unless they ask for another mode.
         */
        private void HandleResponse(ResponseObject responseObject) {

            //get code to know from which call this coming
            switch (RequestCode) {
                case LOGIN_REQUEST_CODE: {
                    //send result, or null when the request failed, via event bus
                    EventBus.getDefault().post(new LoginActivityEvent(responseObject, LOGIN_REQUEST_CODE));
                    break;
                }
                case GET_GROUP_ORDERS_REQUEST_CODE: {

                    // Both branches post the same event shape; receivers must treat a null payload
                    // as a failed request.
                    if (responseObject != null) {
                        //send result via event bus
                        EventBus.getDefault().post(new MainActivityEvent(responseObject, GET_GROUP_ORDERS_REQUEST_CODE));
                    } else {
                        //request failed, send null via event bus
                        EventBus.getDefault().post(new MainActivityEvent(null, GET_GROUP_ORDERS_REQUEST_CODE));
                    }
                    break;
                }
                case END_ORDER_REQUEST_CODE: {
                    if (responseObject != null) {

                        //send result via event bus
                        EventBus.getDefault().post(new MainActivityEvent(responseObject, END_ORDER_REQUEST_CODE));
                    } else {
                        //request failed, send null via event bus
                        EventBus.getDefault().post(new MainActivityEvent(null, END_ORDER_REQUEST_CODE));
                    }
                    break;
                }
                case END_FULL_ORDER_REQUEST_CODE: {

                    if (responseObject != null) {
                        //send result via event bus
                        EventBus.getDefault().post(new MainActivityEvent(responseObject, END_FULL_ORDER_REQUEST_CODE));
                    } else {
                        //request failed, send null via event bus
                        EventBus.getDefault().post(new MainActivityEvent(null, END_FULL_ORDER_REQUEST_CODE));
                    }
                    break;
                }
                // Any other code, including GET_ORDER_LIST_REQUEST_CODE, posts no event at all.
                default:
                    break;

            }
        }
    }

    /*
   * Public requests, each with its own parameters
   * */

    //Login Request
    public void Login(String userName, String password) {
        // Callers need no null check; a missing service has already queued a failure event.
        if (FailWithoutService())
            return;
        Call<ResponseObject> call = apiService.Login(userName, password,"ORACLE",2017,3,1);
        // enqueue runs the call off the main thread. The method returns at once, and the outcome
        // arrives only through the event bus.
        call.enqueue(new ResponseCallBacks());
    }


    //Get Order list for specific group number request
    public void GetOrderList(String type,int year,String branchNo,String orderGroupNum) {
        if (FailWithoutService())
            return;
        // The result is routed by the manager's request code, not by which method was called.
        Call<ResponseObject> call = apiService.GetOrdersList(type,year,branchNo,orderGroupNum);
        call.enqueue(new ResponseCallBacks());
    }

    //Get Orders group Request
    public void GetGroupOrderList(String type,int year,String branchNo,String userComputerNo) {
        if (FailWithoutService())
            return;
        Call<ResponseObject> call = apiService.GetGroupOrdersList(type,year,branchNo,userComputerNo);
        call.enqueue(new ResponseCallBacks());
    }

    //End order request
    public void EndOrder(AddFoodDonePost orderJsonData) {
        if (FailWithoutService())
            return;
        Call<ResponseObject> call = apiService.EndOrder(orderJsonData);
        call.enqueue(new ResponseCallBacks());
    }

    //End Full Order request
    public void EndFullOrder(AddFoodDonePost orderJsonData) {
        if (FailWithoutService())
            return;
        Call<ResponseObject> call = apiService.EndFullOrder(orderJsonData);
        call.enqueue(new ResponseCallBacks());
    }



}

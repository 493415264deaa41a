/*
 * Sends the app's requests to the web service through Retrofit and turns each answer into an
 * EventBus event. The constructor builds an OkHttp client with password-masked body logging, picks
 * the server host (the stored one unless TRIAL), and creates the MyApiEndpointInterface proxy.
 * Each public request method first checks for that proxy with FailWithoutService, then enqueues
 * its call with a fresh ResponseCallBacks. A success, an HTTP error, a network failure and a
 * missing proxy all end in HandleResponse. HandleResponse posts an event chosen by the
 * constructor's request code, carrying the parsed ResponseObject or null.
 */
package com.quavitec.chefscreen.ServerConnection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quavitec.chefscreen.EventBusObjects.LoginActivityEvent;
import com.quavitec.chefscreen.EventBusObjects.MainActivityEvent;
import com.quavitec.chefscreen.Orders.AddFoodDonePost;
import com.quavitec.chefscreen.Utilities.DatabaseHelper;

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

/**
 * This class will be used by activities require to have access to server
 */
public class ServerRequestManager
{
    /**
     * Stays null when the constructor's try block fails, for example on a stored address that is
     * not a valid host, so FailWithoutService guards each request method against it.
     */
    MyApiEndpointInterface apiService;
    Retrofit retrofit;
    /**
     * Fixed for the instance and read by HandleResponse for every answer, whatever method made the
     * call, so create each manager with the code of the request it will send.
     */
    int RequestCode;
    Context mContext;
    public static final int LOGIN_REQUEST_CODE = 1;
    public static final int GET_GROUP_ORDERS_REQUEST_CODE = 2;
    public static final int GET_ORDER_LIST_REQUEST_CODE = 3;
    public static final int END_ORDER_REQUEST_CODE = 4;
    public static final int END_FULL_ORDER_REQUEST_CODE = 5;
    /**
     * Static and shared by all instances. It is read only in the constructor, so it must be set
     * before a manager is created.
     */
    public static boolean TRIAL = false;

    public ServerRequestManager(int requestCode, Context context)
    {
        this.RequestCode = requestCode;
        mContext = context;

        // BODY-level logging writes full request URLs, including the login query string, so each
        // line goes through maskPassword before reaching Logcat.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger()
        {
            @Override
            public void log(String message)
            {
                Log.d("OkHttp", maskPassword(message));
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(200, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
        try
        {
            String serverAddress = "api.kitchen.example";

            // Outside trial mode the stored server address replaces the default one
            if (!TRIAL)
            {
                Realm realm = DatabaseHelper.OpenConnection(mContext);

                if (DatabaseHelper.getServerUrl(realm) != null)
                {
                   serverAddress = DatabaseHelper.getServerUrl(realm).getmServerurl();
                }
                DatabaseHelper.CloseConnection(realm);
            }


            // The base URL ends with a slash so that Retrofit resolves relative endpoint paths
            // such as "GetOrdersList?" beneath Service.svc. An address that does not form a valid
            // URL makes Retrofit throw here.
            String baseURI = "http://" + serverAddress + "/RestaurantWebService/Service.svc/";
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseURI)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            apiService = retrofit.create(MyApiEndpointInterface.class);
        } catch (Exception e)
        {
            // Any failure is only logged, which leaves apiService null so later requests answer
            // through FailWithoutService.
            Log.e("EXCEPTION", e.getMessage());
        }
    }

    public static String maskPassword(String message)
    {
        if (message == null)
        {
            return null;
        }
        // The match ignores case: "mobile=5&Password=abc&type=X" becomes
        // "mobile=5&Password=****&type=X". The value ends at the next & or whitespace, and the key
        // keeps its original case.
        return message.replaceAll("(?i)(password=)[^&\\s]*", "$1****");
    }

    /**
     * Login to the server
     *
     * @param userName
     * @param password
     */
    public void Login(String userName, String password)
    {
        if (FailWithoutService())
        {
            return;
        }
        // The last four Login arguments are fixed constants, sent as given.
        Call<ResponseObject> login = apiService.Login(userName, password, "ORACLE", 2017, 3, 1);
        // enqueue returns at once; Retrofit later calls ResponseCallBacks on the Android main
        // thread.
        login.enqueue(new ResponseCallBacks());
    }

    /**
     * Get Orders List from server
     */
    public void GetOrderList(String type, String year, String activityNumber, String computerName)
    {
        if (FailWithoutService())
        {
            return;
        }
        Call<ResponseObject> orderList = apiService.GetOrdersList(type, year, activityNumber, computerName);
        orderList.enqueue(new ResponseCallBacks());


    }

    public void GetGroupOrderList(String type, String year, String activityNumber, String computerName)
    {
        if (FailWithoutService())
        {
            return;
        }
        Call<ResponseObject> groupOrders = apiService.GetGroupOrdersList(type, year, activityNumber, computerName);
        groupOrders.enqueue(new ResponseCallBacks());
    }

    public void EndOrder(AddFoodDonePost objectJsonData)
    {
        if (FailWithoutService())
        {
            return;
        }
        Call<ResponseObject> endOrder = apiService.EndOrder(objectJsonData);
        endOrder.enqueue(new ResponseCallBacks());
    }

    public void EndFullOrder(AddFoodDonePost objectJsonData)
    {
        if (FailWithoutService())
        {
            return;
        }
        Call<ResponseObject> endFullOrder = apiService.EndFullOrder(objectJsonData);
        endFullOrder.enqueue(new ResponseCallBacks());
    }

    /**
     * Without a service (the stored server address could not be used) the request fails at once,
     * answered on the main thread as Retrofit answers.
     */
    private boolean FailWithoutService()
    {
        if (apiService != null)
        {
            return false;
        }
        // Posting instead of calling HandleResponse directly keeps the answer asynchronous, so the
        // calling method returns before any event is posted.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                new ResponseCallBacks().HandleResponse(null);
            }
        });
        return true;
    }

    /**
     * A new instance is made for each call, and it reads the request code from the enclosing
     * manager.
     */
    private class ResponseCallBacks implements Callback<ResponseObject>
    {

        @Override
        public void onResponse(Call<ResponseObject> call, Response<ResponseObject> response)
        {
            try
            {
                Log.e("RESPONSE", response.message());
                // body() is null for a non-2xx status, and that null reaches subscribers like any
                // other failure.
                HandleResponse(response.body());
            } catch (Exception e)
            {
                // Logs the exception and still answers with null so that subscribers get an event.
                Log.e("EXception", e.getMessage());
                HandleResponse(null);
            }
        }

        @Override
        public void onFailure(Call<ResponseObject> call, Throwable t)
        {
            // Network errors, timeouts and unparsable bodies arrive here and are reported as a
            // null response.
            HandleResponse(null);
        }

        /**
         * This method will handle all of the response come from the server
         */
        private void HandleResponse(ResponseObject body)
        {
            // The event class comes from the manager's request code. Login gets a
            // LoginActivityEvent, and group orders, end order and end full order get a
            // MainActivityEvent, each tagged with the same code.
            switch (ServerRequestManager.this.RequestCode)
            {
                case LOGIN_REQUEST_CODE:
                    EventBus.getDefault().post(new LoginActivityEvent(body, RequestCode));
                    break;
                case GET_GROUP_ORDERS_REQUEST_CODE:
                    if (body == null)
                    {
                        EventBus.getDefault().post(new MainActivityEvent(null, RequestCode));
                    }
                    else
                    {
                        EventBus.getDefault().post(new MainActivityEvent(body, RequestCode));
                    }
                    break;
                case END_ORDER_REQUEST_CODE:
                    if (body == null)
                    {
                        EventBus.getDefault().post(new MainActivityEvent(null, RequestCode));
                    }
                    else
                    {
                        EventBus.getDefault().post(new MainActivityEvent(body, RequestCode));
                    }
                    break;
                case END_FULL_ORDER_REQUEST_CODE:
                    if (body == null)
                    {
                        EventBus.getDefault().post(new MainActivityEvent(null, RequestCode));
                    }
                    else
                    {
                        EventBus.getDefault().post(new MainActivityEvent(body, RequestCode));
                    }
                    break;
            }
        }

    }
}

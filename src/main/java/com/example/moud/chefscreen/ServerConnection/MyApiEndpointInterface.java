/*
 * Retrofit service interface in which two POST calls send an AddFoodDonePost as a JSON body and
 * three GET calls pass their arguments as query parameters. Every method returns a Call that the
 * caller must execute or enqueue to get a ResponseObject.
 */
package com.example.moud.chefscreen.ServerConnection;

import com.example.moud.chefscreen.Orders.AddFoodDonePost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyApiEndpointInterface {
    /**
     * EndOrder and EndFullOrder share one body type and differ only in path, AddFoodDone versus
     * AddGroupFoodDone.
     */
    @Headers("Content-Type: application/json")
    @POST("AddFoodDone")
    Call<ResponseObject> EndOrder(@Body AddFoodDonePost orderJsonData);





    @Headers("Content-Type: application/json")
    @POST("AddGroupFoodDone")
    Call<ResponseObject> EndFullOrder(@Body AddFoodDonePost orderJsonData);


    @GET("GetCustomerLogin?")
    Call<ResponseObject> Login(@Query("mobile") String mobile,
                               @Query("password") String password,
                               @Query("type") String type,
                               @Query("year") int year,
                               @Query("activityNumber") int activityNumber,
                               @Query("customerType") int customerType);


    /**
     * Paths are relative to the Retrofit base URL; Retrofit skips a null String query argument, so
     * a null computerName is simply left out.
     */
    @GET("GetOrdersList?")
    Call<ResponseObject> GetOrdersList(@Query("type") String type,
                                       @Query("year") int year,
                                       @Query("activityNumber") String activityNumber,
                                       @Query("computerName") String computerName);


    @GET("GetGroupOrdersList?")
    Call<ResponseObject> GetGroupOrdersList(@Query("type") String type,
                                            @Query("year") int year,
                                            @Query("activityNumber") String activityNumber,
                                            @Query("computerName") String computerName);
}

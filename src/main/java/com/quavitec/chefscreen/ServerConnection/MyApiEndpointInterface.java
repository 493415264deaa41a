/*
 * Retrofit description of the web service's endpoints; Retrofit builds the implementation in
 * ServerRequestManager against the base URL set there. The GET methods send every argument as a
 * query parameter appended after the path. The POST methods send an AddFoodDonePost that the Gson
 * converter serializes to JSON. Every method returns a Call whose body is parsed as a
 * ResponseObject.
 */
package com.quavitec.chefscreen.ServerConnection;

import com.quavitec.chefscreen.Orders.AddFoodDonePost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyApiEndpointInterface
{
    /**
     * year, activityNumber and customerType are ints here but Strings in the order-list calls;
     * Retrofit sends both kinds as query text.
     */
    @GET("GetCustomerLogin?")
    Call<ResponseObject> Login(
            @Query("mobile") String mobile,
            @Query("password") String password,
            @Query("type") String type,
            @Query("year") int year,
            @Query("activityNumber") int activityNumber,
            @Query("customerType") int customerType
    );

    @GET("GetOrdersList?")
    Call<ResponseObject> GetOrdersList(
            @Query("type") String type,
            @Query("year") String year,
            @Query("activityNumber") String activity,
            @Query("computerName") String computerName
    );

    @GET("GetGroupOrdersList?")
    Call<ResponseObject> GetGroupOrdersList(
            @Query("type") String type,
            @Query("year") String year,
            @Query("activityNumber") String activity,
            @Query("computerName") String computerName
    );

    @POST("AddFoodDone")
    @Headers("Content-Type: application/json")
    Call<ResponseObject> EndOrder(@Body AddFoodDonePost addFoodDonePost);

    @POST("AddGroupFoodDone")
    @Headers("Content-Type: application/json")
    Call<ResponseObject> EndFullOrder(@Body AddFoodDonePost addFoodDonePost);

}

/*
 * Declares the Retrofit endpoints for inventory stock: a paged stock ledger query, a paged list of
 * incoming transactions, and a call that marks one transaction as received. Each method only
 * describes an HTTP POST. Calling it returns an unexecuted Call, which the caller must execute or
 * enqueue, and each Call runs once. InventoryApiFactory supplies the implementation and resolves
 * these relative paths against the configured base URL.
 */
package app.inventory3;

import app.inventory2.StockLedgerResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Every argument is sent as a form field, and Retrofit leaves out fields whose value is null, so
 * callers can pass null for unused filters or ordering. receive returns the raw ResponseBody,
 * which the caller must close after reading.
 */
public interface InventoryApi {

    // Stock ledger
    @FormUrlEncoded
    @POST("api/inventory-stock/get-list")
    Call<StockLedgerResponse> getStockList(
            @Field("_method")           String method,
            @Field("api_token")         String token,
            @Field("page")              String page,
            @Field("where_field")       String whereField,
            @Field("where_value")       String whereValue,
            @Field("order_by")          String orderBy,
            @Field("order_ascdesc")     String orderAscDesc
    );

    // Stock In — list
    @FormUrlEncoded
    @POST("api/inventory-transaction/get-list-receive")
    Call<app.inventory.InventoryTransactionResponse> getReceiveList(
            @Field("_method")               String method,
            @Field("api_token")             String token,
            @Field("page")                  String page,
            @Field("where_field")           String whereField,
            @Field("where_value")           String whereValue,
            @Field("where_date_field")      String whereDateField,
            @Field("where_date_value")      String whereDateValue,
            @Field("order_by")              String orderBy,
            @Field("order_ascdesc")         String orderAscDesc
    );

    // Stock In — receive (mark as received)
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/inventory-transaction/receive")
    Call<ResponseBody> receive(
            @Field("api_token") String token,
            @Field("id")        String id,
            @Field("_method")   String method
    );
}

/*
 * Declares the pph21 calls. The list is a paged form post parsed into Pph21Response. The download
 * sends the same where and sort values as multipart parts, plus a map of extra parts.
 */
package app.tax;

import java.util.Map;

import app.payroll3.Pph21Response;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;

public interface TaxApi {

    @FormUrlEncoded
    @POST("api/pph21/get-list")
    Call<Pph21Response> getPph21List(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String wherefield,
            @Field("where_value") String wherevalue,
            @Field("order_by") String orderby,
            @Field("order_ascdesc") String orderM
    );

    @POST("api/pph21/download")
    @Streaming
    @Multipart
    Call<ResponseBody> downloadPph21(
            @PartMap Map<String, RequestBody> columns,
            @Part("api_token") RequestBody apiToken,
            @Part("where_field") RequestBody wherefield,
            @Part("where_value") RequestBody wherevalue,
            @Part("order_by") RequestBody orderby,
            @Part("order_ascdesc") RequestBody orderM
    );
}

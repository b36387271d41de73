/*
 * Declares three dashboard and news requests for Retrofit: a GET that passes the token in the
 * query string, and two form posts that send it as api_token alongside a _method field.
 */
package app.news;

import app.hr.model4.EmployeeResponse;
import app.information.InformationResponse;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DashboardNewsService {
    @GET("api/dashboard/get")
    Call<EmployeeResponse> getDashboard(@Query("api_token") String token);

    /**
     * The news id goes under the generic key id, and the detail and list calls both parse into
     * InformationResponse.
     */
    @FormUrlEncoded
    @POST("api/information/get-list-news-detail")
    Call<InformationResponse> getNewsDetail(
            @Field("_method") String method,
            @Field("api_token") String token,
            @Field("id") String idNews);

    @FormUrlEncoded
    @POST("api/information/get-list-news")
    Call<InformationResponse> getNewsList(
            @Field("_method") String method,
            @Field("api_token") String token,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String order);

}

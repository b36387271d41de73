/*
 * Declares the Retrofit contract for office-location records and the city lookup used alongside
 * them: form-encoded POST calls that list, add and edit offices, plus a city list query. Callers
 * get an implementation from OfficeLocationApiFactory, pass every argument by position, then
 * execute or enqueue the returned Call once. Each method sends the API token as a form field, not
 * as a header. The `_method` value the caller passes travels as a plain field, while the HTTP verb
 * stays POST.
 */
package app.office3;

import app.office2.OfficeResponse;

import app.city.CityListResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OfficeLocationApi {
    /**
     * Uses the same endpoint as getListPaging but sends page and ordering fields instead of
     * is_paging. It carries no X-Requested-With header and decodes into
     * app.office2.OfficeResponse.
     */
    @FormUrlEncoded
    @POST("api/office-location/get-list")
    Call<OfficeResponse> getList(
            @Field("_method") String method,
            @Field("api_token") String token,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAsc
    );

    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/city/get-list")
    Call<CityListResponse> getCityList(
            @Field("_method") String method,
            @Field("api_token") String api_token,
            @Field("is_paging") String is_paging,
            @Field("where_field") String where_field,
            @Field("where_value") String where_value);

    /**
     * Retrofit leaves out a field whose argument is null, so passing null for id or idParent drops
     * that key from the body entirely.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/office-location/add")
    Call<ResponseBody> add(
            @Field("api_token") String api_token,
            @Field("id") String id,
            @Field("office_code") String code,
            @Field("office_name") String name,
            @Field("office_address") String address,
            @Field("geo_location") String geo,
            @Field("office_description") String desc,
            @Field("is_active") String isActive,
            @Field("max_absence_distance") String maxDistance,
            @Field("_method") String method,
            @Field("id_city") String idCity,
            @Field("id_parent") String idParent
    );

    /**
     * The parameter order differs from add: maxDistance comes before isActive here, so copying an
     * add call's arguments unchanged would swap those two values.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/office-location/edit")
    Call<ResponseBody> edit(
            @Field("api_token") String api_token,
            @Field("id") String id,
            @Field("office_code") String code,
            @Field("office_name") String name,
            @Field("office_address") String address,
            @Field("geo_location") String geo,
            @Field("office_description") String desc,
            @Field("max_absence_distance") String maxDistance,
            @Field("is_active") String isActive,
            @Field("_method") String method,
            @Field("id_city") String idCity,
            @Field("id_parent") String idParent
    );

    @FormUrlEncoded
    @POST("api/office-location/get-list")
    @Headers("X-Requested-With: XMLHttpRequest")
    Call<app.v1.OfficeResponse> getListPaging(
            @Field("_method") String method,
            @Field("api_token") String apiToken,
            @Field("is_paging") String isPaging,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue
    );
}

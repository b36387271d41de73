package app.api.datetime;

import app.ServerTimeResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Interface DateTimeService is used to send request with Retrofit.
 */
public interface DateTimeService {
    /**
     * Request to get current datetime from server
     */
    @GET("api/server/get-current-datetime")
    Call<ServerTimeResponse> getCurrentDateTime(@Query("api_token") String api_token);
}

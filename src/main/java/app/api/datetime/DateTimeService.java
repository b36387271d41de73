package app.api.datetime;

import model.ServerTimeResponse;

import retrofit2.Call;

import retrofit2.q.e_2;
import retrofit2.q.r_2;

/**
 * Interface DateTimeService is used to send request with Retrofit.
 */
public interface DateTimeService {
    /**
     * Request to get current datetime from server
     */
    @e_2("api/server/get-current-datetime")
    Call<ServerTimeResponse> getCurrentDateTime(@r_2("api_token") String api_token);
}

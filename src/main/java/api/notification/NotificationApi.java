/*
 * Declares one GET call that fetches header notification info by api_token and parses it into
 * DashboardResponse.
 */
package api.notification;

import app.dashboard.DashboardResponse;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NotificationApi {
	@GET("api/user/get-header-notif-info")
	Call<DashboardResponse> getHeaderNotifInfo(@Query("api_token") String apiToken);

}

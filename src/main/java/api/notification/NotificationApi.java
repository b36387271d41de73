package api.notification;

import app.dashboard.DashboardResponse;

import retrofit2.Call;

import retrofit2.q.GET;
import retrofit2.q.r_2;

public interface NotificationApi {
	/**
	 * The token is the only parameter.
	 */
	@GET("api/user/get-header-notif-info")
	Call<DashboardResponse> getHeaderNotifInfo(@r_2("api_token") String apiToken);

}

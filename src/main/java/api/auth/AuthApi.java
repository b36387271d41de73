/*
 * Declares the two account calls that carry no api_token, password reset by email and login; both
 * are form-encoded posts.
 */
package api.auth;

import app.model2.LoginResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {
	/**
	 * Only the raw body comes back, so the caller must read and close it.
	 */
	@FormUrlEncoded
	@Headers("Accept: application/json")
	@POST("api/user/forgot-password")
	Call<ResponseBody> forgotPassword(@Field("email") String email);
	
	/**
	 * Sends the credentials with device and app identifiers and parses the reply into
	 * LoginResponse.
	 */
	@FormUrlEncoded
	@Headers("X-Requested-With: XMLHttpRequest")
	@POST("login/android")
	Call<LoginResponse> login(@Field("email") String email,
              				@Field("password") String password,
              				@Field("imei") String imei,
              				@Field("app_id") String appId);

}

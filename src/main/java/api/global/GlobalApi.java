/*
 * Declares lookup calls: type lists for claims, leave, overtime and loans, loan periods, overtime
 * calculation types, employee and global parameter lists, the payroll password-slip post, and
 * child employees. The GET lookups take only api_token as a query parameter, which is dropped when
 * null. The two paged lists send page, where and order fields like the other list calls, but have
 * no date filter fields.
 */
package api.global;

import m.codes.CodeResponse;
import app.employee.EmployeeResponse;
import app.orgtree.OrgTreeResponse;
import app.param.ParamResponse;
import app.parameter.ParameterResponse;
import app.payroll2.PayrollResult;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GlobalApi {
	/**
	 * The claim, leave, overtime, loan and overtime calculation type lists all parse into
	 * ParamResponse, so one model serves each of these lookups.
	 */
	@GET("api/claim/get-list-type")
    Call<ParamResponse> getClaimTypes(@Query("api_token") String apiToken);
	
	@GET("api/leave/get-list-type")
    Call<ParamResponse> getLeaveTypes(@Query("api_token") String apiToken);
	
	@GET("api/overtime-letter/get-list-overtime-type")
    Call<ParamResponse> getOvertimeTypes(@Query("api_token") String apiToken);
	
	@GET("api/loan/get-list-type")
	Call<ParamResponse> getLoanTypes(@Query("api_token") String apiToken);
	
	/**
	 * Unlike the type lists, this parses into CodeResponse.
	 */
	@GET("api/loan/get-list-period-loan")
	Call<CodeResponse> getLoanPeriodLoans(@Query("api_token") String apiToken);
	
	@GET("api/overtime-letter/get-list-overtime-calc-type")
	Call<ParamResponse> getOvertimeCalcTypes(@Query("api_token") String apiToken);
	
	/**
	 * Paged employee list; like getGlobalParamList it sends no date field or date value.
	 */
	@FormUrlEncoded
	@POST("api/employee/get-list")
	Call<EmployeeResponse> getEmployeeList(	@Field("_method") String method,
											@Field("api_token") String apiToken,
											@Field("page") String page,
											@Field("where_field") String whereField,
											@Field("where_value") String whereValue,
											@Field("order_by") String orderBy,
											@Field("order_ascdesc") String orderAscDesc);

	@FormUrlEncoded
	@POST("api/global-param/get-list")
	Call<ParameterResponse> getGlobalParamList(	@Field("_method") String method,
												@Field("api_token") String apiToken,
												@Field("page") String page,
												@Field("where_field") String whereField,
												@Field("where_value") String whereValue,
												@Field("order_by") String orderBy,
												@Field("order_ascdesc") String orderAscDesc);
	
	/**
	 * Posts the token and a password and parses the reply into PayrollResult. The password travels
	 * in the form body, not the URL.
	 */
	@FormUrlEncoded
	@POST("api/payroll/password-slip")
	Call<PayrollResult> getPasswordSlip(	@Field("api_token") String apiToken,
											@Field("password") String password );
	
	/**
	 * Fetches child employees as an OrgTreeResponse, using the token alone.
	 */
	@GET("api/employee/get-child")
	Call<OrgTreeResponse> getChildEmployees(@Query("api_token") String apiToken);

}

/*
 * Declares the Retrofit endpoints the app uses for employee records and HR workflows. These cover
 * saving a full employee profile, approving or rejecting profile-update requests and resignations,
 * and paging lists of mutations, promotions, demotions, warning letters and suspensions. They also
 * stream file exports of those lists and load lookup lists and a cascade of region lists. Each
 * method yields a Call that sends nothing until it is executed or enqueued, and every method sends
 * the api_token credential as a form field, a multipart part or a query parameter. The POST list
 * endpoints share one shape: page, a where field/value pair, a where date field/value pair, and
 * order_by with order_ascdesc. Many form posts also send a _method override field while the
 * transport stays POST.
 */
package app.post;

import java.util.Map;

import app.employee3.PositionResponse;
import app.hr.approval.ApiResponse;
import app.hr.model3.EmployeeResponse;
import app.office.OfficeResponse;
import app.resign.ResignResponse;
import app.pelvatra.ResignRequestResponse;
import app.training3.TrainingResponse;
import app.identity.IdentityResponse;
import app.deduction.DeductionResponse;
import app.warning.WarningResponse;
import app.contract.ContractResponse;
import app.suspension.SuspensionResponse;
import app.education.EducationResponse;
import app.family.FamilyResponse;
import app.employee.experience.ExperienceResponse;
import m.region.state.StateResponse;
import m.region.subdistrict.SubDistrictResponse;
import m.region.district.DistrictResponse;
import m.region.city.CityResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Retrofit generates the implementation when a Retrofit instance creates this interface, and each
 * relative path resolves against that instance's base URL. A Call can run only once, so retrying
 * needs clone().
 */
public interface EmployeeApi {
    /**
     * Sends only the token and no id, unlike approveEmployeeUpdate, so the request names no
     * particular update. The raw ResponseBody it returns must be closed by the caller.
     */
    @FormUrlEncoded
    @Headers("X-Requested-with: XMLHttpRequest")
    @POST("api/employee-update/approve-all")
    Call<ResponseBody> approveAllEmployeeUpdates(
            @Field("api_token") String apiToken
    );

    /**
     * First step of the region cascade, needing no parent id. A chosen state id feeds
     * getCityEmployeeList, then getDistrictEmployeeList, then getSubDistrictEmployeeList. The
     * Accept header asks for JSON so the body can be parsed into StateResponse.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/state/get-list-employee")
    Call<StateResponse> getStateEmployeeList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken
    );

    /**
     * Last step of the region cascade; id_district comes from a DistrictResponse entry. Retrofit
     * leaves a null idDistrict out of the form body, so the request then carries no parent filter
     * at all.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/sub-district/get-list-employee")
    Call<SubDistrictResponse> getSubDistrictEmployeeList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("id_district") String idDistrict
    );

    /**
     * Approves one profile-update request by id; replaceMethod fills the _method override. A null
     * comment is left out of the body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/employee-update/approve")
    Call<ResponseBody> approveEmployeeUpdate(
            @Field("id") String id,
            @Field("api_token") String apiToken,
            @Field("comment") String comment,
            @Field("_method") String replaceMethod
    );


    /**
     * Targets an existing resignation by id. effective_date is sent exactly as the caller formats
     * it, because nothing here converts dates.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/edit")
    Call<ResponseBody> editResign(
            @Field("id") String id,
            @Field("_method") String replaceMethod,
            @Field("api_token") String apiToken,
            @Field("effective_date") String effectiveDate,
            @Field("reason") String reason);

    /**
     * Paged approval queue of profile updates in the shared list shape. Each null argument is
     * dropped from the form body, so passing null for all four where_* values requests an
     * unfiltered page. order_ascdesc carries the direction for the column in order_by.
     */
    @FormUrlEncoded
    @POST("api/employee-update/get-list-approval")
    Call<ApiResponse> getEmployeeUpdateApprovalList(
            @Field("api_token") String apiToken,
            @Field("_method") String methodPut,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Same path and paging fields as getEmployeeUpdateApprovalList, plus
     * filter_data[employee_update.id][], whose [] suffix is form array notation. A single String
     * sends one id; a null id drops the field, and the call then matches the unfiltered list.
     */
    @FormUrlEncoded
    @POST("api/employee-update/get-list-approval")
    Call<ApiResponse> getEmployeeUpdateApprovalFiltered(
            @Field("api_token") String apiToken,
            @Field("_method") String methodPut,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc,
            @Field("filter_data[employee_update.id][]") String idEmployeeUpdate
    );

    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/warning-letter/download")
    @Streaming
    Call<ResponseBody> downloadWarningLetters(
            @PartMap Map<String, RequestBody> otherParam,
            @Part("api_token") RequestBody apiToken,

            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/employee/update-employee")
    Call<ResponseBody> updateEmployee(
        @Part("_method") RequestBody methodPut,
        @Part("api_token") RequestBody apiToken,
        @Part("id") RequestBody id,
        @Part MultipartBody.Part picture,

        @Part("employee_name") RequestBody employeeName,
        @Part("id_gender") RequestBody idGender,
        @Part("birth_place") RequestBody birthPlace,
        @Part("birth_date") RequestBody birthDate,
        @Part("id_religion") RequestBody idReligion,
        @Part("id_blood_type") RequestBody idBloodType,
        @Part("id_citizen") RequestBody idCitizen,
        @Part("id_state") RequestBody idState,
        @Part("id_city") RequestBody idCity,
        @Part("id_district") RequestBody idDistrict,
        @Part("id_sub_district") RequestBody idSubDistrict,
        @Part("postal_code") RequestBody postalCode,
        @Part("employee_address") RequestBody employeeAddress,
        @Part("phone_no") RequestBody phoneNo,
        @Part("handphone_no") RequestBody handphoneNo,
        @Part("personal_email") RequestBody personalEmail,
        @Part("hobby") RequestBody hobby,

        @Part("id_state_home") RequestBody idStateHome,
        @Part("id_city_home") RequestBody idCityHome,
        @Part("id_district_home") RequestBody idDistrictHome,
        @Part("id_sub_district_home") RequestBody idSubDistrictHome,
        @Part("postal_code_home") RequestBody postalCodeHome,
        @Part("employee_address_home") RequestBody employeeAddressHome,

        @PartMap() Map<String, RequestBody> employeeFamily,
        @PartMap() Map<String, RequestBody> employeeEducation,
        @PartMap() Map<String, RequestBody> employeeEducationRemove,
        @PartMap() Map<String, RequestBody> employeeWorkExperience,
        @PartMap() Map<String, RequestBody> employeeWorkExperienceRemove,
        @PartMap() Map<String, RequestBody> employeeTraining,
        @PartMap() Map<String, RequestBody> employeeTrainingRemove,
        @PartMap() Map<String, RequestBody> employeeIDCard,
        @PartMap() Map<String, RequestBody> employeeIDCardRemove,
        @PartMap() Map<String, RequestBody> employeeAcademicDocument,
        @PartMap() Map<String, RequestBody> employeeAcademicDocumentRemove,
        @PartMap() Map<String, RequestBody> employeeCertification,
        @PartMap() Map<String, RequestBody> employeeCertificationRemove,
        @PartMap() Map<String, RequestBody> employeeBank,
        @PartMap() Map<String, RequestBody> employeeBankRemove,

        @PartMap() Map<String, RequestBody> employeeOfficeLocationAttendance,
        @PartMap() Map<String, RequestBody> employeeOfficeLocationAttendanceRemove,
        @PartMap() Map<String, RequestBody> employeeSosialMedia,
        @PartMap() Map<String, RequestBody> employeeSosialMediaRemove,

        @PartMap() Map<String, RequestBody> employeeFile,
        @PartMap() Map<String, RequestBody> employeeFileRemove,
        @PartMap() Map<String, RequestBody> employeeBpjs,
        @PartMap() Map<String, RequestBody> employeeBpjsRemove,
        @PartMap() Map<String, RequestBody> employeeBpjsNo,
        @PartMap() Map<String, RequestBody> employeeInsurance,
        @PartMap() Map<String, RequestBody> employeeInsuranceRemove,
        @PartMap() Map<String, RequestBody> employeeVaccination,
        @PartMap() Map<String, RequestBody> employeeVaccinationRemove,
        @PartMap() Map<String, RequestBody> employeeHobbyGender,

        @PartMap() Map<String, RequestBody> contract,
        @PartMap() Map<String, RequestBody> contractDoc,
        @PartMap() Map<String, RequestBody> contractRemove,
        @PartMap() Map<String, RequestBody> warningDoc,
        @PartMap() Map<String, RequestBody> warningRemove,
        @PartMap() Map<String, RequestBody> toolsReturn,
        @PartMap() Map<String, RequestBody> toolsGive,
        @PartMap() Map<String, RequestBody> suspension,
        @PartMap() Map<String, RequestBody> finalSuspension,
        @PartMap() Map<String, RequestBody> deduction,
        @PartMap() Map<String, RequestBody> otherData,
        @PartMap() Map<String, RequestBody> additionalData
    );

    /**
     * Plain GET lookup. The token travels in the query string, so it is part of the request URL
     * rather than of a body.
     */
    @GET("api/office-location-attendance/get-list")
    Call<OfficeResponse> getOfficeLocationAttendanceList(
            @Query("api_token") String apiToken
    );

    /**
     * Unpaged employee list: only _method and the token are sent, so no page, filter or sort
     * fields reach the server.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/employee/get-list-employee")
    Call<EmployeeResponse> getEmployeeList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken
    );

    /**
     * The update history comes in the same shape as the approval list.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/employee-update/get-list")
    Call<ApiResponse> getEmployeeUpdateList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page
    );

    /**
     * Same fields and parameter order as approveEmployeeUpdate; only the path differs, so one call
     * site can switch between the two with identical arguments.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/employee-update/reject")
    Call<ResponseBody> rejectEmployeeUpdate(
        @Field("id") String id,
        @Field("api_token") String apiToken,
        @Field("comment") String comment,
        @Field("_method") String replaceMethod
    );

    /**
     * Paged mutation list in the shared shape. The result is parsed as
     * app.employee3.PositionResponse, the only PositionResponse imported by simple name.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/mutation/get-list-employee-mutation")
    Call<PositionResponse> getEmployeeMutationList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * The [] suffix is array notation, so one resign id is sent. A null id drops the filter, which
     * makes this call behave like getPelvaTraList.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/get-list-approval")
    Call<ResignResponse> getPelvaTraFilteredList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc,
            @Field("filter_data[resign.id][]") String idResign
    );


    /**
     * Same multipart download shape as downloadWarningLetters, posted to the demotion path. The
     * caller owns the streamed body and must close it.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/demotion/download")
    @Streaming
    Call<ResponseBody> downloadDemotions(
            @PartMap Map<String, RequestBody> otherParam,
            @Part("api_token") RequestBody apiToken,

            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    /**
     * GET lookup with the token as a query parameter, parsed into EducationResponse.
     */
    @GET("api/education/get-list")
    Call<EducationResponse> getEducationList(
            @Query("api_token") String apiToken
    );

    /**
     * Deletes a resignation by id. Here _method comes first and id last, unlike the
     * employee-update calls, so positional arguments must follow this signature.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/delete")
    Call<ResponseBody> deleteResign(
            @Field("_method") String replaceMethod,
            @Field("api_token") String apiToken,
            @Field("id") String id
    );

    /**
     * Sends no id, unlike editResign, so the request carries only the override field, the token,
     * effective_date and reason.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/add")
    Call<ResponseBody> addResign(
            @Field("_method") String replaceMethod,
            @Field("api_token") String api_token,
            @Field("effective_date") String effectiveDate,
            @Field("reason") String reason
    );

    /**
     * Unfiltered counterpart of getPelvaTraFilteredList on the same path, and it also parses into
     * ResignResponse. getResignList reads api/resign/get-list instead and parses into
     * ResignRequestResponse.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/get-list-approval")
    Call<ResignResponse> getPelvaTraList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Download counterpart of getEmployeeMutationList: it takes the same filter and sort fields,
     * but wrapped as multipart RequestBody parts.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/mutation/download")
    @Streaming
    Call<ResponseBody> downloadEmployeeMutations(
            @PartMap Map<String, RequestBody> otherParam,
            @Part("api_token") RequestBody apiToken,

            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    /**
     * GET lookup, parsed into FamilyResponse.
     */
    @GET("api/family/get-list")
    Call<FamilyResponse> getFamilyList(
            @Query("api_token") String apiToken
    );

    /**
     * Second step of the region cascade. id_state comes from a StateResponse entry, and the city
     * ids returned here feed getDistrictEmployeeList.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/city/get-list-employee")
    Call<CityResponse> getCityEmployeeList(
        @Field("_method") String methodPut,
        @Field("api_token") String apiToken,
        @Field("id_state") String idState
    );

    /**
     * Rejects a resignation by id. Unlike rejectEmployeeUpdate, the override field comes first and
     * comment last.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/reject")
    Call<ResponseBody> rejectResign(
        @Field("_method") String replaceMethod,
        @Field("api_token") String apiToken,
        @Field("id") String id,
        @Field("comment") String comment
    );

    /**
     * The result type is written fully qualified because PositionResponse already names the
     * app.employee3 import, and a Java file can bind a simple name to only one class.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/promotion/get-list-employee-promotion")
    Call<app.position.PositionResponse> getEmployeePromotionList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * Streamed promotion export, taking getEmployeePromotionList's filter and sort fields as
     * multipart parts.
     */
    @Headers("X-Requested-With: XMLHttpRequest")
    @Multipart
    @POST("api/promotion/download")
    @Streaming
    Call<ResponseBody> downloadPromotions(
            @PartMap Map<String, RequestBody> otherParam,
            @Part("api_token") RequestBody apiToken,

            @Part("where_field") RequestBody whereField,
            @Part("where_date_field") RequestBody whereDateField,
            @Part("where_value") RequestBody whereValue,
            @Part("where_date_value") RequestBody whereDateValue,
            @Part("order_by") RequestBody orderBy,
            @Part("order_ascdesc") RequestBody orderAscdesc
    );

    /**
     * GET lookup, parsed into ExperienceResponse.
     */
    @GET("api/work-experience/get-list")
    Call<ExperienceResponse> getWorkExperienceList(
        @Query("api_token") String apiToken
    );

    /**
     * Third step of the region cascade. id_city comes from a CityResponse entry, and the district
     * ids returned here feed getSubDistrictEmployeeList.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("api/district/get-list-employee")
    Call<DistrictResponse> getDistrictEmployeeList(
        @Field("_method") String methodPut,
        @Field("api_token") String apiToken,
        @Field("id_city") String idCity
    );

    /**
     * Same four fields in the same order as rejectResign, so the two calls can share one call
     * site.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/approve")
    Call<ResponseBody> approveResign(
            @Field("_method") String replaceMethod,
            @Field("api_token") String apiToken,
            @Field("id") String id,
            @Field("comment") String comment
    );

    /**
     * Resignation requests list on api/resign/get-list, parsed into ResignRequestResponse. This is
     * separate from the approval queue that getPelvaTraList reads.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/resign/get-list")
    Call<ResignRequestResponse> getResignList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * GET lookup, parsed into TrainingResponse.
     */
    @GET("api/employee-training/get-list")
    Call<TrainingResponse> getEmployeeTrainingList(
            @Query("api_token") String apiToken
    );

    /**
     * A third PositionResponse class, app.position2, also fully qualified so it does not clash
     * with the imported one.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/demotion/get-list-employee-demotion")
    Call<app.position2.PositionResponse> getEmployeeDemotionList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * GET lookup, parsed into IdentityResponse.
     */
    @GET("api/identity-card/get-list")
    Call<IdentityResponse> getIdentityCardList(
            @Query("api_token") String apiToken
    );

    /**
     * Parses into app.suspension2.ApiResponse, written fully qualified because ApiResponse already
     * names the app.hr.approval import used by the employee-update lists.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/suspension/get-list")
    Call<app.suspension2.ApiResponse> getSuspensionList(
            @Field("_method") String methodPut,
            @Field("api_token") String apiToken,
            @Field("page") String page,
            @Field("where_field") String whereField,
            @Field("where_value") String whereValue,
            @Field("where_date_field") String whereDateField,
            @Field("where_date_value") String whereDateValue,
            @Field("order_by") String orderBy,
            @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * GET lookup whose body is parsed as DeductionResponse, so callers read the company-detail
     * list through that type.
     */
    @GET("api/company-detail/get-list")
    Call<DeductionResponse> getCompanyDetailList(
        @Query("api_token") String apiToken
    );

    /**
     * Paged warning-letter list; downloadWarningLetters exports using the same filter and sort
     * fields.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/warning-letter/get-list-employee-warning-letter")
    Call<WarningResponse> getEmployeeWarningLetterList(
        @Field("_method") String methodPut,
        @Field("api_token") String apiToken,
        @Field("page") String page,
        @Field("where_field") String whereField,
        @Field("where_value") String whereValue,
        @Field("where_date_field") String whereDateField,
        @Field("where_date_value") String whereDateValue,
        @Field("order_by") String orderBy,
        @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * GET lookup, parsed into ContractResponse.
     */
    @GET("api/contract-period/get-list")
    Call<ContractResponse> getContractPeriodList(
        @Query("api_token") String apiToken
    );

    /**
     * Paged final-suspension list in the shared shape, parsed into SuspensionResponse.
     */
    @FormUrlEncoded
    @Headers("X-Requested-With: XMLHttpRequest")
    @POST("api/suspension-final/get-list-employee")
    Call<SuspensionResponse> getEmployeeFinalSuspensionList(
        @Field("_method") String methodPut,
        @Field("api_token") String apiToken,
        @Field("page") String page,
        @Field("where_field") String whereField,
        @Field("where_value") String whereValue,
        @Field("where_date_field") String whereDateField,
        @Field("where_date_value") String whereDateValue,
        @Field("order_by") String orderBy,
        @Field("order_ascdesc") String orderAscdesc
    );

    /**
     * The response type is written fully qualified because it is not imported.
     */
    @GET("api/social-media/get-list")
    Call<app.social.SocialMediaListResponse> getSocialMediaList(
        @Query("api_token") String apiToken
    );
}

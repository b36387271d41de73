/*
 * Builds the dashboard home screen. onCreateView opens the default Realm, reads the cached
 * language strings, the profile row and four menu lists, takes the API token from shared
 * preferences, and starts several Retrofit calls whose callbacks fill the views: notification
 * badge, to-do status parameters, to-do list, leave and attendance charts, and health assessment.
 * The menu adapters report taps back through onTextReceived with a key string, and a switch turns
 * that key into an activity launch, a menu dialog, a second-menu toggle or a payroll password
 * prompt. onResume refreshes the badge and to-do list and syncs the employee profile into Realm;
 * onDestroy closes Realm, and the Realm-touching callbacks return early once it is closed.
 * Non-success responses are turned into toast text by parseErrorMessage, which appends into the
 * shared errorMessageBuilder, so every caller first replaces that builder.
 */
package com.apps.HumanCloudz.dashboard;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AssessmentModule.AssessmentModuleActivity;
import com.apps.HumanCloudz.Activity.AttendanceBackDateModule.AttendanceBackApprovalActivity;
import com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripActivity;
import com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripApprovalActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimApprovalActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormActivity;
import com.apps.HumanCloudz.Activity.EmailModule.EmailMenuActivity;
import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalActivity;
import com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentHistoryActivity;
import com.apps.HumanCloudz.Activity.InventoryNewActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveSubmissionActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceApprovalActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanApprovalActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormActivity;
import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceActivity;
import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceApprovalActivity;
import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeApprovalActivity;
import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeFormActivity;
import com.apps.HumanCloudz.Activity.OvertimeTeamModule.OvertimeTeamFormActivity;
import com.apps.HumanCloudz.Activity.PPh21Activity;
import com.apps.HumanCloudz.Activity.PayrollActivity;
import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentReviewActivity;
import com.apps.HumanCloudz.Activity.ResignationModule.ResignationApprovalActivity;
import com.apps.HumanCloudz.Activity.ResignationModule.ResignationFormActivity;
import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.Activity.ShiftModule.CalendarActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioFormActivity;
import com.apps.HumanCloudz.Activity.SocialMediaActivity;
import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalActivity;
import com.apps.HumanCloudz.Activity.TodoDetailsActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingTabViewActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileApprovalActivity;
import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.DigiLocker;
import com.apps.HumanCloudz.adapter.DashboardMenuAdapter;
import com.apps.HumanCloudz.adapter.MenuAdapter;
import com.apps.HumanCloudz.adapter.MenuDashboardAdapter;
import com.apps.HumanCloudz.adapter.SubmissionMenuAdapter;
import com.apps.HumanCloudz.adapter.TodoAdapter2;
import com.apps.HumanCloudz.listener.TextCallback;
import com.apps.HumanCloudz.model.Account;
import com.apps.HumanCloudz.model.CachedSettingRecord;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.Item;
import com.apps.HumanCloudz.model.Profile;
import com.apps.HumanCloudz.model.Session;
import com.apps.HumanCloudz.model.Setting;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import app.api.todo.TodoListService;
import app.api.todo.TodoListServiceFactory;
import config.ApiConfig;
import app.dashboard.DashboardResponse;
import app.family.FamilyMember;
import app.family.FamilyResponse;
import app.healthassessment.HealthAssessmentResponse;
import app.hr.model3.EmployeeResponse;
import app.news.DashboardNewsFactory;
import app.news.DashboardNewsService;
import app.parameter.Parameter;
import app.parameter.ParameterResponse;
import app.payroll2.PayrollResult;
import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.todo.TodoItem;
import app.todo.TodoResponse;
import api.global.GlobalApi;
import api.global.GlobalApiFactory;
import api.notification.NotificationApi;
import api.notification.NotificationApiFactory;
import app.health2.HealthServiceFactory;

import com.humancloudz.hci.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hubungan yang menggunakan Activity
 *
 * @see com.apps.HumanCloudz.Activity.SocialMediaActivity
 * @see com.apps.HumanCloudz.Activity.TrainingModule.TrainingTabViewActivity
 * @see com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripActivity
 * @see com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripApprovalActivity
 * @see com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceActivity
 * @see com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceApprovalActivity
 * @see com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceActivity
 * @see com.apps.HumanCloudz.Activity.LeaveModule.LeaveSubmissionActivity
 * @see com.apps.HumanCloudz.Activity.LeaveModule.LeaveApprovalActivity
 * @see com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceApprovalActivity
 * @see com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormActivity
 * @see com.apps.HumanCloudz.Activity.ClaimModule.ClaimApprovalActivity
 * @see com.apps.HumanCloudz.Activity.LoanModule.LoanFormActivity
 * @see com.apps.HumanCloudz.Activity.LoanModule.LoanApprovalActivity
 * @see com.apps.HumanCloudz.Activity.ResignationModule.ResignationFormActivity
 * @see com.apps.HumanCloudz.Activity.ResignationModule.ResignationApprovalActivity
 * @see com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeFormActivity
 * @see com.apps.HumanCloudz.Activity.OvertimeTeamModule.OvertimeTeamFormActivity
 * @see com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeApprovalActivity
 * @see com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalActivity
 * @see com.apps.HumanCloudz.Activity.ShiftModule.CalendarActivity
 * @see com.apps.HumanCloudz.Activity.EmailModule.EmailMenuActivity
 * @see com.apps.HumanCloudz.DigiLocker
 * @see com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalActivity
 * @see com.apps.HumanCloudz.Activity.AttendanceBackDateModule.AttendanceBackApprovalActivity
 * @see com.apps.HumanCloudz.Activity.AssessmentModule.AssessmentModuleActivity
 * @see com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentReviewActivity
 * @see com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalActivity
 * @see com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioFormActivity
 * @see com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalActivity
 * @see com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalActivity
 * @see com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileApprovalActivity
 * @see com.apps.HumanCloudz.Activity.HealthAssessmentModule.HealthAssessmentHistoryActivity
 * @see com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalActivity
 */
public class DashboardFragment extends Fragment implements TextCallback {
    /**
     * Written by loadBadgeCount from the notification count, not the to-do count. Because it is
     * public and static, it is shared by all instances and can be read without a fragment
     * reference.
     */
    public static int todoBadgeCount;
    LinearLayout todoLayout;
    ImageView companyLogo, addTodoImage;
    LinearLayout secondMenuLayout;
    ConstraintLayout todoDetailLayout;
    RecyclerView mainMenuRecycler, secondMenuRecycler, todoRecycler;
    TextView leaveRemainingText, todoCountText;
    BarChart leaveChart, attendanceChart;
    EditText subjectInput, descriptionInput;
    TextView dueDateText;
    Button sendTodoButton;
    /**
     * Set by the due-date picker and then reformatted into dueDateString; it stays null until a
     * date is picked.
     */
    Date dueDate;
    /**
     * Start date for the due-date picker, set to today in onCreateView with a zero-based month as
     * Calendar gives it. Picking a date does not change these values, so the picker reopens on the
     * creation day.
     */
    int pickerYear, pickerMonth, pickerDay;
    Animation showAnimation, hideAnimation;
    String dueDateString;
    /**
     * Labels and per-label counts from the dashboard response. Each count list is read at the same
     * index as chartLabels, so each must hold at least as many values as there are labels.
     */
    List<String> chartLabels;
    List<Integer> leaveCounts, leaveOfAbsenceCounts, attendanceCounts, overtimeCounts;
    /**
     * Live Realm results used by the menus: Profile rows fill the main grid, Session rows the
     * second grid, Setting rows the submission dialog, and Account rows the approval dialog.
     */
    List<Profile> mainMenuItems;
    List<Account> approvalMenuItems;
    List<Session> secondMenuItems;
    List<Setting> submissionMenuItems;
    /**
     * Shared accumulator written by parseErrorMessage. Every error path assigns a new builder
     * before parsing, so text from an earlier error does not leak into the next toast.
     */
    StringBuilder errorMessageBuilder;
    /**
     * Opened in onCreateView and closed in onDestroy. Callbacks that touch Realm check isClosed
     * first, including HealthAssessmentCallback, which reads this field directly.
     */
    Realm realm;
    Picasso picasso;
    /**
     * Row with id 1 that supplies translated labels. Each getter that returns null falls back to a
     * fixed English text at the place where it is used.
     */
    CloudRecord languageStrings;
    /**
     * Both fields come from the EmployeeProfile row with id 1. companyProfile supplies the logo
     * path, and employeeProfile is assigned by HealthAssessmentCallback for its date check.
     */
    EmployeeProfile employeeProfile, companyProfile;
    /**
     * payrollDialog is created once in onCreateView and reused on every payroll tap.
     * healthAssessmentDialog is assigned by HealthAssessmentCallback and closed by onComplete or
     * by the dialog's close link.
     */
    Dialog payrollDialog, healthAssessmentDialog;
    /**
     * Bar entries rebuilt on each successful chart response, one per label.
     */
    List<BarEntry> leaveEntries, leaveOfAbsenceEntries, attendanceEntries, overtimeEntries;
    RecyclerView.LayoutManager linearLayoutManager;
    /**
     * Label array read by both x-axis formatters. Bars sit at x = index + 1, so the formatter
     * looks up index x - 1.
     */
    String[] chartLabelArray;
    int todoStatusId, doneStatusId, secondMenuState = 0;
    /**
     * Read from the HCIPref key api_token, with the empty string as default; every request in this
     * fragment sends it.
     */
    String apiToken;
    DashboardNewsService leaveChartApi;
    GlobalApi generalApi;
    TodoListService todoApi;
    NotificationApi badgeApi;
    SharedPreferences loginPreferences, todoPreferences;
    SharedPreferences.Editor todoPreferencesEditor;

    /**
     * The builder is created here so parseErrorMessage has a target even before any error path
     * replaces it.
     */
    public DashboardFragment() {
        errorMessageBuilder = new StringBuilder();
    }

    /**
     * Used by the due-date picker both to parse the picked date and to reformat it with two-digit
     * month and day.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Requests the health assessment list. The callback gets today's yyyy-MM-dd formatter and date
     * so it can compare them with the stored health assessment date and decide whether to show the
     * dialog.
     */
    private void loadHealthAssessment() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The date is captured when the request is sent, not when the response arrives.
        Date date = new Date(System.currentTimeMillis());

        Call<HealthAssessmentResponse> call = HealthServiceFactory
                .create(getActivity())
                .getHealthEmployeeList(apiToken);
        // The callback keeps a reference to this fragment and reads and writes its package-visible
        // fields.
        call.enqueue(new HealthAssessmentCallback(this, format, date));
    }

    /**
     * Single dispatch point for menu taps. The four menu adapters are constructed with this
     * fragment and report the tapped item's key here. A key with no matching case does nothing,
     * because the switch has no default branch.
     */
    @Override
    public void onTextReceived(String menu) {
        System.out.println("_t menu : " + menu);

        switch (menu){
            // The submission and approval keys open dialogs whose adapters also call back into
            // this method, so picking an item there re-enters this switch with another key.
            case "submission":
                showSubmissionMenu();
                break;

            case "approval":
                showApprovalMenu();
                break;

            case "absence_submission":
                startActivity(new Intent(getContext(), LeaveOfAbsanceActivity.class));
                break;

            case "absence_approval":
                Intent absenceApprovalIntent = new Intent(getContext(), LeaveOfAbsanceApprovalActivity.class);
                // Every case whose key ends in _approval adds an id_ref extra set to the empty
                // string. The other cases start their activity with no extras.
                absenceApprovalIntent.putExtra("id_ref", "");
                startActivity(absenceApprovalIntent);
                break;

            case "leave_submission":
                startActivity(new Intent(getContext(), LeaveSubmissionActivity.class));
                break;

            case "leave_approval":
                Intent leaveApprovalIntent = new Intent(getContext(), LeaveApprovalActivity.class);
                leaveApprovalIntent.putExtra("id_ref", "");
                startActivity(leaveApprovalIntent);
                break;

            case "learning":
                startActivity(new Intent(getContext(), TrainingTabViewActivity.class));
                break;

            case "business_trip_submission":
                startActivity(new Intent(getContext(), BusinessTripActivity.class));
                break;

            case "business_trip_approval":
                Intent intent = new Intent(getContext(), BusinessTripApprovalActivity.class);
                intent.putExtra("id_ref", "");
                startActivity(intent);
                break;

            case "manual_absence_approval":
                Intent manualAbsenceApprovalIntent = new Intent(getContext(), ManualAbsenceApprovalActivity.class);
                manualAbsenceApprovalIntent.putExtra("id_ref", "");
                startActivity(manualAbsenceApprovalIntent);
                break;

            case "manual_attendance_submission":
                Intent manualAbsenceIntent = new Intent(getContext(), ManualAbsenceActivity.class);
                startActivity(manualAbsenceIntent);
                break;

            case "shift":
                Intent calendarIntent = new Intent(getContext(), CalendarActivity.class);
                startActivity(calendarIntent);
                break;

            case "claim_submission":
                Intent claimFormIntent = new Intent(getContext(), ClaimFormActivity.class);
                startActivity(claimFormIntent);
                break;

            case "claim_approval":
                Intent claimApprovalIntent = new Intent(getContext(), ClaimApprovalActivity.class);
                claimApprovalIntent.putExtra("id_ref", "");
                startActivity(claimApprovalIntent);
                break;

            case "loan_submission":
                Intent loanFormIntent = new Intent(getContext(), LoanFormActivity.class);
                startActivity(loanFormIntent);
                break;

            case "loan_approval":
                Intent loanApprovalIntent = new Intent(getContext(), LoanApprovalActivity.class);
                loanApprovalIntent.putExtra("id_ref", "");
                startActivity(loanApprovalIntent);
                break;

            case "resignation_submission":
                Intent resignationFormIntent = new Intent(getContext(), ResignationFormActivity.class);
                startActivity(resignationFormIntent);
                break;

            case "resignation_approval":
                Intent resignationApprovalIntent = new Intent(getContext(), ResignationApprovalActivity.class);
                resignationApprovalIntent.putExtra("id_ref", "");
                startActivity(resignationApprovalIntent);
                break;

            case "overtime_submission":
                Intent overtimeFormIntent = new Intent(getContext(), OvertimeFormActivity.class);
                startActivity(overtimeFormIntent);
                break;

            case "overtime_team_submission" :
                Intent overtimeTeamFormIntent = new Intent(getContext(), OvertimeTeamFormActivity.class);
                startActivity(overtimeTeamFormIntent);
                break;

            case "overtime_approval":
                Intent overtimeApprovalIntent = new Intent(getContext(), OvertimeApprovalActivity.class);
                overtimeApprovalIntent.putExtra("id_ref", "");
                startActivity(overtimeApprovalIntent);
                break;

            case "employee_request_approval" :
                Intent employeeRequestApprovalIntent = new Intent(getContext(), EmployeeRequestApprovalActivity.class);
                employeeRequestApprovalIntent.putExtra("id_ref", "");
                startActivity(employeeRequestApprovalIntent);
                break;

            case "digilocker":
                Intent digiLockerIntent = new Intent(getContext(), DigiLocker.class);
                startActivity(digiLockerIntent);
                break;

            // Toggles the second menu from secondMenuState rather than from the view's visibility.
            // On show, the layout is made visible before the show_down animation starts so the
            // animation can be seen.
            case "more":
                if(secondMenuState == 0){
                    secondMenuState = 1;
                    secondMenuLayout.setVisibility(View.VISIBLE);

                    secondMenuLayout.startAnimation(showAnimation);
                } else {
                    secondMenuState = 0;

                    secondMenuLayout.startAnimation(hideAnimation);

                    // GONE is applied in onAnimationEnd so the layout stays on screen while
                    // hide_up plays. The listener is set on the shared hideAnimation object, so
                    // each hide replaces the previous listener.
                    hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            secondMenuLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                break;

            case "pph21" :
                Intent pph21Intent = new Intent(getContext(), PPh21Activity.class);
                startActivity(pph21Intent);
                break;

            case "message" :
                Intent emailIntent = new Intent(getActivity(), EmailMenuActivity.class);
                startActivity(emailIntent);
                break;

            case "social":
                Intent socialIntent = new Intent(getContext(), SocialMediaActivity.class);
                startActivity(socialIntent);
                break;

            case "inventory":
                Intent inventoryIntent = new Intent(getContext(), InventoryNewActivity.class);
                startActivity(inventoryIntent);
                break;

            // Reuses the one payrollDialog. Setting the content view again inflates fresh views,
            // so the password field starts empty and its click listener is new on each tap.
            case "payroll":
                payrollDialog.setContentView(R.layout.popup_payroll_password);
                Window windowPayroll = payrollDialog.getWindow();
                // Full width, with height wrapped to the content, centered on screen.
                windowPayroll.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                windowPayroll.setGravity(Gravity.CENTER);

                final EditText passwordInput = (EditText) payrollDialog.findViewById(R.id.txtPassword_payroll);
                Button enterPayrollButton = (Button) payrollDialog.findViewById(R.id.btnreset);
                TextView payrollPasswordInstruction = (TextView) payrollDialog.findViewById(R.id.lang_please_enter_your_password);

                // Three labels come from languageStrings, each falling back to English when its
                // getter returns null.
                payrollPasswordInstruction.setText(languageStrings.getPasswordPrompt() == null
                        ? "Please Enter Your Password"
                        : languageStrings.getPasswordPrompt());
                enterPayrollButton.setText(languageStrings.getOpenPayrollMenu() == null
                        ? "Open Payroll Menu"
                        : languageStrings.getOpenPayrollMenu());
                passwordInput.setHint(languageStrings.getPasswordHint() == null
                        ? "Password"
                        : languageStrings.getPasswordHint());

                enterPayrollButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty password is rejected locally with a toast, and no request is
                        // sent.
                        if (passwordInput.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), languageStrings.getPasswordEmptyMessage() == null
                                    ? "Password cant be empty"
                                    : languageStrings.getPasswordEmptyMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Sends the typed password together with the token. PayrollActivity
                            // opens only when the HTTP call succeeds and the body's status is
                            // true.
                            final Call<PayrollResult> call = generalApi.getPasswordSlip(apiToken, passwordInput.getText().toString());
                            call.enqueue(new Callback<PayrollResult>() {
                                @Override
                                public void onResponse(Call<PayrollResult> call, Response<PayrollResult> response) {
                                    if (response.isSuccessful()) {
                                        if (response.body().getStatus()) {
                                            Intent intent = new Intent(getContext(), PayrollActivity.class);
                                            startActivity(intent);
                                            payrollDialog.dismiss();
                                        } else {
                                            // A false status shows the server's message with HTML
                                            // markup removed through Html.fromHtml. The dialog
                                            // stays open so the user can retry.
                                            Toast.makeText(getActivity(), Html.fromHtml(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // HTTP 405 is shown as a fixed password-mismatch toast;
                                        // any other error code goes through the error-body parser.
                                        if (response.code() == 405) {
                                            Toast.makeText(getActivity(), "Password Not Match", Toast.LENGTH_SHORT).show();
                                        } else {
                                            try {
                                                errorMessageBuilder = new StringBuilder();

                                                // The error body is first parsed into a JSONObject.
                                                // A body that is not a JSON object throws
                                                // JSONException, which falls to the catch and shows
                                                // only the status code.
                                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                                // Braces and double quotes are removed from the
                                                // collected text. For example, the collected text
                                                // "Invalid"{"password":"required"} becomes
                                                // Invalidpassword:required.
                                                String parsedText = parseErrorMessage(jsonObject.toString()).replace("{", "");
                                                parsedText = parsedText.replace("}", "");
                                                parsedText = parsedText.replace("\"", "");

                                                Toast.makeText(getActivity(), Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                                            } catch (JSONException | IOException e) {
                                                e.printStackTrace();
                                                Toast.makeText(getActivity(), "error : " + response.code(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(Call<PayrollResult> call, Throwable t) {
                                    // A network failure shows a retry toast and closes the dialog,
                                    // so the user has to tap the payroll menu again.
                                    Toast.makeText(getActivity(), "Error internet connection, try again", Toast.LENGTH_SHORT).show();
                                    payrollDialog.dismiss();
                                }
                            });
                        }
                    }
                });

                // Shown only after the labels and the click listener are wired.
                payrollDialog.show();
                break;

            case "adjustment_parameter_approval":
                Intent adjustParameterApproval = new Intent(getContext(), PayrollApprovalActivity.class);
                adjustParameterApproval.putExtra("id_ref", "");
                startActivity(adjustParameterApproval);
                break;

            case "suspension_approval" :
                Intent suspensionApproval = new Intent(getContext(), SuspensionApprovalActivity.class);
                suspensionApproval.putExtra("id_ref", "");
                startActivity(suspensionApproval);
            break;

            case "attendance_backdate_approval":
                Intent attendanceBackdateApproval = new Intent(getContext(), AttendanceBackApprovalActivity.class);
                attendanceBackdateApproval.putExtra("id_ref", "");
                startActivity(attendanceBackdateApproval);
            break;

            case "assessment" :
                Intent assessmentModule = new Intent(getContext(), AssessmentModuleActivity.class);
                startActivity(assessmentModule);
            break;

            case "recruitment_review" :
                Intent recruitmentReview = new Intent(getContext(), RecruitmentReviewActivity.class);
                startActivity(recruitmentReview);
            break;

            case "recruitment_approval" :
                Intent recruitmentApproval = new Intent(getContext(), RecruitmentApprovalActivity.class);
                recruitmentApproval.putExtra("id_ref", "");
                startActivity(recruitmentApproval);
            break;

            case "shift_switch_submission":
                Intent weldaVio = new Intent(getContext(), WeldaVioFormActivity.class);
                startActivity(weldaVio);
            break;

            case "shift_switch_approval":
                Intent weldaVioApproval = new Intent(getContext(), WeldaVioApprovalActivity.class);
                weldaVioApproval.putExtra("id_ref", "");
                startActivity(weldaVioApproval);
            break;

            case "update_profile_approval" :
                Intent updateProfileApproval = new Intent(getContext(), UpdateProfileApprovalActivity.class);
                updateProfileApproval.putExtra("id_ref", "");
                startActivity(updateProfileApproval);
            break;

            case "health_assessment_history" :
                startActivity(new Intent(getContext(), HealthAssessmentHistoryActivity.class));
            break;

            case "training_approval":
                Intent trainingApproval = new Intent(getContext(), TrainingApprovalActivity.class);
                trainingApproval.putExtra("id_ref", "");
                startActivity(trainingApproval);
        }
    }

    /**
     * Starts a background task that fetches the image at imagePath and writes it as
     * logo_company.png in the app-private imageDir directory.
     */
    void downloadCompanyLogo(String imagePath) {
        showMessage("Downloading Image...");

        ContextWrapper cw = new ContextWrapper(getActivity().getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        final File mypath = new File(directory, "logo_company.png");

        // Passed as a one-element varargs array; the task reads only index 0.
        String[] paths = new String[1];
        paths[0] = imagePath;

        new LogoDownloadTask().execute(paths);
    }

    /**
     * AsyncTask with no progress or result. doInBackground opens the URL, decodes a Bitmap, writes
     * it as PNG and requests a media scan on a worker thread; onPostExecute runs on the main
     * thread and passes "Image Saved!" to showMessage.
     */
    class LogoDownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... imagePath) {
            URL url = null;
            try {
                url = new URL(imagePath[0]);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            Bitmap logo = null;
            // Try-with-resources closes the connection stream once decoding finishes or fails.
            // Decode and IO errors are only printed.
            try (InputStream logoStream = url.openConnection().getInputStream()) {
                logo = BitmapFactory.decodeStream(logoStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

            FileOutputStream fos = null;
            // getActivity() is called here on the worker thread, so the fragment must still be
            // attached when the task reaches this point.
            ContextWrapper cw = new ContextWrapper(getActivity().getApplicationContext());
            File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
            if(!directory.exists()){
                directory.mkdirs();
            }

            // Same file name on every run. Opening a FileOutputStream on it truncates the earlier
            // logo, so each download replaces the saved file.
            final File mypath = new File(directory, "logo_company.png");

            try {
                fos = new FileOutputStream(mypath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                // PNG is lossless, so compress ignores the quality value 100.
                logo.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                // Requests a media scan of the saved file; the completion callback does nothing.
                MediaScannerConnection.scanFile(getActivity(), new String[]{mypath.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
            } catch (Exception e) {

            } finally {
                // Closing in finally releases the file stream even when compress or flush throws.
                try {
                    if (fos != null) fos.close();
                } catch (IOException ignored) {
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the main thread after doInBackground returns, whether or not the save
            // worked.
            showMessage("Image Saved!");
        }
    }

    /**
     * Walks the top-level fields of an error JSON object. A message value is appended in its JSON
     * form, quotes included. An invalid_fields value is first searched recursively and then
     * appended whole. The result is the full contents of errorMessageBuilder, including anything
     * appended before this call, so callers reset it first. Example:
     * {"message":"Invalid","invalid_fields":{"password":"required"}} yields
     * "Invalid"{"password":"required"}.
     */
    public String parseErrorMessage(String json) {
        // A new mapper is built on every call, including every recursive call.
        ObjectMapper mapper = new ObjectMapper(new JsonFactory());
        JsonNode rootNode = null;

        try {
            rootNode = mapper.readTree(json);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            // Logs every key and value at error level before matching.
            Log.e("Value", "parse: Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                errorMessageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("invalid_fields")) {
                // The recursive call writes into the same builder, so a message found inside
                // invalid_fields is collected before the raw invalid_fields object is appended.
                parseErrorMessage(field.getValue().toString());
                errorMessageBuilder.append(field.getValue());
            }
        }

        return errorMessageBuilder.toString();
    }

    /**
     * TextCallback completion hook that closes the health assessment dialog.
     * healthAssessmentDialog is assigned only by HealthAssessmentCallback, and only when the
     * response list is non-empty.
     */
    @Override
    public void onComplete() {
        healthAssessmentDialog.dismiss();
    }

    /**
     * Order matters. Realm is set up before the queries, preferences are read before the API
     * clients so the token exists, and the views are bound before the load calls whose callbacks
     * write to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_dashboard_new, container, false);

        // Realm is initialised and the default configuration is set each time the view is created.
        // deleteRealmIfMigrationNeeded means a schema change wipes the local data instead of
        // migrating it.
        Realm.init(Objects.requireNonNull(getActivity()));
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        // Closes the instance from an earlier view creation of this fragment before taking a new
        // default instance, so only one instance per fragment stays open.
        if (realm != null && !realm.isClosed()) realm.close();
        realm = Realm.getDefaultInstance();

        // The language row with id 1 has its getters called directly below and in the dialogs,
        // with no check for a missing row; each label that is null falls back to English.
        RealmQuery<CloudRecord> languageStringsQuery = realm.where(CloudRecord.class);
        languageStringsQuery.equalTo("id", 1);
        languageStrings = languageStringsQuery.findFirst();

        // The same EmployeeProfile row with id 1 is queried again in syncEmployeeProfile and in
        // the health callbacks; here only its logo path is used.
        RealmQuery<EmployeeProfile> companyProfileQuery = realm.where(EmployeeProfile.class);
        companyProfileQuery.equalTo("id", 1);
        companyProfile = companyProfileQuery.findFirst();

        RealmResults<CachedSettingRecord> cachedSettings = realm.where(CachedSettingRecord.class).findAll();

        // findAll returns live results that follow changes to their tables while realm is open;
        // each is checked with isEmpty before an adapter is built.
        mainMenuItems = realm.where(Profile.class).findAll();
        secondMenuItems = realm.where(Session.class).findAll();
        submissionMenuItems = realm.where(Setting.class).findAll();
        approvalMenuItems = realm.where(Account.class).findAll();

        loginPreferences = getActivity().getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        todoPreferences = getActivity().getSharedPreferences("todoPref", Context.MODE_PRIVATE);
        todoPreferencesEditor = todoPreferences.edit();

        String loginIdName = loginPreferences.getString("login_id", "");
        // Every request below sends this token; when the key is absent it is the empty string.
        apiToken = loginPreferences.getString("api_token", "");

        // The notification factory takes no context; the other three factories are given the
        // activity or context.
        badgeApi = NotificationApiFactory.create();
        todoApi = TodoListServiceFactory.create(getActivity());
        generalApi = GlobalApiFactory.create(getContext());
        leaveChartApi = DashboardNewsFactory.create(getContext());
        linearLayoutManager = new LinearLayoutManager(getActivity());

        // Created once here; the payroll case sets its content on every tap.
        payrollDialog = new Dialog(getActivity());

        // show_down plays when the second menu opens and hide_up when it closes.
        showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.show_down);
        hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.hide_up);

        companyLogo = (ImageView) view.findViewById(R.id.iv_company_logo);
        LinearLayout mainMenuAccordionLayout = (LinearLayout) view.findViewById(R.id.ll_menu_utama);
        secondMenuLayout = (LinearLayout) view.findViewById(R.id.ll_menu_second);
        mainMenuRecycler = (RecyclerView) view.findViewById(R.id.rv_menu_utama);
        secondMenuRecycler = (RecyclerView) view.findViewById(R.id.rv_menu_second);
        RelativeLayout rootLayout = (RelativeLayout) view.findViewById(R.id.root_layout_dash);
        todoLayout = (LinearLayout) view.findViewById(R.id.layout_todo);
        todoCountText = (TextView) view.findViewById(R.id.count_todo);
        addTodoImage = (ImageView) view.findViewById(R.id.add_todo);
        todoDetailLayout = (ConstraintLayout) view.findViewById(R.id.detail_todo);
        todoRecycler = (RecyclerView) view.findViewById(R.id.rv_todo);
        leaveRemainingText = (TextView) view.findViewById(R.id.tv_leave_dashboard);
        leaveChart = (BarChart) view.findViewById(R.id.chart_leave);
        attendanceChart = (BarChart) view.findViewById(R.id.chart_attendance);

        Calendar calendar = Calendar.getInstance();
        pickerYear = calendar.get(Calendar.YEAR);
        pickerMonth = calendar.get(Calendar.MONTH);
        pickerDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The logo URL is the configured base URL followed by the profile's relative logo path.
        // The logo is fetched twice: once by LogoDownloadTask into a file, and once by Picasso
        // straight into the ImageView.
        String logoFullPath = ApiConfig.getBaseUrl() + companyProfile.getCompanyLogoPath();
        downloadCompanyLogo(logoFullPath);

        // Picasso is built only when the field is null, so one instance serves all view
        // recreations of this fragment; onDestroy shuts it down.
        if (picasso == null) picasso = new Picasso.Builder(getActivity()).build();
        picasso.load(logoFullPath).into(companyLogo, new com.squareup.picasso.Callback(){
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });

        loadBadgeCount();
        loadTodoStatusIds();
        loadTodoList();
        loadLeaveChart();
        // The second menu is loaded synchronously from Realm and starts hidden.
        loadSecondMenu();

        // Requested on every view creation; onResume repeats the request only while
        // assessmentStatus is "assessment".
        loadHealthAssessment();

        TextView todoLangText = (TextView) view.findViewById(R.id.tv_lang_todo);
        TextView leaveAndLeaveOfAbsenceText = (TextView) view.findViewById(R.id.text_leave_and_leave_of_absence);
        TextView leaveRemainingLangText = (TextView) view.findViewById(R.id.lang_leave_remaining);
        TextView attendanceAndOvertimeText = (TextView) view.findViewById(R.id.text_attendance_and_overtime);

        // Translated labels are upper-cased, while the English fallbacks are used as written. The
        // leave-remaining label gets " : " appended instead.
        todoLangText.setText(languageStrings.getTodoLabel() == null ? "To-Do" : languageStrings.getTodoLabel().toUpperCase());
        leaveAndLeaveOfAbsenceText.setText(languageStrings.getLeaveLabel() == null ? "Leave & Leave of Absence" : languageStrings.getLeaveLabel().toUpperCase());
        leaveRemainingLangText.setText(languageStrings.getLeaveRemainingLabel() == null ? "Leave Remaining : " : languageStrings.getLeaveRemainingLabel() + " : ");
        attendanceAndOvertimeText.setText(languageStrings.getAttendanceLabel() == null ? "Attendance & Overtime" : languageStrings.getAttendanceLabel().toUpperCase());

        // Each tap inflates a new form. The input views are stored in fragment fields, so they
        // always point at the most recently opened form.
        addTodoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                View alertView = getLayoutInflater().inflate(R.layout.add_todo_new, null);
                alert.setView(alertView);
                alert.setCancelable(true);

                final AlertDialog alertDialog = alert.create();
                Window window = alertDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.CENTER);

                final ImageView closeFormButton = alertView.findViewById(R.id.close_todo);

                subjectInput = alertView.findViewById(R.id.et_new_subject_todo);
                descriptionInput = alertView.findViewById(R.id.et_new_description_todo);
                dueDateText = alertView.findViewById(R.id.et_new_dueDate_todo);
                sendTodoButton = alertView.findViewById(R.id.btn_send_todo);

                // The picker callback gets a zero-based month, hence i1 + 1. SimpleDateFormat
                // accepts the single-digit month and day, and format pads them again. For example,
                // month index 2 and day 5 give "-3-5" in the parsed string and "-03-05" in the
                // shown text.
                dueDateText.setOnClickListener(dueDateView -> {
                    new DatePickerDialog(Objects.requireNonNull(getActivity()),
                            R.style.Theme_AppCompat_Light_Dialog,
                            (datePicker, i, i1, i2) -> {
                                try {
                                    dueDate = dateFormat.parse(i + "-" + (i1 + 1) + "-" + i2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                dueDateString = dateFormat.format(dueDate);
                                dueDateText.setText(dueDateString);
                            },
                            pickerYear, pickerMonth, pickerDay).show();
                });

                sendTodoButton.setOnClickListener(sendView -> {
                    // Checked in order: subject, then a due date text still equal to "Due Date",
                    // then description. The first empty one shows a toast and nothing is sent.
                    if (subjectInput.getText().toString().equals(""))
                        Toast.makeText(getContext(), "Subject must be filled in", Toast.LENGTH_SHORT).show();
                    else if (dueDateText.getText().toString().equals("Due Date"))
                        Toast.makeText(getContext(), "Due Date must be filled in", Toast.LENGTH_SHORT).show();
                    else if (descriptionInput.getText().toString().equals(""))
                        Toast.makeText(getContext(), "Description must be filled in", Toast.LENGTH_SHORT).show();
                    else {
                        todoApi.addTodo(apiToken,
                                "",
                                subjectInput.getText().toString(),
                                descriptionInput.getText().toString(),
                                dueDateText.getText().toString(),
                                String.valueOf(todoStatusId),
                                "POST").enqueue(new TodoAddCallback(DashboardFragment.this, alertDialog));
                    }
                });

                // dismiss dialog
                closeFormButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });


                // setCancelable(false) comes after create, so it overrides the builder's true
                // value: back presses and outside taps do not close the form, but the close icon
                // does.
                alertDialog.setCancelable(false);
                alertDialog.show();
            }
        });

        // Tapping the to-do summary opens the full list screen.
        todoDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent todoDetailIntent = new Intent(getActivity(), TodoDetailsActivity.class);
                startActivity(todoDetailIntent);
            }
        });

        return view;
    }

    /**
     * onResume also runs right after the first onCreateView, so on first display the badge and
     * to-do list are requested twice. The profile sync happens only here.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadBadgeCount();
        loadTodoList();

        syncEmployeeProfile();

        // HealthAssessmentCallback sets this static status to "assessment" when a mandatory item
        // was returned, which makes each resume ask for the list again.
        if (SelectionNewActivity.assessmentStatus.equals("assessment")) {
            loadHealthAssessment();
        }
    }

    /**
     * Closing realm makes the isClosed checks in pending callbacks return early; Picasso is shut
     * down here as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (realm != null && !realm.isClosed()) realm.close();
        if (picasso != null) picasso.shutdown();
    }

    /**
     * Load data on the main application menu
     */
    void loadMainMenu() {
        // Builds a four-column grid over mainMenuItems. It is called after each successful badge
        // response, so the adapter is replaced every time; with no rows, the recycler is left
        // unchanged.
        if (!mainMenuItems.isEmpty()) {
            DashboardMenuAdapter menuAdapter = new DashboardMenuAdapter(mainMenuItems, getActivity(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            mainMenuRecycler.setLayoutManager(gridLayoutManager);
            mainMenuRecycler.setAdapter(menuAdapter);
        }
    }

    /**
     * Load second menu in the dashboard
     */
    void loadSecondMenu() {
        // The second menu layout is set to GONE in both branches, so only the "more" key makes it
        // visible. An adapter is attached only when rows exist.
        if(!secondMenuItems.isEmpty()){
            secondMenuLayout.setVisibility(View.GONE);

            MenuDashboardAdapter menuAdapter = new MenuDashboardAdapter(secondMenuItems, getActivity(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            secondMenuRecycler.setLayoutManager(gridLayoutManager);
            secondMenuRecycler.setAdapter(menuAdapter);

        } else {
            secondMenuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the employee record from the server and rewrites the local EmployeeProfile row with
     * id 1 only when the server employee number is non-null and differs from the stored one. Each
     * field the server leaves null is stored as the empty string. After that write, the family
     * list is fetched and the local Item rows are replaced.
     */
    void syncEmployeeProfile(){

            EmployeeApi service = PostApiFactory.create(getActivity());
            Call<EmployeeResponse> call = service.getEmployeeList("GET", apiToken);
            call.enqueue(new Callback<EmployeeResponse>() {
                @Override
                public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                    // onDestroy closes realm; an answer that arrives later is dropped.
                    if (realm.isClosed()) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        RealmQuery<EmployeeProfile> profileQuery = realm.where(EmployeeProfile.class);
                        profileQuery.equalTo("id", 1);
                        EmployeeProfile profile = profileQuery.findFirst();

                        // Example: stored number A1 and server number A1 skip the whole block, so
                        // no write happens and no family request is sent; a server number B2
                        // triggers a full rewrite.
                        if (response.body().getResponses().getEmployeeNo() != null &&
                                !profile.getEmployeeNo().equals(response.body().getResponses().getEmployeeNo())
                        ) {
                            System.out.println("PROSES UPDATE JALAN");
                            // All field writes below happen in one transaction, committed after
                            // the address loop.
                            realm.beginTransaction();

                            // The row is fetched again inside the transaction, and all writes go
                            // to this object.
                            RealmQuery<EmployeeProfile> profileUpdateQuery = realm.where(EmployeeProfile.class);
                            profileUpdateQuery.equalTo("id", 1);
                            EmployeeProfile profileUpdate = profileUpdateQuery.findFirst();

                            if (response.body().getResponses().getEmployeeNo() != null)
                                profileUpdate.setEmployeeNo(response.body().getResponses().getEmployeeNo());
                            else
                                profileUpdate.setEmployeeNo("");

                            if (response.body().getResponses().getFirstName() != null)
                                profileUpdate.setFirstName(response.body().getResponses().getFirstName());
                            else
                                profileUpdate.setFirstName("");


                            if (response.body().getResponses().getPhone() != null)
                                profileUpdate.setPhone(response.body().getResponses().getPhone());
                            else
                                profileUpdate.setPhone("");

                            // Each birth field is read only after its parent object is checked for
                            // null; a missing parent clears all three fields.
                            if (response.body().getResponses().getBirthDetail() != null && response.body().getResponses().getBirthDetail().getBirthDate() != null)
                                profileUpdate.setBirthDate(response.body().getResponses().getBirthDetail().getBirthDate().toString());
                            else
                                profileUpdate.setBirthDate("");

                            if (response.body().getResponses().getBirthDetail() != null && response.body().getResponses().getBirthDetail().getBirthPlace() != null)
                                profileUpdate.setBirthPlace(response.body().getResponses().getBirthDetail().getBirthPlace());
                            else
                                profileUpdate.setBirthPlace("");

                            if (response.body().getResponses().getBirthDetail() != null && response.body().getResponses().getBirthDetail().getBirthCountry() != null)
                                profileUpdate.setBirthCountry(response.body().getResponses().getBirthDetail().getBirthCountry());
                            else
                                profileUpdate.setBirthCountry("");

                            if (response.body().getResponses().getAddress() != null)
                                profileUpdate.setAddress(response.body().getResponses().getAddress());
                            else
                                profileUpdate.setAddress("");

                            if (response.body().getResponses().getCity() != null)
                                profileUpdate.setCity(response.body().getResponses().getCity());
                            else
                                profileUpdate.setCity("");

                            if (response.body().getResponses().getJoinDate() != null)
                                profileUpdate.setJoinDate(response.body().getResponses().getJoinDate().toString());
                            else
                                profileUpdate.setJoinDate("");

                            if (response.body().getResponses().getStatus() != null)
                                profileUpdate.setStatus(response.body().getResponses().getStatus());
                            else
                                profileUpdate.setStatus("");

                            if (response.body().getResponses().getMaritalStatus() != null)
                                profileUpdate.setMaritalStatus(response.body().getResponses().getMaritalStatus().toString());
                            else
                                profileUpdate.setMaritalStatus("");

                            if (response.body().getResponses().getEthnicity() != null)
                                profileUpdate.setEthnicity(response.body().getResponses().getEthnicity());
                            else
                                profileUpdate.setEthnicity("");

                            // A missing education object clears both the education level and the
                            // education name.
                            if (response.body().getResponses().getEducation() != null) {

                                if (response.body().getResponses().getEducation().getEducationLevel() != null)
                                    profileUpdate.setEducationLevel(response.body().getResponses().getEducation().getEducationLevel().toString());
                                else
                                    profileUpdate.setEducationLevel("");

                                if (response.body().getResponses().getEducation().getEducationName() != null)
                                    profileUpdate.setEducationName(response.body().getResponses().getEducation().getEducationName());
                                else
                                    profileUpdate.setEducationName("");

                            } else {
                                profileUpdate.setEducationLevel("");
                                profileUpdate.setEducationName("");
                            }

                            if (response.body().getResponses().getEndDate() != null)
                                profileUpdate.setEndDate(response.body().getResponses().getEndDate());
                            else
                                profileUpdate.setEndDate("");

                            if (response.body().getResponses().getPostalCode() != null)
                                profileUpdate.setPostalCode(response.body().getResponses().getPostalCode());
                            else
                                profileUpdate.setPostalCode("");

                            if (response.body().getResponses().getBranch() != null)
                                profileUpdate.setBranch(response.body().getResponses().getBranch());
                            else
                                profileUpdate.setBranch("");

                            if (response.body().getResponses().getSubsidiary() != null)
                                profileUpdate.setSubsidiary(response.body().getResponses().getSubsidiary());
                            else
                                profileUpdate.setSubsidiary("");

                            // When bank info is missing, only branch, code, tax number and payroll
                            // account are cleared; bank name, account, account holder and account
                            // type keep their stored values.
                            if (response.body().getResponses().getBankInfo() != null) {

                                if (response.body().getResponses().getBankInfo().getBankName() != null)
                                    profileUpdate.setBankName(response.body().getResponses().getBankInfo().getBankName().toString());
                                else
                                    profileUpdate.setBankName("");


                                if (response.body().getResponses().getBankInfo().getBankBranch() != null)
                                    profileUpdate.setBankBranch(response.body().getResponses().getBankInfo().getBankBranch());
                                else
                                    profileUpdate.setBankBranch("");

                                if (response.body().getResponses().getBankInfo().getBankAccount() != null)
                                    profileUpdate.setBankAccount(response.body().getResponses().getBankInfo().getBankAccount().toString());
                                else
                                    profileUpdate.setBankAccount("");

                                if (response.body().getResponses().getBankInfo().getBankCode() != null) {

                                    profileUpdate.setBankCode(response.body().getResponses().getBankInfo().getBankCode());
                                } else {
                                    profileUpdate.setBankCode("");
                                }

                                if (response.body().getResponses().getBankInfo().getAccountHolder() != null)
                                    profileUpdate.setAccountHolder(response.body().getResponses().getBankInfo().getAccountHolder().toString());
                                else
                                    profileUpdate.setAccountHolder("");

                                if (response.body().getResponses().getBankInfo().getTaxNumber() != null)
                                    profileUpdate.setTaxNumber(response.body().getResponses().getBankInfo().getTaxNumber());
                                else
                                    profileUpdate.setTaxNumber("");

                                if (response.body().getResponses().getBankInfo().getAccountType() != null)
                                    profileUpdate.setAccountType(response.body().getResponses().getBankInfo().getAccountType().toString());
                                else
                                    profileUpdate.setAccountType("");

                                if (response.body().getResponses().getBankInfo().getPayrollAccount() != null)
                                    profileUpdate.setPayrollAccount(response.body().getResponses().getBankInfo().getPayrollAccount());
                                else
                                    profileUpdate.setPayrollAccount("");

                            } else {
                                profileUpdate.setBankBranch("");
                                profileUpdate.setBankCode("");
                                profileUpdate.setTaxNumber("");
                                profileUpdate.setPayrollAccount("");
                            }

                            if (response.body().getResponses().getGrade() != null)
                                profileUpdate.setGrade(response.body().getResponses().getGrade());
                            else
                                profileUpdate.setGrade("");

                            if (response.body().getResponses().getTaxStatus() != null)
                                profileUpdate.setTaxStatus(response.body().getResponses().getTaxStatus());
                            else
                                profileUpdate.setTaxStatus("");

                            // When the spouse object is missing, only birth place, birth date, job
                            // and email are cleared; name, address, id and mobile keep their
                            // stored values.
                            if (response.body().getResponses().getSpouse() != null) {
                                if (response.body().getResponses().getSpouse().getSpouseName() != null)
                                    profileUpdate.setSpouseName(response.body().getResponses().getSpouse().getSpouseName().toString());
                                else
                                    profileUpdate.setSpouseName("");
                                if (response.body().getResponses().getSpouse().getSpouseBirthPlace() != null)
                                    profileUpdate.setSpouseBirthPlace(response.body().getResponses().getSpouse().getSpouseBirthPlace());
                                else
                                    profileUpdate.setSpouseBirthPlace("");
                                if (response.body().getResponses().getSpouse().getSpouseAddress() != null)
                                    profileUpdate.setSpouseAddress(response.body().getResponses().getSpouse().getSpouseAddress().toString());
                                else
                                    profileUpdate.setSpouseAddress("");
                                if (response.body().getResponses().getSpouse().getSpouseBirthDate() != null)
                                    profileUpdate.setSpouseBirthDate(response.body().getResponses().getSpouse().getSpouseBirthDate());
                                else
                                    profileUpdate.setSpouseBirthDate("");
                                if (response.body().getResponses().getSpouse().getSpouseId() != null)
                                    profileUpdate.setSpouseId(response.body().getResponses().getSpouse().getSpouseId().toString());
                                else
                                    profileUpdate.setSpouseId("");
                                if (response.body().getResponses().getSpouse().getSpouseJob() != null)
                                    profileUpdate.setSpouseJob(response.body().getResponses().getSpouse().getSpouseJob());
                                else
                                    profileUpdate.setSpouseJob("");
                                if (response.body().getResponses().getSpouse().getSpouseMobile() != null)
                                    profileUpdate.setSpouseMobile(response.body().getResponses().getSpouse().getSpouseMobile().toString());
                                else
                                    profileUpdate.setSpouseMobile("");
                                if (response.body().getResponses().getSpouse().getSpouseEmail() != null)
                                    profileUpdate.setSpouseEmail(response.body().getResponses().getSpouse().getSpouseEmail());
                                else
                                    profileUpdate.setSpouseEmail("");
                            } else {
                                profileUpdate.setSpouseBirthPlace("");
                                profileUpdate.setSpouseBirthDate("");
                                profileUpdate.setSpouseJob("");
                                profileUpdate.setSpouseEmail("");
                            }

                            if(response.body().getResponses().getPositionCode() != null)
                                profileUpdate.setPositionCode(response.body().getResponses().getPositionCode());
                            else
                                profileUpdate.setPositionCode("");

                            if(response.body().getResponses().getLevel() != null)
                                profileUpdate.setLevel(response.body().getResponses().getLevel());
                            else
                                profileUpdate.setLevel("");

                            String fullName = response.body().getResponses().getFullName() != null ? response.body().getResponses().getFullName() : "";
                            String nickName = response.body().getResponses().getNickname() != null ? response.body().getResponses().getNickname() : "";

                            profileUpdate.setFullName(fullName);
                            profileUpdate.setNickname(nickName);

                            // A null or empty address list clears both fields. Otherwise, each
                            // entry of type home or ktp writes its geolocation, a later entry of
                            // the same type overwrites an earlier one, and a type absent from the
                            // list leaves its field unchanged.
                            if(response.body().getResponses().getAddresses() != null){
                                if(!response.body().getResponses().getAddresses().isEmpty()){
                                    for(int i = 0; i < response.body().getResponses().getAddresses().size(); i++) {
                                        if(response.body().getResponses().getAddresses().get(i).getType().equals("home"))
                                            profileUpdate.setHomeAddress(response.body().getResponses().getAddresses().get(i).getGeoLocation());
                                        if (response.body().getResponses().getAddresses().get(i).getType().equals("ktp"))
                                            profileUpdate.setKtpAddress(response.body().getResponses().getAddresses().get(i).getGeoLocation());
                                    }
                                } else {
                                    profileUpdate.setHomeAddress("");
                                    profileUpdate.setKtpAddress("");
                                }

                            } else {
                                profileUpdate.setHomeAddress("");
                                profileUpdate.setKtpAddress("");
                            }

                            // Committed before the dialog is shown, so the saved row is visible to
                            // other Realm readers.
                            realm.commitTransaction();
                            final String titleText = "Your Data Is Up To Date !";
                            AlertDialogs.showProfileUpdateDialog(getActivity(), titleText);

                            // Chained inside the update branch, so family data is refreshed only
                            // when the employee number changed.
                            Call<FamilyResponse> familyCall = service.getFamilyList(apiToken);
                            familyCall.enqueue(new Callback<FamilyResponse>() {
                                @Override
                                public void onResponse(Call<FamilyResponse> call, Response<FamilyResponse> response) {
                                    // The same closed-Realm guard as the outer callback, because
                                    // this response can also arrive after onDestroy.
                                    if (realm.isClosed()) {
                                        return;
                                    }
                                    if(response.isSuccessful()){
                                        List<FamilyMember> familyMemberList = response.body().getResponses().getData();

                                        // An empty family list leaves the existing Item rows in
                                        // place.
                                        if(!familyMemberList.isEmpty()){
                                            RealmResults<Item> familyData = realm.where(Item.class).findAll();

                                            // Existing rows are deleted in their own transaction.
                                            // A placeholder with position 0 and label " - " is
                                            // inserted first, then one row per member with the
                                            // member id as position and the name as label.
                                            realm.beginTransaction();
                                            familyData.deleteAllFromRealm();
                                            realm.commitTransaction();

                                            try {
                                                realm.beginTransaction();
                                                Item item = realm.createObject(Item.class);
                                                item.updatePosition(0);
                                                item.updateLabel(" - ");

                                                realm.commitTransaction();

                                                // Each member is saved in its own transaction, so a
                                                // failure partway through keeps the rows inserted
                                                // before it.
                                                for (int i = 0; i < familyMemberList.size(); i++) {
                                                    realm.beginTransaction();
                                                    Item familyItem = realm.createObject(Item.class);
                                                    familyItem.updatePosition(familyMemberList.get(i).getId());
                                                    familyItem.updateLabel(familyMemberList.get(i).getName());

                                                    realm.commitTransaction();
                                                }

                                            } catch (NullPointerException e) {
                                                // Cancels the transaction still open when a null
                                                // value aborts the loop, so realm is not left inside
                                                // a transaction.
                                                if (realm.isInTransaction()) realm.cancelTransaction();
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            errorMessageBuilder = new StringBuilder();

                                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                            String parsedText = parseErrorMessage(jsonObject.toString()).replace("{", "");
                                            parsedText = parsedText.replace("}", "");
                                            parsedText = parsedText.replace("\"", "");

                                            Toast.makeText(getActivity(), "error get data family : " + Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                                        } catch (JSONException | IOException e) {
                                            e.printStackTrace();
                                            Toast.makeText(getActivity(), "error get data family : " + response.code(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<FamilyResponse> call, Throwable t) {

                                }
                            });

                        }

                    } else {
                        // 404, 500 and 429 show fixed texts; any other code is parsed from the
                        // error body.
                        switch (response.code()) {
                            case 404:
                                Toast.makeText(getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
                                break;
                            case 500:
                                Toast.makeText(getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                                break;
                            case 429:
                                Toast.makeText(getActivity(), "Too Many Attempts", Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                try {
                                    errorMessageBuilder = new StringBuilder();

                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    String parsedText = parseErrorMessage(jsonObject.toString()).replace("{", "");
                                    parsedText = parsedText.replace("}", "");
                                    parsedText = parsedText.replace("\"", "");

                                    Toast.makeText(getActivity(), "Error get data employee update : " + Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                                } catch (JSONException | IOException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getActivity(), "Error get data employee update : " + response.code(), Toast.LENGTH_SHORT).show();
                                }
                                break;
                        }

                    }
                }
                @Override
                public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                    // A network failure only shows a toast, and the local profile is left
                    // unchanged.
                    Toast.makeText(getActivity(), "Error get data approval , please reopen this page", Toast.LENGTH_SHORT).show();
                }
            });

    }

    /**
     * Load number of incoming notifications
     */
    public void loadBadgeCount() {
        Call<DashboardResponse> call = badgeApi.getHeaderNotifInfo(apiToken);
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.isSuccessful()) {
                    int badgeCount;
                    int todoCount;

                    badgeCount = response.body().getResponses().getNotificationCount();
                    todoCount = response.body().getResponses().getTodoListCount();

                    todoBadgeCount = badgeCount;

                    // Zero sets the counter to "0" and hides the whole to-do block; any other
                    // value shows it with that number.
                    if (todoCount == 0) {
                        todoCountText.setText("0");
                        todoLayout.setVisibility(View.GONE);
                    } else {
                        todoLayout.setVisibility(View.VISIBLE);
                        todoCountText.setText(String.valueOf(todoCount));
                    }

                    loadMainMenu();
                } else {
                    try {
                        errorMessageBuilder = new StringBuilder();

                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String parsedText = parseErrorMessage(jsonObject.toString()).replace("{", "");
                        parsedText = parsedText.replace("}", "");
                        parsedText = parsedText.replace("\"", "");

                        Toast.makeText(getActivity(), "error get badge : " + Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "error get badge : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Load todo list data
     */
    void loadTodoList() {
        // The layout manager is set before the request on every call, always on the same recycler.
        todoRecycler.setLayoutManager(linearLayoutManager);

        final Call<TodoResponse> call = todoApi.getTodoList("GET", apiToken, "1", "subject", "");
        call.enqueue(new Callback<TodoResponse>() {
            @Override
            public void onResponse(Call<TodoResponse> call, Response<TodoResponse> response) {
                if(response.isSuccessful()){
                    List<TodoItem> todoItemList = response.body().getResponses().getData();

                    // An empty list leaves the current adapter in place, so items from an earlier
                    // load stay on screen.
                    if(!todoItemList.isEmpty()){
                        TodoAdapter2 todoAdapter = new TodoAdapter2(todoItemList, getActivity(), doneStatusId, todoStatusId);
                        todoRecycler.setAdapter(todoAdapter);
                    }

                } else {
                    try {
                        errorMessageBuilder = new StringBuilder();

                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String parsedText = parseErrorMessage(jsonObject.toString()).replace("{", "");
                        parsedText = parsedText.replace("}", "");
                        parsedText = parsedText.replace("\"", "");

                        Toast.makeText(getActivity(), "error get todo : " + Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "error get todo : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

                }

            }

            @Override
            public void onFailure(Call<TodoResponse> call, Throwable t) {

            }
        });

    }

    void loadTodoStatusIds() {

            final Call<ParameterResponse> call = generalApi.getGlobalParamList(
                    "GET",
                    apiToken,
                    "1",
                    "param_type, param_code, param_name, param_description",
                    "todo",
                    "created_at",
                    "desc");
            call.enqueue(new Callback<ParameterResponse>() {
                @Override
                public void onResponse(Call<ParameterResponse> call, Response<ParameterResponse> response) {
                    if (response.isSuccessful()) {
                        List<Parameter> parameterList = response.body().getResponses().getParameters();

                        for(int i = 0; i < response.body().getResponses().getParameters().size(); i++) {
                            if (parameterList.get(i).getParamCode().equals("TODO")) {
                                int todoId = parameterList.get(i).getId();

                                todoPreferencesEditor.putInt("todo_id_todo", todoId);
                                // commit writes to the preferences file synchronously, once for
                                // each matched entry.
                                todoPreferencesEditor.commit();

                                todoStatusId = todoId;
                            } else if (parameterList.get(i).getParamCode().equals("DONE")) {
                                int doneId = parameterList.get(i).getId();

                                todoPreferencesEditor.putInt("todo_id_done", doneId);
                                todoPreferencesEditor.commit();

                                doneStatusId = doneId;
                            }
                        }

                    } else {
                        try {
                            errorMessageBuilder = new StringBuilder();

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String parsedText = parseErrorMessage(jsonObject.toString()).replace("{", "");
                            parsedText = parsedText.replace("}", "");
                            parsedText = parsedText.replace("\"", "");

                            Toast.makeText(getActivity(), "error get todo global param : " + Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "error get todo global param : " + response.code(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void onFailure(Call<ParameterResponse> call, Throwable t) {
                    // Prints the failure and shows a retry toast; the status ids keep their
                    // previous values.
                    System.out.println("_RR error getTodoParam : " + t.toString());

                    Toast.makeText(getActivity(), "Error internet connection, try again", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * Load leave chart trend data
     */
    void loadLeaveChart() {

            final Call<app.hr.model4.EmployeeResponse> call = leaveChartApi.getDashboard(apiToken);
            call.enqueue(new Callback<app.hr.model4.EmployeeResponse>() {
                @Override
                public void onResponse(Call<app.hr.model4.EmployeeResponse> call, Response<app.hr.model4.EmployeeResponse> response) {

                    if (response.isSuccessful()) {
                        try {
                            // A balance of 1 or less takes "Day" and anything larger takes "Days":
                            // "0.5" shows 0.5 Day and "3" shows 3 Days. A missing balance object
                            // shows "0 Day".
                            if (Double.parseDouble(response.body().getResponses().getLeaveBalance().getLeaveBalance()) <= 1) {
                                leaveRemainingText.setText(response.body().getResponses().getLeaveBalance().getLeaveBalance() + " Day");
                            } else {
                                leaveRemainingText.setText(response.body().getResponses().getLeaveBalance().getLeaveBalance() + " Days");
                            }
                        } catch (NullPointerException e) {
                            leaveRemainingText.setText("0 Day");
                        }

                        // The entry lists start empty on each response, so bars from an earlier
                        // response do not pile up; the count and label lists are replaced by the
                        // response's lists just below.
                        leaveOfAbsenceCounts = new ArrayList<>();
                        leaveCounts = new ArrayList<>();
                        attendanceCounts = new ArrayList<>();
                        overtimeCounts = new ArrayList<>();
                        chartLabels = new ArrayList<>();
                        leaveOfAbsenceEntries = new ArrayList<>();
                        leaveEntries = new ArrayList<>();
                        attendanceEntries = new ArrayList<>();
                        overtimeEntries = new ArrayList<>();

                        chartLabels = response.body().getResponses().getLabels();
                        leaveOfAbsenceCounts = response.body().getResponses().getLeaveChart().getLeaveAbsence();
                        leaveCounts = response.body().getResponses().getLeaveChart().getLeave();
                        attendanceCounts = response.body().getResponses().getAttendanceChart().getAttendance();
                        overtimeCounts = response.body().getResponses().getAttendanceChart().getOvertime();

                        // One bar per label in each series at x = i + 1. Example: three labels
                        // give bars at x 1, 2 and 3, and each count list is read at indices 0 to
                        // 2.
                        for (int i = 0; i < chartLabels.size(); i++) {
                            leaveOfAbsenceEntries.add(new BarEntry(i + 1, leaveOfAbsenceCounts.get(i), chartLabels.get(i)));
                            leaveEntries.add(new BarEntry(i + 1, leaveCounts.get(i), chartLabels.get(i)));
                            attendanceEntries.add(new BarEntry(i + 1, attendanceCounts.get(i), chartLabels.get(i)));
                            overtimeEntries.add(new BarEntry(i + 1, overtimeCounts.get(i), chartLabels.get(i)));
                        }

                        // In each chart, the first series is cyan and the second is yellow: leave
                        // and attendance are cyan, leave of absence and overtime are yellow.
                        IBarDataSet leaveOfAbsenceBarDataSet = new BarDataSet(leaveOfAbsenceEntries, "Leave Of Absence");
                        ((BarDataSet) leaveOfAbsenceBarDataSet).setColor(getResources().getColor(R.color.md_yellow_700));
                        leaveOfAbsenceBarDataSet.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                        IBarDataSet leaveBarDataSet = new BarDataSet(leaveEntries, "Leave");
                        ((BarDataSet) leaveBarDataSet).setColor(getResources().getColor(R.color.md_cyan_700));
                        leaveBarDataSet.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                        IBarDataSet attendanceBarDataSet = new BarDataSet(attendanceEntries, "Attendance");
                        ((BarDataSet) attendanceBarDataSet).setColor(getResources().getColor(R.color.md_cyan_700));
                        attendanceBarDataSet.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                        IBarDataSet overtimeBarDataSet = new BarDataSet(overtimeEntries, "Overtime");
                        ((BarDataSet) overtimeBarDataSet).setColor(getResources().getColor(R.color.md_yellow_700));
                        overtimeBarDataSet.setValueTextColor(getResources().getColor(R.color.md_grey_900));

                        // The order of data sets decides the order within each group: leave before
                        // leave of absence, attendance before overtime.
                        List<IBarDataSet> leaveDataSets = new ArrayList<>();
                        leaveDataSets.add(leaveBarDataSet);
                        leaveDataSets.add(leaveOfAbsenceBarDataSet);

                        List<IBarDataSet> attendanceDataSets = new ArrayList<>();
                        attendanceDataSets.add(attendanceBarDataSet);
                        attendanceDataSets.add(overtimeBarDataSet);

                        BarData leaveTrendData = new BarData(leaveDataSets);
                        BarData attendanceTrendData = new BarData(attendanceDataSets);

                        // Bar width is part of the group-width sum used by groupBars below.
                        attendanceTrendData.setBarWidth(0.4f);
                        leaveTrendData.setBarWidth(0.4f);

                        leaveChart.setData(leaveTrendData);

                        XAxis leaveTrendXaxis = leaveChart.getXAxis();
                        leaveTrendXaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        leaveTrendXaxis.setTextColor(Color.BLACK);
                        leaveTrendXaxis.setDrawGridLines(true);


                        // Rebuilt from the current labels, so both formatters use this response's
                        // labels.
                        chartLabelArray = new String[chartLabels.size()];
                        chartLabelArray = chartLabels.toArray(chartLabelArray);

                        // Maps the x value back to a label: x 1 gives label 0 and x 3 gives label
                        // 2.
                        leaveTrendXaxis.setValueFormatter((value, axis) -> chartLabelArray[(int) (value - 1)]);

                        leaveTrendXaxis.setTextSize(10);


                        // At most 12 x units are visible at once; wider data scrolls.
                        leaveChart.setVisibleXRangeMaximum(12);
                        leaveChart.setScaleMinima(0, 6);
                        leaveChart.getDescription().setEnabled(false);

                        // groupBars(0.5, 0.2, 0) makes each group 2 × (0.4 + 0) + 0.2 = 1.0 units
                        // wide, starting at 0.5. The first group spans 0.5 to 1.5 and is centered
                        // on x 1, where its label is formatted.
                        leaveChart.groupBars(0.5f, 0.2f, 0f);
                        leaveChart.invalidate();

                        // The attendance chart repeats the leave chart's setup with the attendance
                        // and overtime series.
                        attendanceChart.setData(attendanceTrendData);

                        XAxis attendanceTrendXaxis = attendanceChart.getXAxis();
                        attendanceTrendXaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        attendanceTrendXaxis.setTextColor(Color.BLACK);
                        attendanceTrendXaxis.setDrawGridLines(true);

                        attendanceTrendXaxis.setValueFormatter((value, axis) -> chartLabelArray[(int) (value - 1)]);

                        attendanceTrendXaxis.setTextSize(10);


                        attendanceChart.setVisibleXRangeMaximum(12);
                        attendanceChart.setScaleMinima(0, 6);
                        attendanceChart.getDescription().setEnabled(false);

                        attendanceChart.groupBars(0.5f, 0.2f, 0f);
                        attendanceChart.invalidate();

                    } else {
                        try {
                            errorMessageBuilder = new StringBuilder();

                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String parsedText = parseErrorMessage(jsonObject.toString()).replace("{", "");
                            parsedText = parsedText.replace("}", "");
                            parsedText = parsedText.replace("\"", "");

                            Toast.makeText(getActivity(), "error get dashboard data : " + Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                        } catch (JSONException | IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getActivity(), "error get dashboard data : " + response.code(), Toast.LENGTH_SHORT).show();
                        }

                    }

                }

                @Override
                public void onFailure(Call<app.hr.model4.EmployeeResponse> call, Throwable t) {
                    System.out.println("_RR error getchart : " + t.toString());
                    Toast.makeText(getActivity(), "Error internet connection, try again", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * Display details of submission for approval
     */
    void showApprovalMenu(){
        Dialog submissionMenu = new Dialog(Objects.requireNonNull(getActivity()));

        View alertView = getLayoutInflater().inflate(R.layout.show_submision_menu, null);
        submissionMenu.setContentView(alertView);

        Window window = submissionMenu.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RecyclerView closeMenuButton = submissionMenu.findViewById(R.id.rv_menu_submission);
        TextView approvalMenuText = submissionMenu.findViewById(R.id.textView11);
        ImageView closeButton = submissionMenu.findViewById(R.id.close_todo);

        approvalMenuText.setText(languageStrings.getApprovalLabel() == null ? "Approval" :
                languageStrings.getApprovalLabel());

        if(!approvalMenuItems.isEmpty()){

            MenuAdapter menuAdapter = new MenuAdapter(approvalMenuItems, getActivity(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            closeMenuButton.setLayoutManager(gridLayoutManager);
            closeMenuButton.setAdapter(menuAdapter);

        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submissionMenu.dismiss();
            }
        });

        // Cancelable, so back presses and outside taps close it, as does the close icon.
        submissionMenu.setCancelable(true);
        submissionMenu.show();
    }

    /**
     * Display details of submission submenus
     */
    void showSubmissionMenu(){
        Dialog submissionMenu = new Dialog(Objects.requireNonNull(getActivity()));

        View alertView = getLayoutInflater().inflate(R.layout.show_submision_menu, null);
        submissionMenu.setContentView(alertView);

        Window window = submissionMenu.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final RecyclerView closeMenuButton = submissionMenu.findViewById(R.id.rv_menu_submission);
        TextView submissionMenuText = submissionMenu.findViewById(R.id.textView11);
        ImageView closeButton = submissionMenu.findViewById(R.id.close_todo);

        submissionMenuText.setText(languageStrings.getSubmissionLabel() == null ? "Submission" :
                languageStrings.getSubmissionLabel());

        if(!submissionMenuItems.isEmpty()){

            SubmissionMenuAdapter menuAdapter = new SubmissionMenuAdapter(submissionMenuItems, getActivity(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            closeMenuButton.setLayoutManager(gridLayoutManager);
            closeMenuButton.setAdapter(menuAdapter);

        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submissionMenu.dismiss();
            }
        });

        submissionMenu.setCancelable(true);
        submissionMenu.show();
    }

    void showMessage(String message) {
    }
}

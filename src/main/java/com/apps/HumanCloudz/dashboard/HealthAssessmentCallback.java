/*
 * Handles the health assessment list response for DashboardFragment, reading and writing the
 * fragment's package-visible fields directly. A non-empty list builds a dialog that lists the
 * items. If any item is MANDATORY, the callback sets SelectionNewActivity.assessmentStatus to
 * "assessment" and hides the close link. The dialog is shown only when the profile's stored health
 * assessment date differs from the request date. An empty list stores the request date instead,
 * and HealthAssessmentDismissListener stores it as well when the close link is tapped.
 */
package com.apps.HumanCloudz.dashboard;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.SelectionNewActivity;
import com.apps.HumanCloudz.adapter.assessment.HealthAssessmentMenuAdapter;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import app.healthassessment.HealthAssessmentResponse;

import io.realm.RealmQuery;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HealthAssessmentCallback implements Callback<HealthAssessmentResponse> {
    final DashboardFragment fragment;
    /**
     * Formatter and date from loadHealthAssessment; the date is the time the request was sent.
     */
    final SimpleDateFormat format;
    final Date date;

    HealthAssessmentCallback(DashboardFragment fragment, SimpleDateFormat format, Date date) {
        this.fragment = fragment;
        this.format = format;
        this.date = date;
    }

    @Override
    public void onResponse(Call<HealthAssessmentResponse> call, Response<HealthAssessmentResponse> response) {
        // DashboardFragment.onDestroy closes realm; an answer that arrives later is dropped.
        if (fragment.realm.isClosed()) {
            return;
        }
        if (response.isSuccessful()) {
            if (!response.body().getResponses().isEmpty()) {
                // A new dialog replaces the field on every non-empty response; onComplete and the
                // close link act on the most recent one.
                fragment.healthAssessmentDialog = new Dialog(Objects.requireNonNull(fragment.getActivity()));

                View alertView = fragment.getLayoutInflater().inflate(R.layout.show_health_assessment_quest, null);
                fragment.healthAssessmentDialog.setContentView(alertView);

                Window window = fragment.healthAssessmentDialog.getWindow();
                Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final RecyclerView rvHealthAssessmentQuestions = (RecyclerView) fragment.healthAssessmentDialog.findViewById(R.id.rv_menu_submission);
                TextView tvHealthAssessmentMenuText = (TextView) fragment.healthAssessmentDialog.findViewById(R.id.textView11);
                // In this layout close_todo is a TextView, drawn underlined like a link.
                TextView tvCloseHealthAssessmentDialog = (TextView) fragment.healthAssessmentDialog.findViewById(R.id.close_todo);

                tvCloseHealthAssessmentDialog.setPaintFlags(tvCloseHealthAssessmentDialog.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                tvHealthAssessmentMenuText.setText(fragment.languageStrings.getAssessmentLabel() == null ? "Assessment" : fragment.languageStrings.getAssessmentLabel());

                HealthAssessmentMenuAdapter hma = new HealthAssessmentMenuAdapter(response.body().getResponses(), fragment.getActivity(), fragment);
                rvHealthAssessmentQuestions.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                rvHealthAssessmentQuestions.setAdapter(hma);

                // The status is reset and then set again if any item is MANDATORY. Example: codes
                // OPTIONAL and MANDATORY give "assessment" and hide the close link; codes that are
                // all OPTIONAL keep "not_assessment" and show it.
                SelectionNewActivity.assessmentStatus = "not_assessment";
                boolean is_any_no_assessment_exist = true;

                for (int i = 0; i < response.body().getResponses().size(); i++) {
                    if (response.body().getResponses().get(i).getTypeAssessmentCode().equals("MANDATORY")) {
                        SelectionNewActivity.assessmentStatus = "assessment";
                        is_any_no_assessment_exist = false;
                    }
                }

                if (!is_any_no_assessment_exist) {
                    tvCloseHealthAssessmentDialog.setVisibility(View.GONE);
                }

                tvCloseHealthAssessmentDialog.setOnClickListener(new HealthAssessmentDismissListener(this));

                // The dialog is not cancelable, so with the close link hidden it can only be
                // closed through the fragment's onComplete.
                fragment.healthAssessmentDialog.setCancelable(false);

                RealmQuery<EmployeeProfile> employeeProfileQuery = fragment.realm.where(EmployeeProfile.class);
                employeeProfileQuery.equalTo("id", 1);
                fragment.employeeProfile = employeeProfileQuery.findFirst();

                // Compares yyyy-MM-dd strings. If the stored date equals the request date, the
                // dialog is built and the status is set, but the dialog is not shown.
                if (!fragment.employeeProfile.getHealthAssessmentDate().equals(format.format(date)))
                    fragment.healthAssessmentDialog.show();
            } else {
                // With no items returned, the request date is stored on the profile row with id 1,
                // inside a transaction.
                fragment.realm.beginTransaction();

                RealmQuery<EmployeeProfile> employeeProfileQuery = fragment.realm.where(EmployeeProfile.class);
                employeeProfileQuery.equalTo("id", 1);
                EmployeeProfile employeeProfile = employeeProfileQuery.findFirst();

                employeeProfile.setHealthAssessmentDate(format.format(date));

                fragment.realm.commitTransaction();
            }
        } else {
            // 404, 500 and 429 show fixed texts; other codes go through the fragment's error-body
            // parser after resetting its builder.
            switch (response.code()) {
                case 404:
                    Toast.makeText(fragment.getActivity(), "Url Not Found", Toast.LENGTH_SHORT).show();
                    break;
                case 500:
                    Toast.makeText(fragment.getActivity(), "Server Error", Toast.LENGTH_SHORT).show();
                    break;
                case 429:
                    Toast.makeText(fragment.getActivity(), "Too Many Attempts", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    try {
                        fragment.errorMessageBuilder = new StringBuilder();

                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        String parsedText = fragment.parseErrorMessage(jsonObject.toString()).replace("{", "");
                        parsedText = parsedText.replace("}", "");
                        parsedText = parsedText.replace("\"", "");

                        Toast.makeText(fragment.getActivity(), "Error get data health assessment : " + Html.fromHtml(parsedText).toString(), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                        Toast.makeText(fragment.getActivity(), "Error get data health assessment : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<HealthAssessmentResponse> call, Throwable t) {

    }
}

/*
 * Loads one shift request by the "id" extra, shows its date and code in read-only fields and its
 * detail rows in a RecyclerView, and resubmits it from the submit menu item. The GET callback
 * stores the detail list that submit later reads. Submit turns each detail into four multipart
 * text parts with indexed keys and sends them with the token, the method "PUT", the date and the
 * request id. A successful edit closes the activity; failures only show a toast.
 */
package com.apps.HumanCloudz;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.SelectedEmployeeAdapter;
import com.apps.HumanCloudz.listener.Marker;
import com.humancloudz.hci.R;

import app.employee4.ShiftRequestDetail;
import app.employee4.ShiftRequestResponse;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditShiftRequest extends AppCompatActivity implements Marker {

    EditText shiftNumberInput, shiftDateInput;
    RecyclerView shiftList;
    SharedPreferences prefs;
    /**
     * apiToken is an empty string when none is stored; shiftRequestId is sent both in the fetch
     * and as the id part of the edit.
     */
    String apiToken, shiftRequestId;
    Bundle extras;
    LinearLayoutManager layoutManager;
    WeldaVioApi shiftService;
    ProgressBar progressBar;
    List<ShiftRequestDetail> shiftDetails;
    /**
     * Form parts keyed as shift_request_detail[i][field]; these maps live for the whole activity,
     * and each submit rewrites the keys for indexes 0 to size minus one.
     */
    LinkedHashMap<String, RequestBody> employeeIdParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> shiftNumberParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> requestIdParts = new LinkedHashMap<>();
    LinkedHashMap<String, RequestBody> dateRangeParts = new LinkedHashMap<>();
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Rebuilt on each submit; only their latest values are sent.
     */
    RequestBody shiftNumberBody;
    RequestBody employeeIdBody;
    RequestBody shiftRequestIdBody;
    RequestBody dateRangeBody;
    RequestBody tokenBody;
    RequestBody dateBody;
    RequestBody emptyBody;
    RequestBody methodBody;
    RequestBody idBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shift_request);
        getSupportActionBar().setTitle("Edit Shift Request");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        shiftNumberInput = findViewById(R.id.et_shift_number_edit);
        shiftDateInput = findViewById(R.id.et_shift_date_edit);
        // Both fields only display values from the server and cannot be edited, so the submitted
        // date is the loaded one.
        shiftDateInput.setClickable(false);
        shiftDateInput.setFocusable(false);
        shiftNumberInput.setFocusable(false);
        shiftNumberInput.setClickable(false);
        shiftList = findViewById(R.id.lv_shift_request_edit);
        progressBar = findViewById(R.id.pb_shift_request_edit);
        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        shiftService = WeldaVioApiFactory.create(this);
        extras = getIntent().getExtras();
        // The "id" extra is required, as it is read straight from the extras bundle.
        shiftRequestId = extras.getString("id");
        layoutManager = new LinearLayoutManager(this);
        progressBar.setVisibility(View.VISIBLE);
        // The HTTP method name is passed as an argument alongside the token and id.
        shiftService.getShiftRequest(apiToken, "GET", shiftRequestId).enqueue(new Callback<ShiftRequestResponse>() {
            @Override
            public void onResponse(Call<ShiftRequestResponse> call, Response<ShiftRequestResponse> response) {
                if (response.isSuccessful()) {
                    // shiftDetails stays null until this branch runs. A submit tapped earlier
                    // sends nothing.
                    shiftDetails = response.body().getResponse().getShiftRequestDetails();
                    SelectedEmployeeAdapter adapter = new SelectedEmployeeAdapter(shiftDetails, EditShiftRequest.this);
                    shiftList.setLayoutManager(layoutManager);
                    shiftList.setAdapter(adapter);
                    // The date text shown here is the value later sent as the date part.
                    shiftDateInput.setText(response.body().getResponse().getShiftRequestDate());
                    shiftNumberInput.setText(response.body().getResponse().getShiftRequestCode());
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Code and message are joined with no separator, e.g. 404 and "Not Found" show
                    // as "404Not Found".
                    Toast.makeText(EditShiftRequest.this, response.code()+response.message(), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ShiftRequestResponse> call, Throwable t) {
                Toast.makeText(EditShiftRequest.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("daw", "onFailure: "+t.getMessage());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_edit_submit:
                if (shiftDetails == null) {
                    break;
                }
                // With two details each map gets two entries, e.g.
                // shift_request_detail[0][id_employee] and shift_request_detail[1][id_employee].
                for (int i = 0; i < shiftDetails.size(); i++){
                    // The employee id and shift request id are turned to text with toString, so
                    // both must be non-null; the shift number goes through String.valueOf.
                    employeeIdBody = RequestBody.create(MediaType.parse("text/plain"), shiftDetails.get(i).getIdEmployee().toString());
                    employeeIdParts.put("shift_request_detail[" + i + "][id_employee]", employeeIdBody);
                    Log.d("value", String.valueOf(shiftDetails.get(i).getIdShiftRequest()));
                    shiftNumberBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(shiftDetails.get(i).getIdShiftNumber()));
                    shiftNumberParts.put("shift_request_detail[" + i + "][id_shift_number]", shiftNumberBody);
                    shiftRequestIdBody = RequestBody.create(MediaType.parse("text/plain"), shiftDetails.get(i).getIdShiftRequest().toString());
                    requestIdParts.put("shift_request_detail[" + i + "][id_shift_request]", shiftRequestIdBody);
                    // The range is the two dates joined by " - ", e.g. start "A" and end "B" give
                    // "A - B".
                    String startEnd = shiftDetails.get(i).getStartDate() + " - " + shiftDetails.get(i).getEndDate();
                    dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), startEnd);
                    dateRangeParts.put("shift_request_detail[" + i + "][date_range]", dateRangeBody);
                }
                tokenBody = RequestBody.create(MediaType.parse("text/plain"), apiToken);
                // The method name travels as a text part, and the blank part fills the fifth
                // argument of editShiftRequest.
                methodBody = RequestBody.create(MediaType.parse("text/plain"), "PUT");
                emptyBody = RequestBody.create(MediaType.parse("text/plain"), "");
                dateBody = RequestBody.create(MediaType.parse("text/plain"), shiftDateInput.getText().toString());
                idBody = RequestBody.create(MediaType.parse("text/plain"), shiftRequestId);
                // Each map's keys already name their field and index, so all detail rows go out in
                // this one request.
                shiftService.editShiftRequest(methodBody, tokenBody, idBody, dateBody,
                        emptyBody, employeeIdParts, requestIdParts, shiftNumberParts, dateRangeParts)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    Toast.makeText(EditShiftRequest.this, "data has been edited", Toast.LENGTH_SHORT).show();
                                    // Only a successful response closes the screen; otherwise the
                                    // loaded data stays and submit can be tapped again.
                                    EditShiftRequest.this.finish();
                                } else {
                                    Toast.makeText(EditShiftRequest.this, "Something wrong", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Toast.makeText(EditShiftRequest.this, "No internet access", Toast.LENGTH_SHORT).show();
                            }
                        });
        }
        // Every item, submit included, ends with the superclass call; home has already called
        // finish.
        return super.onOptionsItemSelected(item);
    }
}

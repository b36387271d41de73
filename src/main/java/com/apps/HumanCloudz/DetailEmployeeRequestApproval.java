/*
 * Shows one employee request, read-only, from its launching intent. The applicant name and request
 * code fill two text fields, and a list of detail rows, passed inside a nested bundle, feeds a
 * RecyclerView through RequestDetailAdapter. Nothing is fetched or saved here.
 */
package com.apps.HumanCloudz;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.RequestDetailAdapter;
import com.google.android.material.textfield.TextInputEditText;
import com.humancloudz.hci.R;

import app.approval.EmployeeRequestDetail;

import java.util.ArrayList;
import java.util.Objects;

public class DetailEmployeeRequestApproval extends AppCompatActivity {

    TextInputEditText requestDetailInput;
    TextInputEditText applicantNameInput;
    RecyclerView requestList;
    ArrayList<EmployeeRequestDetail> employees;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_employee_request_approval);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("View detail employee request");

        requestDetailInput = findViewById(R.id.et_employee_request_detail);
        applicantNameInput = findViewById(R.id.et_applicant_name);
        requestList = findViewById(R.id.rv_request_employee_approval);

        // The detail rows sit in the bundle extra "EmployeeDetail" under the key "EmployeeBundle";
        // the caller must supply that bundle.
        Bundle intent = getIntent().getBundleExtra("EmployeeDetail");
        String name = Objects.requireNonNull(getIntent().getExtras()).getString("ApplicantName","");
        String request_text = Objects.requireNonNull(getIntent().getExtras().getString("EmployeeRequestCode", ""));
        applicantNameInput.setText(name);
        requestDetailInput.setText(request_text);
        // The cast is unchecked, so every element must be an EmployeeRequestDetail or the
        // adapter's reads will fail.
        employees = (ArrayList<EmployeeRequestDetail>) intent.getSerializable("EmployeeBundle");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RequestDetailAdapter adapter = new RequestDetailAdapter(employees, this);
        requestList.setLayoutManager(layoutManager);
        requestList.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity and then falls through to the superclass call, whose result
        // is returned.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

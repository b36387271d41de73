/*
 * Shows the attendance log entries for one date. The entries arrive as a serializable list in the
 * launching intent, along with the date text. A RecyclerView lists the entries when there are any,
 * and a no-data image is shown in its place when the list is empty.
 */
package com.apps.HumanCloudz.Activity.AbsenceBreakTime.History;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.attendance.AttendanceLogAdapter;
import com.humancloudz.hci.R;

import java.util.ArrayList;

import m.attendance.AttendanceLog;

public class HistoryAbsenceLogActivity extends AppCompatActivity {

    ImageView backButton;
    RecyclerView logRecyclerView;
    LinearLayoutManager layoutManager;
    /**
     * This initial empty list is replaced in onCreate by the list from the intent.
     */
    ArrayList<AttendanceLog> logDetails = new ArrayList<>();
    TextView dateText;
    ImageView noDataImage;

    String attendanceDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_absence_log);

        Intent intent = getIntent();
        // The caller must put an ArrayList of AttendanceLog under "logDetailArrayList". The cast
        // is unchecked, so a different element type would only fail later, inside the adapter.
        logDetails= (ArrayList<AttendanceLog>) intent.getSerializableExtra("logDetailArrayList");
        attendanceDate = intent.getStringExtra("attendance_date");



        backButton = findViewById(R.id.back_button);
        logRecyclerView = findViewById(R.id.rv_log_history);
        dateText = findViewById(R.id.date_absence);
        noDataImage = (ImageView) findViewById(R.id.image_no_data);

        // The date string is shown exactly as it was sent, without any formatting.
        dateText.setText(attendanceDate);
        layoutManager = new LinearLayoutManager(this);
        backButton.setOnClickListener(view -> {
            finish();
        });

        // The layout manager and adapter are attached only when the list has entries. With an
        // empty list the RecyclerView stays hidden and has no adapter.
        if (!logDetails.isEmpty()) {

            logRecyclerView.setVisibility(View.VISIBLE);
            noDataImage.setVisibility(View.GONE);
            AttendanceLogAdapter logAdapter = new AttendanceLogAdapter(logDetails, this);
            logRecyclerView.setLayoutManager(layoutManager);
            logRecyclerView.setAdapter(logAdapter);
        } else {
            logRecyclerView.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
        }
    }

}

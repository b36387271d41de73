/*
 * Lets the user pick an employee from a list fetched from the server and narrowed by a search box.
 * onCreate shows a progress bar, requests the list with an empty query, and fills the ListView
 * through EmployeeAdapter when the reply arrives. Each text change and each submit in the search
 * box sends the same request with the box's current query, and every successful reply replaces
 * employees and the adapter.
 */
package com.apps.HumanCloudz;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.HumanCloudz.adapter.EmployeeAdapter;
import com.humancloudz.hci.R;

import java.util.List;

import app.employee.Employee;
import app.employee.EmployeeResponse;
import app.shift5.WeldaVioApi;
import app.shift5.WeldaVioApiFactory;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class ChoiceEmployeeActivity extends AppCompatActivity {

    WeldaVioApi employeeService;
    SharedPreferences prefs;
    String apiToken;
    ListView employeeList;
    SearchView searchView;
    ProgressBar progressBar;
    /**
     * Holds the list last shown, replaced on each successful reply.
     */
    List<Employee> employees;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_employee);
        getSupportActionBar().setTitle("Select Employee");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Locks the screen to portrait, so turning the device does not recreate the activity and
        // resend the request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        employeeList = (ListView) findViewById(R.id.lv_employee_shift);
        searchView = (SearchView) findViewById(R.id.srch_history_spl);
        employeeService = WeldaVioApiFactory.create(this);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_choice_employee);
        progressBar.setVisibility(View.VISIBLE);

        prefs = getSharedPreferences("HCIPref", MODE_PRIVATE);
        // The token comes from the "HCIPref" store; an empty string is sent when none is saved.
        apiToken = prefs.getString("api_token", "");

        // The arguments are "GET", the token, "1", a comma-separated column list, the query (empty
        // here, so no narrowing), a column name and "desc".
        employeeService.getEmployeeList("GET", apiToken, "1", "employee_code, employee_name", "", "employee.created_at", "desc").enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                progressBar.setVisibility(View.GONE);
                // The bar is hidden first so it goes away even when an error reply or an empty
                // body is dropped here; in that case the list keeps its previous content.
                if (!response.isSuccessful() || response.body() == null) return;
                employees = response.body().getResponses().getItems();
                // A new adapter is built for each reply instead of updating the old one.
                EmployeeAdapter adapter = new EmployeeAdapter(employees, ChoiceEmployeeActivity.this);
                employeeList.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ChoiceEmployeeActivity.this, "No internet access", Toast.LENGTH_SHORT).show();

            }


        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                progressBar.setVisibility(View.VISIBLE);
                // searchView.getQuery() gives the same text as s, the submitted query.
                employeeService.getEmployeeList("GET", apiToken, "1", "employee_code, employee_name", searchView.getQuery().toString(), "employee.created_at", "desc").enqueue(new Callback<EmployeeResponse>() {
                    @Override
                    public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {

                        progressBar.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) return;
                        employees = response.body().getResponses().getItems();
                        EmployeeAdapter adapter = new EmployeeAdapter(employees, ChoiceEmployeeActivity.this);
                        employeeList.setAdapter(adapter);

                    }

                    @Override
                    public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ChoiceEmployeeActivity.this, "no internet access", Toast.LENGTH_SHORT).show();
                    }
                });
                // Returning false lets the SearchView carry out its default submit action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // One request is sent per text change, and replies are applied in the order they
                // arrive, so a slower reply to an older query can replace a newer list.
                progressBar.setVisibility(View.VISIBLE);
                employeeService.getEmployeeList("GET", apiToken, "1", "employee_code, employee_name", searchView.getQuery().toString(), "employee.created_at", "desc").enqueue(new Callback<EmployeeResponse>() {
                    @Override
                    public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {

                        progressBar.setVisibility(View.GONE);
                        if (!response.isSuccessful() || response.body() == null) return;
                        employees = response.body().getResponses().getItems();
                        EmployeeAdapter adapter = new EmployeeAdapter(employees, ChoiceEmployeeActivity.this);
                        employeeList.setAdapter(adapter);

                    }

                    @Override
                    public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(ChoiceEmployeeActivity.this, "no internet access", Toast.LENGTH_SHORT).show();
                    }
                });
                return false;
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the activity.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}

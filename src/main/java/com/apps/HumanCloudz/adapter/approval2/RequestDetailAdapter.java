/*
 * Binds a list of PayrollAdjustment2 entries into card_request_employee_detail rows. The
 * constructor sets Realm's default configuration, loads the CloudRecord with id 1, detaches a copy
 * of it and closes the Realm before returning. Every bind then reads captions from that unmanaged
 * copy and values from the item's employee. Each holder caches its row's views.
 */
package com.apps.HumanCloudz.adapter.approval2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.hr4.PayrollAdjustment2;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;

/**
 * Shows one card per PayrollAdjustment2 with the employee's code, name, department and job level.
 * Captions come from the CloudRecord in labels, with English defaults.
 */
public class RequestDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied. getItemCount reads its size, so it must be non-null.
     */
    ArrayList<PayrollAdjustment2> items;
    /**
     * Closed at the end of the constructor, so this instance cannot be queried afterwards.
     */
    Realm realm;
    CloudRecord labels;

    public RequestDetailAdapter(ArrayList<PayrollAdjustment2> items, Context context) {
        this.items = items;
        // Realm.init must precede building the configuration. Setting it here replaces the
        // process-wide default, and deleteRealmIfMigrationNeeded wipes the database when the
        // schema changes.
        Realm.init(context);
        RealmConfiguration.Builder realmConfigurationBuilder = new RealmConfiguration.Builder();
        realmConfigurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigurationBuilder.build());
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> check = realm.where(CloudRecord.class);
        check.equalTo("id", 1);
        // Every bind reads captions from labels, so this query must return a record.
        labels = check.findFirst();
        // The record is copied out of Realm because the Realm is closed two lines later, and
        // reading a managed object after close throws. If no record is found, labels stays null.
        if (labels != null) {
            labels = realm.copyFromRealm(labels);
        }
        // Releases the instance opened above. All later reads go through the detached copy.
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RequestDetailViewHolder detailHolder = (RequestDetailViewHolder) holder;

        // getEmployee(), and the employee's getDepartment() and getPosition(), must all be
        // non-null, or binding throws.
        detailHolder.employeeCodeText.setText(items.get(position).getEmployee().getCode());
        detailHolder.employeeNameText.setText(items.get(position).getEmployee().getName());
        detailHolder.departmentText.setText(items.get(position).getEmployee().getDepartment().getDepartmentName());
        detailHolder.jobLevelText.setText(items.get(position).getEmployee().getPosition().getName());

        // Each caption uses the record's text when non-null and an English default otherwise. A
        // null labels record throws NullPointerException on the first bind.
        detailHolder.jobLevelLabel.setText(labels.getPositionLabel() == null ? "Position" : labels.getPositionLabel());
        detailHolder.employeeCodeLabel.setText(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel());
        detailHolder.employeeCodeLabel.setText(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel());
        detailHolder.employeeNameLabel.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
        detailHolder.departmentLabel.setText(labels.getDepartmentLabel() == null ? "Department" : labels.getDepartmentLabel());

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View outletView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_request_employee_detail, parent, false);
        return new RequestDetailViewHolder(outletView);
    }

    private class RequestDetailViewHolder extends RecyclerView.ViewHolder {
        TextView employeeCodeText;
        TextView employeeNameText;
        TextView departmentText;
        TextView jobLevelText;
        TextView jobLevelLabel;
        TextView employeeCodeLabel;
        TextView employeeNameLabel;
        TextView departmentLabel;

        public RequestDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            employeeCodeText = (TextView)itemView.findViewById(R.id.tv_employee_code_request_detail);
            employeeNameText = (TextView)itemView.findViewById(R.id.tv_employee_name_request_detail);
            departmentText = (TextView)itemView.findViewById(R.id.tv_department_request_detail);
            jobLevelText = (TextView)itemView.findViewById(R.id.tv_job_level_request_detail);
            // The view with id lang_job_level receives the Position caption. Its value view shows
            // the employee's position name.
            jobLevelLabel = (TextView)itemView.findViewById(R.id.lang_job_level);
            employeeCodeLabel = (TextView)itemView.findViewById(R.id.lang_employee_code);
            employeeNameLabel = (TextView)itemView.findViewById(R.id.lang_employee_name);
            departmentLabel = (TextView)itemView.findViewById(R.id.lang_department);
        }
    }
}

/*
 * Lists employee requests as tappable cards and opens a details screen for the one tapped. The
 * constructor loads caption texts from the CloudRecord with id 1 in the default Realm, as a
 * detached copy that outlives the closed Realm. Each bind writes five captions with English
 * fallbacks and five request values, then installs a click listener on the card. A tap packs the
 * request's id, code, applicant name, detail list and approval list into an Intent and starts the
 * details activity for a result with request code 1, so the hosting Activity receives the outcome
 * in onActivityResult.
 */
package com.apps.HumanCloudz.adapter.approvalcard;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.approval.EmployeeRequest;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class EmployeeRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EmployeeRequest> items;
    /**
     * An Activity rather than a plain Context, because the tap handler calls
     * startActivityForResult on it.
     */
    Activity activity;
    Realm realm;
    CloudRecord labels;

    public EmployeeRequestAdapter(List<EmployeeRequest> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);
        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord found = query.findFirst();
        // The copy stays usable after the close below. A missing record leaves labels null.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmployeeRequestViewHolder employeeRequestViewHolder = (EmployeeRequestViewHolder) holder;

        // Each caption uses the stored text when it is non-null and the fixed English text
        // otherwise.
        employeeRequestViewHolder.requestCodeLabel.setText(labels.getLangEmployeeRequestCode()== null ? "Employee Request Code" : labels.getLangEmployeeRequestCode());
        employeeRequestViewHolder.employeeCodeLabel.setText(labels.getLangEmployeeCode()== null ? "Employee Code" : labels.getLangEmployeeCode());
        employeeRequestViewHolder.employeeNameLabel.setText(labels.getLangEmployeeName()== null ? "Employee Name" : labels.getLangEmployeeName());
        employeeRequestViewHolder.departmentLabel.setText(labels.getLangDepartment()== null ? "Department" : labels.getLangDepartment());
        employeeRequestViewHolder.workLocationLabel.setText(labels.getLangWorkLocation()== null ? "Work Location" : labels.getLangWorkLocation());


    // Values are read from the item at the bound position at the time of the bind.
    employeeRequestViewHolder.requestCodeView.setText(items.get(position).getEmployeeRequestCode());
        employeeRequestViewHolder.employeeCodeView.setText(items.get(position).getApplicantCode());
        employeeRequestViewHolder.employeeNameView.setText(items.get(position).getApplicantName());
        employeeRequestViewHolder.departmentView.setText(items.get(position).getDepartmentName());
        employeeRequestViewHolder.workLocationView.setText(items.get(position).getOfficeName());

        // A new listener is set on every bind, replacing the one left by the card's previous item.
        employeeRequestViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, EmployeeRequestApprovalDetailsActivity.class);
                // Both lists are copied into ArrayLists, which are Serializable, so putExtra takes
                // the Serializable overload. Their elements must also be serializable for the
                // extras to be written.
                ArrayList documentApprovalArrayList = new ArrayList<>(items.get(position).getDocumentApprovals());
                ArrayList employeeRequestDetailArrayList = new ArrayList<>(items.get(position).getEmployeeRequestDetails());

                // The id travels as a String, so the receiver reads it with getStringExtra under
                // the key id_employee.
                intent.putExtra("id_employee", items.get(position).getId().toString());
                intent.putExtra("EmployeeRequestCode", items.get(position).getEmployeeRequestCode());
                intent.putExtra("ApplicantName", items.get(position).getApplicantName());
                intent.putExtra("employeeRequestDetail", employeeRequestDetailArrayList);
                intent.putExtra("documentApprovals", documentApprovalArrayList);

                // Request code 1 identifies this launch when the result returns to the activity.
                activity.startActivityForResult(intent, 1);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View approvalCard = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_employee_request_approval_new, parent, false);
        return new EmployeeRequestViewHolder(approvalCard);
    }

    private class EmployeeRequestViewHolder extends RecyclerView.ViewHolder {

        TextView requestCodeView;
        TextView employeeCodeView;
        TextView employeeNameView;
        TextView departmentView;
        TextView workLocationView;
        CardView cardView;

        TextView requestCodeLabel;
        TextView employeeCodeLabel;
        TextView employeeNameLabel;
        TextView departmentLabel;
        TextView workLocationLabel;
        public EmployeeRequestViewHolder(View itemView) {
            super(itemView);
            requestCodeView = (TextView) itemView.findViewById(R.id.tv_employee_request_code);
            employeeCodeView = (TextView) itemView.findViewById(R.id.tv_employee_code_request);
            employeeNameView = (TextView) itemView.findViewById(R.id.tv_employee_name_request);
            departmentView = (TextView) itemView.findViewById(R.id.tv_employee_department_request);
            workLocationView = (TextView) itemView.findViewById(R.id.tv_work_location_request);
            ImageButton imageButton = (ImageButton) itemView.findViewById(R.id.btn_menu_employee_request);
            // The card view is what each bind attaches the tap listener to.
            cardView =  (CardView) itemView.findViewById(R.id.card_action);


            requestCodeLabel = (TextView) itemView.findViewById(R.id.lang_employe_request_code);
            employeeCodeLabel = (TextView) itemView.findViewById(R.id.lang_employee_code);
            employeeNameLabel = (TextView) itemView.findViewById(R.id.lang_employe_name);
            departmentLabel = (TextView) itemView.findViewById(R.id.lang_departement);
            workLocationLabel = (TextView) itemView.findViewById(R.id.lang_work_location);


        }
    }


}

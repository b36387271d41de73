/*
 * Lists resignation requests awaiting approval, one card each with the employee's name and code,
 * department and job level, and effective date. A tap on a card packs the request's fields and a
 * copy of its document approvals into an Intent and starts ResignationApprovalDetailsActivity for
 * a result with request code 1, so the hosting activity gets the outcome in its onActivityResult.
 * The constructor also sets the default Realm configuration and opens and closes an instance
 * around a query for the record with id 1.
 */
package com.apps.HumanCloudz.adapter.approval3;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ResignationModule.ResignationApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.resign.ResignRequest;

public class ResignationApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ResignRequest> items;
    /**
     * Must be an Activity rather than any Context, because startActivityForResult is called on it.
     */
    Activity activity;
    Realm realm;

    public ResignationApprovalAdapter(List<ResignRequest> items, Activity activity) {
        this.items = items;
        this.activity = activity;

        // Realm.init must come before building the configuration; this replaces the process-wide
        // default one, and deleteRealmIfMigrationNeeded drops the stored file instead of failing
        // on a schema mismatch.
        Realm.init(activity);

        RealmConfiguration.Builder realmBuilder = new RealmConfiguration.Builder();
        realmBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmBuilder.build());

        realm = Realm.getDefaultInstance();

        RealmQuery<CloudRecord> result = realm.where(CloudRecord.class);
        result.equalTo("id", 1);

        CloudRecord cloudRecord = result.findFirst();
        realm.close();

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final ResignationApprovalViewHolder resignViewHolder = (ResignationApprovalViewHolder) holder;

        resignViewHolder.employeeName.setText(this.items.get(position).getEmployeeName());
        resignViewHolder.employeeCode.setText(this.items.get(position).getEmployeeCode());
        // Example: department "Finance" and level "Staff" show as "Finance , Staff"; a null part
        // prints as "null" through string concatenation.
        resignViewHolder.departmentName.setText(this.items.get(position).getDepartmentName() + " , " + this.items.get(position).getJobLevelName());
        resignViewHolder.approvalDate.setText(this.items.get(position).getEffectiveDate());

        // The listener is set again on every bind, so a reused card opens the request it shows now
        // and not an earlier one.
        resignViewHolder.actionCard.setOnClickListener(v -> {

            // Copying into an ArrayList lets putExtra take it as a Serializable; writing the extra
            // only works if each approval element is Serializable too.
            ArrayList pelvaTraArrayList = new ArrayList<>(items.get(position).getDocumentApprovals());

            Intent i = new Intent(activity, ResignationApprovalDetailsActivity.class);
            i.putExtra("employee_code", items.get(position).getEmployeeCode());
            i.putExtra("employee_name", items.get(position).getEmployeeName());
            // These keys are what the details activity has to read, spelled exactly as here.
            i.putExtra("departement_name", items.get(position).getDepartmentName());
            i.putExtra("level_name", items.get(position).getJobLevelName());
            // getId() must not be null, since toString() is called on it.
            i.putExtra("id_resign", items.get(position).getId().toString());
            i.putExtra("date_resign", items.get(position).getEffectiveDate());
            i.putExtra("reason_resign", items.get(position).getReason());
            i.putExtra("status_resign", items.get(position).getApproveStatusName());
            i.putExtra("documentApprovals", pelvaTraArrayList);
            // Request code 1 identifies this launch when the result comes back to the activity.
            activity.startActivityForResult(i, 1);

        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View rootView = inflater.inflate(R.layout.card_resign_approval_new, viewGroup, false);

        // The holder type created here is what onBindViewHolder casts to.
        return (RecyclerView.ViewHolder) new ResignationApprovalViewHolder(rootView);
    }

    private class ResignationApprovalViewHolder extends RecyclerView.ViewHolder {

        TextView employeeName;
        TextView employeeCode;
        TextView departmentName;
        TextView approvalDate;
        CardView actionCard;

        ResignationApprovalViewHolder(View itemView) {

            super(itemView);

            employeeName = (TextView) itemView.findViewById(R.id.tv_employee_name_approver);
            employeeCode = (TextView) itemView.findViewById(R.id.tv_employee_code_approver);
            departmentName = (TextView) itemView.findViewById(R.id.tv_departement_approver);
            approvalDate = (TextView) itemView.findViewById(R.id.tv_date_approver);
            // The card's click listener is replaced on each bind.
            actionCard = (CardView) itemView.findViewById(R.id.card_action);

        }

    }

}

/*
 * Lists profile-update requests for an approver, showing applicant name, code, department with
 * level, and date, and opening the approval detail screen on tap. Paging uses a placeholder footer
 * kept as the last item. showProgress appends a blank EmployeeUpdate and sets progressShown, and
 * getItemViewType draws it as a spinner. After setShowRetry(true, …) it draws a retry area that
 * calls the RefreshListener, and hideProgress removes the footer before a new page is added. The
 * constructor sets the default Realm configuration and opens and closes one instance.
 */
package com.apps.HumanCloudz.adapter.db;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileApprovalActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.hr.approval.EmployeeUpdate;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class UpdateApproverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean progressShown = false;
    private boolean showRetry = false;
    /**
     * Receives onRefresh from the retry footer; the constructor takes the approval activity in
     * this role.
     */
    private RefreshListener listener;
    private List<EmployeeUpdate> items = new ArrayList<>();
    Activity activity;

    Realm realm;


    public UpdateApproverAdapter(UpdateProfileApprovalActivity listener, Activity activity) {
        this.activity = activity;
        this.listener = listener;

        // Sets the default Realm configuration for the process; a schema mismatch deletes the
        // local file instead of failing.
        Realm.init(activity);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord labels = query.findFirst();
        realm.close();

    }

    public void showProgress() {
        progressShown = true;
        // The blank EmployeeUpdate is drawn as the footer only while it is last and progressShown
        // is true.
        addItem(new EmployeeUpdate());
    }

    public void hideProgress() {
        progressShown = false;
        // Removes the last item, whatever it is, so this must follow showProgress; on an empty
        // list getItem(-1) throws IndexOutOfBoundsException.
        int position = items.size() - 1;
        EmployeeUpdate item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 items and progress shown, position 3 is the footer; after hideProgress
        // every position is type 0.
        return (position == items.size() - 1 && progressShown) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int holderType = getItemViewType(position);
        switch (holderType) {
            case 0:
                final ApproverViewHolder approverViewHolder = (ApproverViewHolder) holder;

                approverViewHolder.employeeName.setText(items.get(position).getApplicantName());
                approverViewHolder.employeeCode.setText(items.get(position).getApplicantCode());
                // Joins department and level with " , ", so Finance and Staff give "Finance ,
                // Staff"; a null part prints as "null".
                approverViewHolder.department.setText(items.get(position).getDepartmentName() + " , " + items.get(position).getLevelName());
                approverViewHolder.date.setText(items.get(position).getDate());

                // A fresh listener replaces the previous row's one on each bind.
                approverViewHolder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ArrayList copies let putExtra take the Serializable overload; their
                        // elements must be Serializable too.
                        ArrayList documentApprovalModels = new ArrayList<>(items.get(position).getDocumentApprovals());
                        ArrayList employeeUpdateDetails = new ArrayList<>(items.get(position).getEmployeeUpdateDetail());

                        Intent intent = new Intent(activity, UpdateProfileApprovalDetailsActivity.class);
                        intent.putExtra("employee_name", items.get(position).getApplicantName());
                        intent.putExtra("employee_code", items.get(position).getApplicantCode());
                        intent.putExtra("department", items.get(position).getDepartmentName());
                        intent.putExtra("level", items.get(position).getLevelName());
                        // toString() is called on getUpdateId(), so each item needs a non-null id;
                        // the detail screen receives it as a String.
                        intent.putExtra("id_update_profile", items.get(position).getUpdateId().toString());
                        intent.putExtra("date_update_profile", items.get(position).getDate());
                        intent.putExtra("office_name_update_profile", items.get(position).getOfficeName());
                        intent.putExtra("documentApprovals", documentApprovalModels);
                        intent.putExtra("employeeUpdateDetail", employeeUpdateDetails);
                        // Request code 1 identifies this result in the host activity's
                        // onActivityResult.
                        activity.startActivityForResult(intent, 1);

                    }
                });

                break;

            case 1:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // While showRetry is true, the footer shows the tap area and hides the spinner.
                // Otherwise the spinner shows and the tap area is gone.
                if (showRetry) {
                    progressViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.tapLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        View viewItem;
        // Only types 0 and 1 come from getItemViewType, so holder is always set.
        switch (viewType) {
            case 0:
                viewItem = inflater.inflate(R.layout.card_update_approver_new, parent, false);
                holder = new ApproverViewHolder(viewItem);
                break;

            case 1:
                viewItem = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new ProgressViewHolder(viewItem);
                break;
        }

        return holder;
    }

    public void addItem(EmployeeUpdate item) {
        items.add(item);
        // Notifies just the appended position, leaving existing rows bound.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<EmployeeUpdate> items) {
        // The parameter shadows the field, so this walks the given page, one insert notification
        // per item.
        for (EmployeeUpdate item : items)
            addItem(item);
    }


    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.load_more_progress);
            tapLayout = v.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // tapping the footer retries loading the next page
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    // Clears the showRetry flag before asking the listener for the next page.
                    setShowRetry(false, null);
                    listener.onRefresh();
                    break;
            }
        }
    }

    public EmployeeUpdate getItem(int position) {
        return items.get(position);
    }

    public void setShowRetry(boolean showRetry, String message) {
        this.showRetry = showRetry;
        // Rebinds only the last position, the footer while progress is shown.
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadComplete() {

    }


    private static class ApproverViewHolder extends RecyclerView.ViewHolder {
        TextView employeeName, employeeCode, department, date;
        CardView card;

        public ApproverViewHolder(View itemView) {
            super(itemView);
            employeeName = itemView.findViewById(R.id.tv_employee_name_approver);
            employeeCode = itemView.findViewById(R.id.tv_employee_code_approver);
            department = itemView.findViewById(R.id.tv_departement_approver);
            date = itemView.findViewById(R.id.tv_date_approver);
            card = itemView.findViewById(R.id.card_action);
        }

    }
}

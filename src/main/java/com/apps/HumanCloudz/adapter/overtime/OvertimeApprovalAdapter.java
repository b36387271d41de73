/*
 * Feeds a paginated list of overtime requests awaiting approval into a RecyclerView, with a footer
 * row that loads the next page. showLoadMore appends an empty Overtime as a placeholder and sets
 * loadingMore so that the last position binds as the footer. hideLoadMore clears the flag and
 * drops the last item. The footer shows a spinner or a tap-to-load layout according to
 * progressVisible, and a tap resets it to the spinner and calls the RefreshListener. Tapping a
 * request card opens OvertimeApprovalDetailsActivity for a result, with the request's fields as
 * extras, and the constructor also sets Realm's default configuration.
 */
package com.apps.HumanCloudz.adapter.overtime;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeApprovalActivity;
import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeApprovalDetailsActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.hr.model.Overtime;

public class OvertimeApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and grown only through addItem.
     */
    private List<Overtime> items;
    Realm realm;
    Activity activity;
    private RefreshListener listener;
    private boolean loadingMore = false;
    private boolean progressVisible = false;

    /**
     * The activity argument doubles as the RefreshListener for the footer, while activity launches
     * the details screen.
     */
    public OvertimeApprovalAdapter(OvertimeApprovalActivity refreshListener, Activity activity) {

        this.listener = refreshListener;
        this.activity = activity;
        items = new ArrayList<>();

        // Sets Realm's process-wide default configuration, which wipes stored data on a schema
        // change instead of migrating it. It then opens and closes the default instance.
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord labels = query.findFirst();
        realm.close();
    }

    public void showLoadMore() {
        loadingMore = true;
        addItem(new Overtime());
    }

    /**
     * Removes whatever item is last, so call it while the placeholder is still last and before
     * appending the next page. On an empty list, getItem(-1) throws.
     */
    public void hideLoadMore() {
        loadingMore = false;
        int position = items.size() - 1;

        Overtime item = getItem(position);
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
        // With 3 items and loadingMore set, position 2 binds as the footer and positions 0 and 1
        // as request cards.
        return (position == items.size() - 1 && loadingMore) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0: {
                OvertimeViewHolder overtimeHolder = (OvertimeViewHolder) holder;

                overtimeHolder.employeeNameText.setText(items.get(position).getEmployeeName());
                overtimeHolder.employeeCodeText.setText(items.get(position).getEmployeeCode());
                overtimeHolder.departmentText.setText(items.get(position).getDepartmentName() + " , " + items.get(position).getLevelName());
                overtimeHolder.overtimeNameText.setText(items.get(position).getOvertimeTypeName());
                overtimeHolder.dateText.setText(items.get(position).getOvertimeDate());

                // The click handler reads the request at the position used for this bind.
                overtimeHolder.actionCard.setOnClickListener(v -> {

                    // The approvals are copied into an ArrayList so they can travel as the single
                    // documentApprovals extra.
                    ArrayList data = new ArrayList<>(items.get(position).getDocumentApprovals());

                    Intent intent = new Intent(activity, OvertimeApprovalDetailsActivity.class);
                    intent.putExtra("id_overtime", items.get(position).getId().toString());
                    intent.putExtra("employee_code", items.get(position).getEmployeeCode());
                    intent.putExtra("employee_name", items.get(position).getEmployeeName());


                    intent.putExtra("level_name", items.get(position).getLevelName());
                    intent.putExtra("departement_name", items.get(position).getDepartmentName());
                    intent.putExtra("overtime_type", items.get(position).getOvertimeTypeName());
                    intent.putExtra("overtime_date", items.get(position).getOvertimeDate());
                    // The holiday flag, the minutes and the extra-meal flag arrive as strings
                    // through toString, so each of them must be non-null here.
                    intent.putExtra("overtime_is_holiday", items.get(position).getIsHoliday().toString());
                    intent.putExtra("overtime_calc_type", items.get(position).getOvertimeCalcTypeName());
                    // Hours are passed with their own type, unlike the minutes, which are
                    // converted to a string.
                    intent.putExtra("overtime_hours", items.get(position).getOvertimeHour());
                    intent.putExtra("overtime_minute", items.get(position).getOvertimeMinute().toString());
                    intent.putExtra("overtime_is_extra_meal", items.get(position).getIsExtraMealFee().toString());
                    intent.putExtra("overtime_desc", items.get(position).getOvertimeDescription());
                    intent.putExtra("overtime_employee_backup_name", items.get(position).getEmployeeBackupName());
                    intent.putExtra("documentApprovals", data);
                    // Request code 1 lets the calling activity recognise the result coming back
                    // from the details screen.
                    activity.startActivityForResult(intent, 1);
                });
                break;
            }
            case 1: {
                // This case only occurs at the last position while loadingMore is set.
                ProgressViewHolder loadingVh = (ProgressViewHolder) holder;
                if (progressVisible) {
                    loadingVh.tapLayout.setVisibility(View.VISIBLE);
                    loadingVh.progressBar.setVisibility(View.GONE);
                } else {
                    loadingVh.tapLayout.setVisibility(View.GONE);
                    loadingVh.progressBar.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, but getItemViewType only returns those
        // two.
        RecyclerView.ViewHolder holder = null;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:
                View userHold = inflater.inflate(R.layout.card_overtime_letter_approver_new, parent, false);
                holder = new OvertimeViewHolder(userHold);
                break;
            case 1:
                View loadingHold = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new ProgressViewHolder(loadingHold);
                break;
        }
        return holder;
    }

    public void addItem(Overtime item) {
        items.add(item);
        // Each item gets its own insert notification, so a page of n items sends n notifications.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<Overtime> item) {
        for (Overtime data : item) {
            addItem(data);
        }
    }

    public Overtime getItem(int position) {
        return items.get(position);
    }

    public void setProgressVisible(boolean progressVisible, String tap_to_load) {
        this.progressVisible = progressVisible;
        // Only the last position is refreshed, so just the footer rebinds in its new mode.
        notifyItemChanged(items.size() - 1);
    }

    public void onLoadComplete() {

    }

    private class OvertimeViewHolder extends RecyclerView.ViewHolder {

        TextView employeeNameText;
        TextView employeeCodeText;
        TextView departmentText;
        TextView overtimeNameText;
        TextView dateText;
        CardView actionCard;

        OvertimeViewHolder(View view) {
            super(view);

            employeeNameText = view.findViewById(R.id.tv_employee_name_approver);
            employeeCodeText = view.findViewById(R.id.tv_employee_code_approver);
            departmentText = view.findViewById(R.id.tv_departement_approver);
            overtimeNameText = view.findViewById(R.id.tv_overtime_name);
            dateText = view.findViewById(R.id.tv_date_approver);
            actionCard = view.findViewById(R.id.card_action);

        }
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ProgressBar progressBar;
        LinearLayout tapLayout;

        ProgressViewHolder(View view) {
            super(view);

            progressBar = view.findViewById(R.id.load_more_progress);
            tapLayout = view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.linearLayout_tap) {
                // Switches the footer back to the spinner before asking the listener for the next
                // page.
                setProgressVisible(false, null);

                listener.onRefresh();
            }
        }
    }

}

/*
 * Lists overtime requests as cards and can end the list with a load-more row showing a progress
 * bar or a tap-to-retry area. addLoadMoreItem appends a placeholder Overtime and sets hasLoadMore,
 * so getItemViewType reports the last position as type 1 and onCreateViewHolder inflates the
 * progress card for it. removeLoadMoreItem clears the flag and drops the last item. The retry row
 * calls setRetryVisible and then onRefresh on the history activity. Captions come from the label
 * record with id 1, read once from Realm in the constructor, and tapping a card opens the detail
 * activity with the row's fields as extras.
 */
package com.apps.HumanCloudz.adapter.overtime;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeFormHistoryActivity;
import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeFormHistoryDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import app.overtime.Overtime;

public class OvertimeHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the real rows and, while hasLoadMore is set, one placeholder at the end. Rows are only
     * added through addItem, so RecyclerView is notified of each insertion.
     */
    private List<Overtime> items = new ArrayList<>();
    private RefreshListener refreshListener;
    /**
     * True while the last item is the load-more placeholder; getItemViewType reads it.
     */
    private boolean hasLoadMore = false;
    /**
     * Chooses what the load-more row shows when bound: the retry area when true, the progress bar
     * when false.
     */
    private boolean showRetry = false;

    Activity activity;
    Realm realm;
    CloudRecord labels;

    /**
     * The history activity doubles as the refresh listener. The second argument supplies the
     * context for Realm, colours and the detail intent.
     */
    public OvertimeHistoryAdapter(OvertimeFormHistoryActivity overtimeFormHistoryActivity, Activity activity) {
        refreshListener = overtimeFormHistoryActivity;
        this.activity = activity;

        // Same Realm start-up as the other adapters: a process-wide default configuration that
        // deletes the file on a schema change, then a detached copy of label record 1 so close()
        // can follow at once. labels is null when that record is absent.
        Realm.init(activity);

        RealmConfiguration.Builder configurationBuilder = new RealmConfiguration.Builder();
        configurationBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(configurationBuilder.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord record = query.findFirst();
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    /**
     * The empty Overtime must stay last. Items added after it would push it up, and the newest
     * real row would then be typed as the load-more row.
     */
    public void addLoadMoreItem() {
        hasLoadMore = true;
        addItem(new Overtime());
    }

    public void resetLoadMore() {}

    /**
     * Removes whatever is last, which is the placeholder only if nothing was appended after
     * addLoadMoreItem. The flag is cleared first, so no position is typed as load-more afterwards.
     */
    public void removeLoadMoreItem() {
        hasLoadMore = false;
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

    // view type 1 is the load-more row at the end of the list
    @Override
    public int getItemViewType(int position) {
        // Example: with three real rows plus the placeholder, size is 4 and only position 3 is
        // type 1. After removeLoadMoreItem, no position is.
        return (position == items.size() -1 && hasLoadMore) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, which matches the type onCreateViewHolder used
        // when building this holder.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                OvertimeViewHolder overtimeViewHolder = (OvertimeViewHolder) holder;

                // Captions are rewritten on every bind from the stored labels, with fixed English
                // text for any null label.
                overtimeViewHolder.employeeCodeLabel.setText(labels.getEmployeeCodeLabel() == null ? "Employee Code" : labels.getEmployeeCodeLabel());
                overtimeViewHolder.employeeNameLabel.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
                overtimeViewHolder.overtimeTypeLabel.setText(labels.getOvertimeTypeLabel() == null ? "Overtime Type" : labels.getOvertimeTypeLabel());
                overtimeViewHolder.holidayLabel.setText(labels.getIsHolidayLabel() == null ? "Is Holiday" : labels.getIsHolidayLabel());
                overtimeViewHolder.calcTypeLabel.setText(labels.getCalcTypeLabel() == null ? "Calc Type" : labels.getCalcTypeLabel());
                overtimeViewHolder.employeeBackupLabel.setText(labels.getEmployeeBackupLabel() == null ? "Employee Backup" : labels.getEmployeeBackupLabel());
                overtimeViewHolder.approverNameLabel.setText(labels.getCurrentApproverNameLabel() == null ? "Current Approver Name" : labels.getCurrentApproverNameLabel());
                overtimeViewHolder.dateLabel.setText(labels.getOvertimeDateLabel() == null ? "Overtime Date" : labels.getOvertimeDateLabel());
                overtimeViewHolder.hoursLabel.setText(labels.getOvertimeHoursLabel() == null ? "Overtime Hours" : labels.getOvertimeHoursLabel());
                overtimeViewHolder.minutesLabel.setText(labels.getOvertimeMinuteLabel() == null ? "Overtime Minute" : labels.getOvertimeMinuteLabel());
                overtimeViewHolder.extraFeeLabel.setText(labels.getIsExtraMealFeeLabel() == null ? "Is Extra Meal Fee" : labels.getIsExtraMealFeeLabel());
                overtimeViewHolder.descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                overtimeViewHolder.statusLabel.setText(labels.getApprovalStatusLabel() == null ? "Approval Status" : labels.getApprovalStatusLabel());

                overtimeViewHolder.employeeCode.setText(items.get(position).getEmployeeCode());
                overtimeViewHolder.employeeName.setText(items.get(position).getEmployeeName());
                overtimeViewHolder.approverName.setText(items.get(position).getCurrentApproverName());
                overtimeViewHolder.date.setText(items.get(position).getOvertimeDate());
                overtimeViewHolder.hours.setText(items.get(position).getOvertimeHour());
                String overtimeMinute;
                try {
                    // If getting or converting the minute value throws a NullPointerException, the
                    // trace is printed and the field shows an empty string.
                    overtimeMinute = items.get(position).getOvertimeMinute().toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    overtimeMinute = "";
                }
                overtimeViewHolder.minutes.setText(overtimeMinute);

                // The flag unboxes to an int: 0 shows No, and any other value, such as 1 or 2,
                // shows Yes. The holiday flag below follows the same rule.
                int extraFee = items.get(position).getIsExtraMealFee();
                if (extraFee == 0){
                    overtimeViewHolder.extraFee.setText("No");
                } else {
                    overtimeViewHolder.extraFee.setText("Yes");
                }
                overtimeViewHolder.overtimeType.setText(items.get(position).getOvertimeTypeName());
                overtimeViewHolder.calcType.setText(items.get(position).getOvertimeCalcTypeName());
                int isHoliday = items.get(position).getIsHoliday();
                if (isHoliday == 0){
                    overtimeViewHolder.holiday.setText("No");
                } else {
                    overtimeViewHolder.holiday.setText("Yes");
                }
                try {
                    // A NullPointerException while filling the backup name blanks the field
                    // instead of leaving a recycled value.
                    overtimeViewHolder.employeeBackup.setText(items.get(position).getEmployeeBackupName());
                } catch (NullPointerException e) {
                    overtimeViewHolder.employeeBackup.setText("");
                }
                overtimeViewHolder.description.setText(items.get(position).getOvertimeDescription());
                // The status text is the approve status code, while the colour below is chosen
                // from the status name.
                overtimeViewHolder.status.setText(items.get(position).getApproveStatusCode());

                //ganti warna status
                String status = items.get(position).getApproveStatusName();
                // Every case sets a colour, so a recycled card never keeps an earlier row's
                // colour. A row named Reject gets text_reject, and a name outside the three cases
                // returns to the original colours saved in the holder.
                switch (status) {
                    case "Pending":
                        overtimeViewHolder.status.setTextColor(
                                ContextCompat.getColor(activity, R.color.text_pending));
                        break;
                    case "Reject":
                        overtimeViewHolder.status.setTextColor(
                                ContextCompat.getColor(activity, R.color.text_reject));
                        break;
                    case "Approved":
                        overtimeViewHolder.status.setTextColor(
                                ContextCompat.getColor(activity, R.color.text_approve));
                        break;
                    default:
                        overtimeViewHolder.status.setTextColor(overtimeViewHolder.defaultStatusColors);
                        break;
                }

                // Tapping packs the row's fields into string extras and opens the detail screen.
                // startActivityForResult delivers its outcome to the activity's onActivityResult
                // with request code 1.
                overtimeViewHolder.card.setOnClickListener(view -> {

                    Intent intent = new Intent(activity, OvertimeFormHistoryDetailActivity.class);
                    // The approvals are wrapped in an ArrayList, which is Serializable, so the
                    // list fits the intent's Serializable extra overload.
                    ArrayList documentApprovals = new ArrayList<>(items.get(position).getDocumentApprovals());

                    intent.putExtra("id_overtime", items.get(position).getId().toString());
                    intent.putExtra("type_overtime", items.get(position).getOvertimeTypeName());
                    intent.putExtra("date_overtime", items.get(position).getOvertimeDate());
                    // Holiday and extra meal fee flags travel as their string form, so 1 becomes
                    // "1", not the Yes or No shown on the card.
                    intent.putExtra("is_holiday_overtime", items.get(position).getIsHoliday().toString());
                    intent.putExtra("is_extra_overtime", items.get(position).getIsExtraMealFee().toString());
                    intent.putExtra("cal_type_overtime", items.get(position).getOvertimeCalcTypeName());
                    intent.putExtra("hour_overtime", items.get(position).getOvertimeHour());
                    String minuteOvertime;
                    try {
                        minuteOvertime = items.get(position).getOvertimeMinute().toString();
                    } catch (NullPointerException e) {
                        minuteOvertime = "";
                    }
                    intent.putExtra("minute_overtime", minuteOvertime);
                    intent.putExtra("desc_overtime", items.get(position).getOvertimeDescription());
                    intent.putExtra("status_approval_overtime", items.get(position).getApproveStatusName());
                    String employeeBackupId;
                    // A missing backup id or name becomes an empty string, so the detail screen
                    // receives both extras on every tap.
                    try {
                        employeeBackupId = items.get(position).getEmployeeBackupId().toString();
                    } catch (NullPointerException e) {
                        employeeBackupId = "";
                    }
                    String employeeName;
                    try {
                        employeeName = items.get(position).getEmployeeBackupName();
                    } catch (NullPointerException e) {
                        employeeName = "";
                    }
                    intent.putExtra("id_employee_backup", employeeBackupId);
                    intent.putExtra("name_employee_backup", employeeName);
                    intent.putExtra("documentApprovals", documentApprovals);

                    activity.startActivityForResult(intent, 1);
                });

            }
            break;

            case 1: {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // Exactly one of the retry area and the progress bar is visible; showRetry decides
                // which.
                if (showRetry) {
                    loadMoreViewHolder.retryLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.retryLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
            }
            break;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a type other than 0 or 1, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                View view = layoutInflater.inflate(R.layout.card_spl_new, parent, false);

                viewHolder = new OvertimeViewHolder(view);
            }
            break;

            case 1: {
                View view = layoutInflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(view);
            }
            break;
        }
        return viewHolder;
    }

    /**
     * Inner rather than static because its click handler needs refreshListener and
     * setRetryVisible. It switches the row back to progress before asking the listener to reload.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout retryLayout;

        LoadMoreViewHolder(View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.load_more_progress);
            retryLayout = itemView.findViewById(R.id.linearLayout_tap);

            retryLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    setRetryVisible(false, null);
                    refreshListener.onRefresh();
                    break;
            }
        }
    }

    /**
     * Static because it needs nothing from the adapter. It looks up every value and caption view
     * once per inflated card, so binding only sets text.
     */
    private static class OvertimeViewHolder extends RecyclerView.ViewHolder {
        TextView employeeCode, employeeName, date, hours, minutes, extraFee, overtimeType, calcType, holiday,
                 description, status, employeeBackup, approverName,
                employeeCodeLabel, employeeNameLabel, overtimeTypeLabel, holidayLabel, calcTypeLabel, employeeBackupLabel, approverNameLabel,
                dateLabel, hoursLabel, minutesLabel, extraFeeLabel, descriptionLabel, statusLabel;
        CardView card;
        ColorStateList defaultStatusColors;

        public OvertimeViewHolder(View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.tv_date_spl);
            hours = itemView.findViewById(R.id.tv_overtime_hours_spl);
            minutes = itemView.findViewById(R.id.tv_overtime_minute_spl);
            extraFee = itemView.findViewById(R.id.tv_overtime_extra_fee_spl);
            description = itemView.findViewById(R.id.tv_description_spl);
            status = itemView.findViewById(R.id.tv_status_spl);
            // Read before any bind changes the colour, giving the default branch of the status
            // switch its restore value.
            defaultStatusColors = status.getTextColors();
            approverName = itemView.findViewById(R.id.tv_approval_name);
            overtimeType = itemView.findViewById(R.id.tv_overtime_type);
            holiday = itemView.findViewById(R.id.tv_holiday);
            calcType = itemView.findViewById(R.id.tv_calc_type);
            employeeBackup = itemView.findViewById(R.id.tv_employee_backup);
            employeeCode = itemView.findViewById(R.id.tv_overtime_employee_code);
            employeeName = itemView.findViewById(R.id.tv_overtime_employee_name);

            dateLabel = itemView.findViewById(R.id.lang_overtime_date);
            hoursLabel = itemView.findViewById(R.id.lang_over_time_hour);
            minutesLabel = itemView.findViewById(R.id.lang_over_time_minut);
            extraFeeLabel = itemView.findViewById(R.id.lang_extra_mealtv);
            descriptionLabel = itemView.findViewById(R.id.lang_description);
            statusLabel = itemView.findViewById(R.id.lang_approval_status);
            employeeCodeLabel = itemView.findViewById(R.id.lang_employee_code);
            employeeNameLabel = itemView.findViewById(R.id.lang_employee_name);
            overtimeTypeLabel = itemView.findViewById(R.id.lang_overtime_type);
            holidayLabel = itemView.findViewById(R.id.lang_holiday);
            calcTypeLabel = itemView.findViewById(R.id.tv_lang_cal_type);
            employeeBackupLabel = itemView.findViewById(R.id.lang_employe_backup);
            approverNameLabel = itemView.findViewById(R.id.lang_approval_name);

            card = itemView.findViewById(R.id.card_action);

        }
    }
    /**
     * Appends one row and notifies its insertion at the new last index; for example, index 4 when
     * the list grows from 4 to 5 items.
     */
    public void addItem(Overtime item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each element is added separately, so RecyclerView receives one insertion notice per element.
     * The parameter shadows the items field.
     */
    public void addItems(List<Overtime> items) {
        for (Overtime item : items) {
            addItem(item);
        }
    }

    /**
     * Returns the row straight from the list, with List.get's bounds checking.
     */
    public Overtime getItem(int position) {
        return items.get(position);
    }
    /**
     * Only the last position is refreshed, which is where the load-more row sits while hasLoadMore
     * is true.
     */
    public void setRetryVisible(boolean show, String retryMessage) {
        showRetry = show;
        notifyItemChanged(items.size() - 1);
    }
}

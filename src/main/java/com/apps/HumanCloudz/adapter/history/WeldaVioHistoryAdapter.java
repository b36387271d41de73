/*
 * Drives the shift switch history list with paging. The owning activity appends pages through
 * addItems and controls the trailing load-more row with showFooter, hideFooter and
 * setProgressVisible. The constructor reads the CloudRecord with id 1 once, as a detached copy,
 * and it supplies the field labels on every history card, with English fallbacks. Each card colors
 * its status text by status name. When tapped, a card opens the history detail screen for a
 * result, passing the request's ids, dates, description, status and approval list as extras.
 * Tapping the footer switches it to its spinner and calls the listener's onRefresh.
 */
package com.apps.HumanCloudz.adapter.history;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioHistoryActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioHistoryDetailActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;

import app.weldavio.WeldaVioRequest;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists shift switch requests on the history screen. The load-more footer is a real entry in items
 * (an empty WeldaVioRequest at the end), so while it is shown, items.size() and every position
 * count it.
 */
public class WeldaVioHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Decides whether the last position is drawn as the footer; showFooter sets it and hideFooter
     * clears it.
     */
    private boolean footerEnabled = false;
    /**
     * When true, the footer shows its tap layout; when false, it shows its spinner (see
     * onBindViewHolder).
     */
    private boolean progressVisible = false;
    /**
     * Opened and closed inside the constructor only.
     */
    Realm realm;
    /**
     * The activity given as the first constructor argument; called when the footer's tap layout is
     * clicked.
     */
    private RefreshListener listener;
    /**
     * The second constructor argument; it builds intents, resolves colors and starts the detail
     * screen.
     */
    private Activity activity;
    /**
     * An unmanaged copy of CloudRecord id 1, or null when no such record was stored.
     */
    CloudRecord labels;
    List<WeldaVioRequest> items = new ArrayList<>();

    public WeldaVioHistoryAdapter(WeldaVioHistoryActivity activity, Activity context){
        this.activity = context;
        this.listener = activity;
        // These calls set a process-wide default configuration. When the schema changes, that
        // configuration deletes the database file rather than migrating it.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord found = query.findFirst();
        // copyFromRealm detaches the record, so labels stays readable after the close on the next
        // line.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    /**
     * The flag is set before appending, so the insert notification already sees the new last row
     * as the footer. To keep the footer last, the activity needs hideFooter before each addItems
     * and showFooter after.
     */
    public void showFooter(){
        footerEnabled = true;
        addItem(new WeldaVioRequest());
    }

    /**
     * Removes the last entry whenever it is non-null. That entry is the blank footer only if
     * showFooter was the last call that appended.
     */
    public void hideFooter(){
        footerEnabled = false;
        int index = items.size()-1;
        if(getItem(index) != null) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public int getItemCount() {
        // The footer entry is counted too, so three loaded requests plus the footer give 4.
        return items == null ? 0 : items.size();
    }

    // 1 marks the load-more footer row, 0 a regular history card
    @Override
    public int getItemViewType(int position) {
        // Example: with items.size() 4 and footerEnabled true, position 3 yields 1 and positions 0
        // to 2 yield 0. With the flag false, all positions yield 0.
        return  (position == items.size() - 1 && footerEnabled)?1 : 0;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        int textApprovCase;
        switch (viewType) {
            case 0:
                HistoryViewHolder MainViewHolder = (HistoryViewHolder) holder;

                // Label texts are the same on every card; a null entry falls back to an English
                // default.
                MainViewHolder.labelShiftDate.setText(labels.getLabelShiftDate() == null ? "Shift Date" : labels.getLabelShiftDate());
                MainViewHolder.labelShiftNumber.setText(labels.getLabelShiftNumber() == null ? "Shift Number" : labels.getLabelShiftNumber());
                MainViewHolder.labelEmployeeSwitch.setText(labels.getLabelEmployeeSwitch() == null ? "Employee Switch" : labels.getLabelEmployeeSwitch());
                MainViewHolder.labelShiftDateSwitch.setText(labels.getLabelShiftDateSwitch() == null ? "Shift Date Switch" : labels.getLabelShiftDateSwitch());
                MainViewHolder.labelShiftNumberSwitch.setText(labels.getLabelShiftNumberSwitch() == null ? "Shift Number Switch" : labels.getLabelShiftNumberSwitch());
                MainViewHolder.labelDescription.setText(labels.getLabelDescription() == null ? "Description" : labels.getLabelDescription());
                MainViewHolder.labelCurrentApprover.setText(labels.getLabelApprovalStatus() == null ? "Approval Status" : labels.getLabelApprovalStatus());
                MainViewHolder.labelApprovalStatus.setText(labels.getLabelCurrentApprover() == null ? "Current Approver Name" : labels.getLabelCurrentApprover());

                MainViewHolder.textShiftDate.setText(items.get(position).getShiftDate());
                MainViewHolder.textShiftNumber.setText(items.get(position).getShiftNumberName());
                MainViewHolder.textEmployeeSwitch.setText(items.get(position).getEmployeeNameSwitch());
                MainViewHolder.textShiftDateSwitch.setText(items.get(position).getShiftDateSwitch());
                MainViewHolder.textShiftNumberSwitch.setText(items.get(position).getShiftNumberNameSwitch());
                MainViewHolder.textDescription.setText(items.get(position).getDescription());
                MainViewHolder.textCurrentApprover.setText(items.get(position).getCurrentApproverName());
                MainViewHolder.textApprovalStatus.setText(items.get(position).getApproveStatusName());

                // Matching is exact and case-sensitive. In this switch Pending is 1 and Reject is
                // 2, so "Pending" leads to text_pending and "rejected" falls to -1.
                switch (items.get(position).getApproveStatusName()) {
                    case "Approved":
                        textApprovCase = 0;
                        break;
                    case "Pending":
                        textApprovCase = 1;
                        break;
                    case "Reject":
                        textApprovCase = 2;
                        break;
                    default:
                        textApprovCase = -1;
                }

                // For -1 the status text gets the layout's color.
                switch (textApprovCase) {
                    case 0:
                        MainViewHolder.textApprovalStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                        break;
                    case 1:
                        MainViewHolder.textApprovalStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                        break;
                    case 2:
                        MainViewHolder.textApprovalStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_reject));
                        break;
                    default:
                        // Restores the layout color captured in the holder's constructor, so a
                        // recycled card does not keep another status's color.
                        MainViewHolder.textApprovalStatus.setTextColor(MainViewHolder.defaultStatusColors);
                        break;
                }

                // The lambda captures the bound position, so the extras come from the entry at
                // that index at tap time.
                MainViewHolder.cardAction.setOnClickListener(v -> {
                    Intent i = new Intent(activity, WeldaVioHistoryDetailActivity.class);

                    //documentApprovals
                    ArrayList data = new ArrayList<>(items.get(position).getDocumentApprovals());

                    // Each id getter must return a non-null value, because toString() is called on
                    // it. The ids travel as strings, and the approvals copy goes through the
                    // Serializable putExtra overload.
                    i.putExtra("id_WeldaVio", items.get(position).getId().toString());
                    i.putExtra("WeldaVio_shift_date", items.get(position).getShiftDate());
                    i.putExtra("WeldaVio_id_employee", items.get(position).getEmployeeId().toString());
                    i.putExtra("WeldaVio_id_shift_number", items.get(position).getShiftNumberId().toString());
                    i.putExtra("WeldaVio_shift_date_switch", items.get(position).getShiftDateSwitch());
                    i.putExtra("WeldaVio_id_employee_switch", items.get(position).getEmployeeSwitchId().toString());
                    i.putExtra("WeldaVio_id_shift_number_switch", items.get(position).getShiftNumberSwitchId().toString());
                    i.putExtra("WeldaVio_description", items.get(position).getDescription());
                    i.putExtra("WeldaVio_approve_status_name", items.get(position).getApproveStatusName());

                    i.putExtra("documentApprovals", data);
                    // Starts the detail screen from the context activity, with request code 1 for
                    // its onActivityResult.
                    activity.startActivityForResult(i, 1);
                });
                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // A new footer starts with progressVisible false, so it shows the spinner until
                // setProgressVisible(true, ...) shows the tap layout.
                if (progressVisible) {
                    loadMoreViewHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreViewHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType yields only 0 or 1, so one of the two cases always fills viewHolder.
        RecyclerView.ViewHolder viewHolder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        switch (viewType) {
            case 0:
                v = inflater.inflate(R.layout.card_history_shift_new, parent, false);
                viewHolder = new HistoryViewHolder(v);
                break;
            case 1:
                v = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new LoadMoreViewHolder(v);
                break;
        }
        return viewHolder;
    }

    /**
     * Caches the views of one history card, both the value TextViews and their label TextViews.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        TextView textShiftDate;
        TextView textShiftNumber;
        TextView textEmployeeSwitch;
        TextView textShiftDateSwitch;
        TextView textShiftNumberSwitch;
        TextView textDescription;
        TextView textCurrentApprover;
        TextView textApprovalStatus;

        TextView labelShiftDate;
        TextView labelShiftNumber;
        TextView labelEmployeeSwitch;
        TextView labelShiftDateSwitch;
        TextView labelShiftNumberSwitch;
        TextView labelDescription;
        TextView labelCurrentApprover;
        TextView labelApprovalStatus;
        ColorStateList defaultStatusColors;


        CardView cardAction;


        public HistoryViewHolder(View itemView) {
            super(itemView);
            textShiftDate = itemView.findViewById(R.id.tv_shift_date);
            textShiftNumber = itemView.findViewById(R.id.tv_shift_number);
            textEmployeeSwitch = itemView.findViewById(R.id.tv_employee_switch);
            textShiftDateSwitch = itemView.findViewById(R.id.tv_shift_date_switch);
            textShiftNumberSwitch = itemView.findViewById(R.id.tv_shift_number_switch);
            textDescription = itemView.findViewById(R.id.tv_desc);
            textCurrentApprover = itemView.findViewById(R.id.tv_curent_approver);
            textApprovalStatus = itemView.findViewById(R.id.tv_approver_status);
            // This is read before any setTextColor call, so it keeps the card_history_shift_new
            // layout's color for the default status case.
            defaultStatusColors = textApprovalStatus.getTextColors();

            labelShiftDate = itemView.findViewById(R.id.lang_shift_date);
            labelShiftNumber = itemView.findViewById(R.id.lang_shift_number);
            labelEmployeeSwitch = itemView.findViewById(R.id.lang_employee_switch);
            labelShiftDateSwitch = itemView.findViewById(R.id.lang_shift_date_switch);
            labelShiftNumberSwitch = itemView.findViewById(R.id.lang_shift_number_switch);
            labelDescription = itemView.findViewById(R.id.lang_description);
            labelCurrentApprover = itemView.findViewById(R.id.lang_current_approver);
            labelApprovalStatus = itemView.findViewById(R.id.lang_approval_status);

            cardAction = itemView.findViewById(R.id.card_action);

        }
    }

    /**
     * Notifies only the new index. For example, with items.size() 5 after the add, position 4 is
     * inserted.
     */
    public void addItem(WeldaVioRequest item){
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Calls addItem for each entry, giving one insert notification per entry.
     */
    public void addItems(List<WeldaVioRequest> list){

        for(WeldaVioRequest item : list){
            addItem(item);
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside items, including -1 when items is
     * empty.
     */
    public WeldaVioRequest getItem(int postion){
        return items.get(postion);
    }

    /**
     * Non-static, so onClick can call the adapter's setProgressVisible and reach listener.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;
        LoadMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.load_more_progress);
            tapLayout = itemView.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.linearLayout_tap){
                // Switches the footer to its spinner first, then calls onRefresh so the activity
                // can load more.
                setProgressVisible(false,null);
                listener.onRefresh();
            }
        }
    }

    /**
     * Rebinds only the last position, which is the footer while showFooter was the last call that
     * appended.
     */
    public void setProgressVisible(boolean visible, String errorMessage){
        this.progressVisible = visible;
        notifyItemChanged(items.size() - 1);
    }


    public void release(){

    }


}

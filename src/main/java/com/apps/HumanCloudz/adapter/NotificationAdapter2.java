/*
 * Backs a notification list screen with a RecyclerView adapter that holds three features: paged
 * rows, multi-selection and tap-to-open. The owner adds each page with addItems. While a page
 * loads, showLoadMoreItem appends an empty placeholder Notification, which getItemViewType renders
 * as a spinner or retry row while it is last. removeLoadMoreItem must run while that placeholder
 * is still last, and before the next page is added. Selection lives in one shared selectedIds list
 * that binding, long-clicks, selectAll and deselectAll all change, and it is reported to the
 * NamesCallback after each change. Tapping a row sends an asynchronous mark-read request and
 * starts an Activity chosen from the notification's table reference or route params.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.AbsenceBreakTime.History.HistoryAbsenceNewActivity;
import com.apps.HumanCloudz.Activity.AttendanceBackDateModule.AttendanceBackApprovalActivity;
import com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripApprovalActivity;
import com.apps.HumanCloudz.Activity.BusinessTripModule.BusinessTripHistoryActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimApprovalActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimFormHistoryActivity;
import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveModule.LeaveHistoryActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceApprovalActivity;
import com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule.LeaveOfAbsanceHistoryActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanApprovalActivity;
import com.apps.HumanCloudz.Activity.LoanModule.LoanFormHistoryActivity;
import com.apps.HumanCloudz.Activity.ManualAbsenceModule.ManualAbsenceApprovalActivity;
import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeApprovalActivity;
import com.apps.HumanCloudz.Activity.OvertimeModule.OvertimeFormHistoryActivity;
import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentApprovalActivity;
import com.apps.HumanCloudz.Activity.RecruitmentModule.RecruitmentReviewActivity;
import com.apps.HumanCloudz.Activity.ResignationModule.ResignationApprovalActivity;
import com.apps.HumanCloudz.Activity.ResignationModule.ResignationFormHistoryActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioApprovalActivity;
import com.apps.HumanCloudz.Activity.WeldaVioModule.WeldaVioHistoryActivity;
import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingApprovalActivity;
import com.apps.HumanCloudz.Activity.TrainingModule.TrainingTabViewActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.HistoryUpdateprofileActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileApprovalActivity;
import com.apps.HumanCloudz.dashboard.NotificationFragment;
import com.apps.HumanCloudz.AlertDialogs;
import com.apps.HumanCloudz.listener.RetryCallback;
import com.apps.HumanCloudz.listener.NamesCallback;
import com.apps.HumanCloudz.pagination.RefreshListener;
import app.notification2.Notification;
import notification.NotificationApi;
import notification.NotificationApiFactory;
import config.ApiConfig;
import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with onRetry after a successful mark-read response, so the owner can reload the list.
     */
    private RetryCallback refreshListener;
    /**
     * Ids of the selected rows, kept as strings. Every add is guarded by a contains check, so an
     * id appears at most once.
     */
    private ArrayList<String> selectedIds = new ArrayList<String>();
    /**
     * While true, each row that is bound is added to selectedIds. Only selectAll and deselectAll
     * change it.
     */
    private Boolean selectAll = false;
    /**
     * The loaded notifications. While showLoadMore is true, the last element is the empty
     * placeholder rather than real data.
     */
    private List<Notification> items = new ArrayList<>();
    private Activity activity;
    private NamesCallback selectionListener;
    /**
     * The fragment that owns the list. Its onRefresh is called when the user taps the retry row.
     */
    private RefreshListener pager;
    /**
     * True while the last item is the placeholder. It drives getItemViewType and the upper bound
     * of the loop in selectAll.
     */
    private boolean showLoadMore = false;
    /**
     * Chooses what the placeholder row shows: the tap-to-retry layout when true, the spinner when
     * false.
     */
    private boolean showRetry = false;
    SharedPreferences prefs;
    /**
     * Read only once, in the constructor, so a token stored later is not seen by this adapter.
     */
    private String apiToken;
    private NotificationApi apiService;
    /**
     * Buffer filled by parseErrorMessage. It is only reset in the error branch of openItem, just
     * before parsing.
     */
    StringBuilder errorMessages = new StringBuilder();


    /**
     * The fragment is stored as the pager, so it has to be a RefreshListener. The token and the
     * API service are both fetched once, here.
     */
    public NotificationAdapter2(Activity activity, NamesCallback selectionListener, NotificationFragment fragment, RetryCallback refreshListener) {
        this.activity = activity;
        this.selectionListener = selectionListener;
        this.pager = fragment;
        this.refreshListener = refreshListener;
        prefs = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = prefs.getString("api_token", "");
        apiService = NotificationApiFactory.createNotificationApi();
    }


    /**
     * Selects every loaded notification, reports the list and rebinds every row.
     */
    public void selectAll(){
        Log.e("onClickSelectAll","yes");
        selectAll = true;
        selectedIds.clear();
        // Stops one short of the end while the placeholder is present. For example, 11 items with
        // showLoadMore true adds the ids at indices 0 to 9.
        for (int i = 0; i < (showLoadMore ? items.size() - 1 : items.size()); i++) {
            selectedIds.add(items.get(i).getId().toString());
        }
        // The listener gets the full list once here. notifyDataSetChanged then rebinds every row,
        // and in select-all mode each bind finds its id already present.
        selectionListener.onNamesLoaded(selectedIds);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // The count includes the placeholder row, so the spinner takes a position of its own.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be type 1, and only while showLoadMore is set. For example,
        // with 21 items and the flag on, position 20 returns 1 and positions 0 to 19 return 0.
        return position == items.size()-1 && showLoadMore ? 1 : 0;
    }

    /**
     * Clears every selected id and rebinds every row, which restores its read-state background.
     */
    public void  deselectAll(){
        Log.e("onClickDiSelectAll","yes");
        selectAll = false;
        selectedIds.clear();
        notifyDataSetChanged();
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 0:
                // The cast holds because onCreateViewHolder builds a NotificationViewHolder for
                // type 0.
                final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;

                //binding the data with the viewholder views
                viewHolder.subjectText.setText(items.get(position).getSubject());
                // Parses createdAt with the device's default time zone. If parsing fails, the
                // timestamp stays 0 and that value is passed to TimeAgo.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long timeInMilliseconds = 0;
                try {
                    java.util.Date mDate = sdf.parse(items.get(position).getCreatedAt());
                    timeInMilliseconds = mDate.getTime();

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // TimeAgo turns the epoch milliseconds into a relative text shown on the row.
                viewHolder.timeText.setText(TimeAgo.using(timeInMilliseconds));

                // In select-all mode a bound row is greyed and its id listed, so a page loaded
                // later is selected as it is bound. The whole list is passed to the listener after
                // every change.
                if (selectAll == true){
                    viewHolder.container.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                    if (!selectedIds.contains(items.get(position).getId().toString())) {
                        selectedIds.add(items.get(position).getId().toString());
                    }
                    selectionListener.onNamesLoaded(selectedIds);
                } else if (selectAll == false) {
                    // Outside select-all mode, a rebound row keeps its selection: a selected row
                    // shows the selection grey, any other the background of its read state.
                    viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                    // The listener is called on every bind, so scrolling re-reports an unchanged
                    // list.
                    selectionListener.onNamesLoaded(selectedIds);

                    // unread notifications are highlighted
                    if (selectedIds.contains(items.get(position).getId().toString())) {
                        viewHolder.container.setBackgroundColor(Color.parseColor("#FFEEEEEE"));
                    } else if(items.get(position).getIsRead() == 1){
                        viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        viewHolder.container.setBackgroundColor(Color.parseColor("#2088C8F7"));
                    }
                }

                viewHolder.container.setLongClickable(true);
                // A long press toggles this row's id and tells the listener that selection mode is
                // on. Returning true consumes the event, so the click listener that opens the item
                // does not also fire.
                viewHolder.container.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        selectionListener.onEnabledChanged(true);

                        if(selectedIds.contains(items.get(position).getId().toString())) {
                            selectedIds.remove(items.get(position).getId().toString());
                            selectionListener.onNamesLoaded(selectedIds);
                            // A deselected row turns white right away. It regains its unread tint
                            // only when it is next bound.
                            viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                        } else {
                            selectedIds.add(items.get(position).getId().toString());
                            selectionListener.onNamesLoaded(selectedIds);
                            viewHolder.container.setBackgroundColor(Color.parseColor("#FFEEEEEE"));

                        }
                        return true;
                    }
                });

                // The subject text has its own click listener, so it takes touches that land on
                // it. This repeats the same toggle there so a long press on the text still selects
                // the row.
                viewHolder.subjectText.setLongClickable(true);
                viewHolder.subjectText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        selectionListener.onEnabledChanged(true);

                        if(selectedIds.contains(items.get(position).getId().toString())) {
                            selectedIds.remove(items.get(position).getId().toString());
                            selectionListener.onNamesLoaded(selectedIds);
                            viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                        } else {
                            selectedIds.add(items.get(position).getId().toString());
                            selectionListener.onNamesLoaded(selectedIds);
                            viewHolder.container.setBackgroundColor(Color.parseColor("#FFEEEEEE"));

                        }
                        return true;
                    }
                });


                ApiConfig.getClient();

                // The row is whitened before the server confirms the read state, and openItem runs
                // at once.
                viewHolder.container.setOnClickListener(v -> {

                    viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                    openItem(position);
                });

                viewHolder.subjectText.setOnClickListener(v -> {
                    viewHolder.container.setBackgroundColor(Color.parseColor("#ffffff"));
                        openItem(position);
                });

                break;
            case 1:
                // handle loading more of items
                final LoadMoreViewHolder lmHolder = (LoadMoreViewHolder) holder;
                // showRetry shows the tap layout so the user can retry; otherwise the spinner
                // shows while the next page loads.
                if( this.showRetry ) {
                    lmHolder.tapLayout.setVisibility(View.VISIBLE);
                    lmHolder.progressBar.setVisibility(View.GONE);
                } else {
                    lmHolder.tapLayout.setVisibility(View.GONE);
                    lmHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0 or 1, and getItemViewType returns neither.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                //inflate your layout and pass it to view holder
                View view = inflater.inflate(R.layout.card_notif_new, parent, false);
                holder = new NotificationViewHolder(view);
                break;
            case 1:
                View lm_view = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new LoadMoreViewHolder(lm_view);
                break;
            default:
                break;
        }
        return holder;
    }


    /**
     * Looks up the row's three views once so that binding can reuse them.
     */
    static class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView subjectText;
        TextView timeText;
        RelativeLayout container;

        NotificationViewHolder(View itemView) {
            super(itemView);
            subjectText = (TextView) itemView.findViewById(R.id.tv_card_notif_subject);
            timeText = (TextView) itemView.findViewById(R.id.tv_card_notif_time);
            container = (RelativeLayout) itemView.findViewById(R.id.notif_list);
        }
    }

    public void showLoadMoreItem() {
        // The flag is set before the placeholder is added, so the inserted last row is bound as
        // type 1.
        showLoadMore = true;
        addItem(new Notification());
    }

    public void removeLoadMoreItem() {
        showLoadMore = false;
        // This assumes the last item is the placeholder. Called after a page was appended, it
        // would remove a real notification instead. On an empty list, getItem(-1) throws.
        int position = items.size() - 1;
        Notification item = getItem(position);
        if(item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    // private component classes
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout tapLayout;
        ProgressBar progressBar;
        LoadMoreViewHolder(View itemView) {
            super(itemView);
            this.progressBar = itemView.findViewById(R.id.load_more_progress);
            this.tapLayout = itemView.findViewById(R.id.linearLayout_tap);
            this.tapLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Switches the row back to the spinner first, then asks the fragment to load the page
            // again.
            if (v.getId() == R.id.linearLayout_tap) {
                NotificationAdapter2.this.setShowRetry(false, null);
                NotificationAdapter2.this.pager.onRefresh();
            }
        }
    }


    void openItem(int pos) {
        // mark the notification as read
        Call<ResponseBody> call = apiService.editNotification("PUT", apiToken, items.get(pos).getId().toString(), "1");
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    // A successful update is left to the owner, which reloads and so shows the new
                    // read state.
                    refreshListener.onRetry();
                } else  {

                    try {
                        // Replaced with a new buffer because parseErrorMessage appends to this
                        // field instead of to a local buffer.
                        errorMessages = new StringBuilder();
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        // Removes braces and quotes from the gathered text. For example, an error
                        // body of {"message":"Not found"} yields "Not found" with its quotes,
                        // which becomes Not found.
                        String withoutOpenBrace = parseErrorMessage(errorJson.toString()).replace("{", "");

                        String withoutBraces = withoutOpenBrace.replace("}", "");

                        String errorMessage = withoutBraces.replace("\"", "");

                        // Html.fromHtml renders any markup in the message as styled text inside
                        // the toast.
                        Toast.makeText(activity,"error read data : "+ Html.fromHtml(errorMessage),Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });


        // without a table reference the target screen is picked from the route params
        Intent i;
        if (items.get(pos).getTableRef() == null) {
            switch (items.get(pos).getRouteParams()) {
                // Each case matches the whole raw route string, brackets and quotes included. A
                // value written any other way falls through to the warning dialog.
                case "[\"#leave\"]":
                    i = new Intent(activity, LeaveHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#leave-approval\"]":
                    i = new Intent(activity, LeaveApprovalActivity.class);
                    // No record reference is read on this path, so each approval screen here
                    // receives an empty id_ref.
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#business-trip\"]":
                    i = new Intent(activity, BusinessTripHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#business-trip-approval\"]":
                    i = new Intent(activity, BusinessTripApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#claim\"]":
                    i = new Intent(activity, ClaimFormHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#claim-approval\"]":
                    i = new Intent(activity, ClaimApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#employee-request-approval\"]":
                    i = new Intent(activity, EmployeeRequestApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                // Two route values open the same overtime history screen.
                case "[\"#form-overtime-letter\"]":
                case "[\"#overtime-letter\"]":
                    i = new Intent(activity, OvertimeFormHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#overtime-letter-approval\"]":
                    i = new Intent(activity, OvertimeApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#loan\"]":
                    i = new Intent(activity, LoanFormHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#loan-approval\"]":
                    i = new Intent(activity, LoanApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#resign\"]":
                    i = new Intent(activity, ResignationFormHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#resign-approval\"]":
                    i = new Intent(activity, ResignationApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#leave-absence\"]":
                    i = new Intent(activity, LeaveOfAbsanceHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#leave-absence-approval\"]":
                    i = new Intent(activity, LeaveOfAbsanceApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#attendance-backdate-approval\"]":
                    i = new Intent(activity, AttendanceBackApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#attendance-approval\"]":
                    i = new Intent(activity, ManualAbsenceApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#recruitment-event-approval\"]":
                    i = new Intent(activity, RecruitmentApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#suspension-approval\"]":
                    i = new Intent(activity, SuspensionApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#attendance\"]":
                    i = new Intent(activity, HistoryAbsenceNewActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#recruitment-event\"]":
                    i = new Intent(activity, RecruitmentReviewActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#training-participant-approval\"]":
                    i = new Intent(activity, TrainingApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#shift-switch-request-approval\"]":
                    i = new Intent(activity, WeldaVioApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#shift-switch-request\"]":
                    i = new Intent(activity, WeldaVioHistoryActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#payroll-adjustment-parameter-approval\"]":
                    i = new Intent(activity, PayrollApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#training-review\"]":
                    i = new Intent(activity, TrainingTabViewActivity.class);
                    // The three training routes open the same tab screen. They differ only in
                    // position_training, which is "1" here, "0" for evaluation, and left unset for
                    // participant.
                    i.putExtra("position_training", "1");
                    activity.startActivity(i);
                    break;
                case "[\"#training-evaluation\"]":
                    i = new Intent(activity, TrainingTabViewActivity.class);
                    i.putExtra("position_training", "0");
                    activity.startActivity(i);
                    break;
                case "[\"#training-participant\"]":
                    i = new Intent(activity, TrainingTabViewActivity.class);
                    activity.startActivity(i);
                    break;
                case "[\"#employee-update-approval\"]":
                    i = new Intent(activity, UpdateProfileApprovalActivity.class);
                    i.putExtra("id_ref", "");
                    activity.startActivity(i);
                    break;
                case "[\"#employee-update\"]":
                    i = new Intent(activity, HistoryUpdateprofileActivity.class);
                    activity.startActivity(i);
                    break;
                default:
                    // Shown for any route value that none of the cases matches.
                    AlertDialogs.showWarningDialog(activity,"Data approval doesn't exist !");
                    break;
            }

        } else {
            // Every table reference listed opens an approval screen. Each passes the item's refId
            // as id_ref, or an empty string when refId is null. For example, tableRef "leave" with
            // refId "42" opens LeaveApprovalActivity with id_ref "42".
            switch (items.get(pos).getTableRef()) {
                case "leave":
                    i = new Intent(activity, LeaveApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "business_trip":
                    i = new Intent(activity, BusinessTripApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "claim":
                    i = new Intent(activity, ClaimApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "employee_request":
                    i = new Intent(activity, EmployeeRequestApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "overtime_letter":
                    i = new Intent(activity, OvertimeApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "loan":
                    i = new Intent(activity, LoanApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "resign":
                    i = new Intent(activity, ResignationApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "leave_absence":
                    i = new Intent(activity, LeaveOfAbsanceApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "attendance_backdate":
                    i = new Intent(activity, AttendanceBackApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "attendance":
                    i = new Intent(activity, ManualAbsenceApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "recruitment_event":
                    i = new Intent(activity, RecruitmentApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "training_participant":
                    i = new Intent(activity, TrainingApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "suspension":
                    i = new Intent(activity, SuspensionApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "shift_switch_request":
                    i = new Intent(activity, WeldaVioApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "payroll_adjustment_parameter":
                    i = new Intent(activity, PayrollApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                case "employee_update":
                    i = new Intent(activity, UpdateProfileApprovalActivity.class);
                    i.putExtra("id_ref", (items.get(pos).getRefId() != null ? items.get(pos).getRefId() : ""));
                    activity.startActivity(i);
                    break;
                default:
                    // Shown for any table reference that none of the cases matches.
                    AlertDialogs.showWarningDialog(activity,"Data approval doesn't exist !");
                    break;
            }
        }
    }

    /**
     * Returns the item at the given adapter position, so getItem(3) returns items.get(3).
     */
    public Notification getItem(int position) {
        return items.get(position);
    }

    public void addItem(Notification notification) {
        // Appends at the end and announces one insertion at the new last index.
        items.add(notification);
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<Notification> notifications) {
        // Items are added one at a time, each with its own insertion notice. If the placeholder is
        // still present, they land after it, so removeLoadMoreItem has to be called first.
        for(Notification item : notifications) {
            addItem( item );
        }
    }

    public void resetState() {

    }

    public void setShowRetry(boolean val, String message) {
        // The message argument is not used. Only the last row is rebound, so the change shows only
        // while that row is the placeholder.
        this.showRetry = val;
        notifyItemChanged(items.size() - 1);
    }

    /**
     * Walks the top-level fields of the JSON text and appends to the shared buffer. A "message"
     * field adds its JSON form, quotes included. An "invalid_fields" field is first parsed
     * recursively, which appends any inner "message", and then its whole JSON text is appended.
     * For example, {"message":"Bad"} returns "Bad" with its quotes. Malformed JSON makes readTree
     * throw an IOException.
     */
    public String parseErrorMessage(String message) throws IOException {
        JsonFactory f = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(f);
        JsonNode rootNode = mapper.readTree(message);
        Iterator<Map.Entry<String, JsonNode>> fieldArray = rootNode.fields();
        while (fieldArray.hasNext()) {
            Map.Entry<String, JsonNode> entry = fieldArray.next();
            Log.e("Value", "parse: " + "Key: " + entry.getKey() + "\tValue:" + entry.getValue());
            if (entry.getKey().equals("message")) {
                errorMessages.append(entry.getValue().toString());
            }
            if (entry.getKey().equals("invalid_fields")) {
                // The recursive call's return value is ignored. Only its appends to the shared
                // buffer take effect.
                parseErrorMessage(entry.getValue().toString());
                errorMessages.append(entry.getValue());
            }
        }
        // Returns the entire buffer, which includes anything appended by earlier calls since the
        // last reset.
        return errorMessages.toString();
    }
}

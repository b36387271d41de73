/*
 * Feeds a RecyclerView of overtime requests awaiting the user's approval, with a footer row for
 * paged loading. Rows are Overtime objects in items; while loadingMore is set, the last entry is a
 * blank placeholder that getItemViewType turns into a footer showing a spinner or a tap-to-retry
 * prompt, so hideLoadMore is meant to follow showLoadMore. Each card's popup menu opens either an
 * approval history dialog or an approve/reject dialog, whose buttons send the request with the
 * stored API token and pass the reply to separate callback classes. Captions come from the label
 * record with id 1, read once through a Realm the adapter keeps open.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.ApprovalHistoryAdapter;
import com.apps.HumanCloudz.listener.ReadyCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.google.android.material.textfield.TextInputLayout;
import com.humancloudz.hci.R;

import api.HrApiFactory;
import api.HrService;

import app.hr.ApproverOvertimeFragment;
import app.hr.model.Overtime;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public class OvertimeApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of a normal overtime card; ITEM_LOAD_MORE marks the footer row at the end of the
     * list.
     */
    private static final int ITEM_NORMAL = 0;
    private static final int ITEM_LOAD_MORE = 1;

    List<Overtime> items;
    /**
     * True between showLoadMore and hideLoadMore; while it is true, the last position is drawn as
     * the footer instead of a card.
     */
    private boolean loadingMore = false;
    /**
     * Chooses what the footer shows when it is bound: the tap prompt if true, the spinner if
     * false.
     */
    private boolean showRetry = false;
    private RefreshListener loadMoreListener;
    /**
     * approvalService, preferences and apiToken are shared by all rows and reassigned each time a
     * card binds, so every dialog uses the values read at the most recent bind.
     */
    private HrService approvalService;
    Activity activity;
    ReadyCallback readyCallback;
    CloudRecord labels;
    Realm realm;
    SharedPreferences preferences;
    String apiToken;

    /**
     * The fragment passed here doubles as the refresh listener, which the footer's tap target
     * calls to request the next page.
     */
    public OvertimeApprovalAdapter(ApproverOvertimeFragment refreshListener, Activity activity, ReadyCallback readyCallback) {
        loadMoreListener = refreshListener;
        this.activity = activity;
        this.readyCallback = readyCallback;
        items = new ArrayList<>();
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id",1);
        // labels is a live managed object, so its getters read through the Realm held in realm
        // each time a card binds or a menu opens; it is null when no record has id 1.
        labels = realmQuery.findFirst();

    }


    /**
     * Appends an empty Overtime as a placeholder so that the footer has a position of its own.
     * With 5 requests loaded the list grows to 6, and position 5 becomes the footer. The flag is
     * set before the insert so that the new row binds as the footer.
     */
    public void showLoadMore() {
        this.loadingMore = true;

        addItem(new Overtime());

    }

    public void hideLoadMore() {
        this.loadingMore = false;
        // Takes the last entry, the placeholder added by showLoadMore; continuing the example,
        // index 5 is removed and 5 requests remain. The list must not be empty here, since the
        // index would be -1.
        int lastPosition = items.size() - 1;
        if (items.get(lastPosition) != null) {
            items.remove(lastPosition);
            notifyItemRemoved(lastPosition);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while loadingMore is set. Every other
        // position, and the last one after hideLoadMore, is a normal card.
        if (position == items.size() - 1 && loadingMore) {
            return ITEM_LOAD_MORE;
        } else {
            return ITEM_NORMAL;
        }
    }

    /**
     * For real cards, this fills the labels and values and wires the popup menu. For the footer,
     * the showRetry flag chooses between the tap prompt and the spinner.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case ITEM_NORMAL:
                // For each caption, a fixed English text is used when the label record leaves that
                // caption null.
                final OvertimeHolder overtimeHolder = (OvertimeHolder)holder;

                //setting language
                overtimeHolder.typeLabel.setText(labels.getOvertimeTypeLabel() == null ? "Overtime Type" : labels.getOvertimeTypeLabel());
                overtimeHolder.dateLabel.setText(labels.getOvertimeDateLabel() == null ? "Overtime Date" : labels.getOvertimeDateLabel());
                overtimeHolder.employeeLabel.setText(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
                overtimeHolder.holidayLabel.setText(labels.getIsHolidayLabel() == null ? "Is Holiday" : labels.getIsHolidayLabel());
                overtimeHolder.calcTypeLabel.setText(labels.getCalcTypeLabel() == null ? "Calc Type" : labels.getCalcTypeLabel());
                overtimeHolder.hourLabel.setText(labels.getOvertimeHourLabel() == null ? "Overtime Hours" : labels.getOvertimeHourLabel());
                overtimeHolder.minuteLabel.setText(labels.getOvertimeMinuteLabel() == null ? "Overtime Minute" : labels.getOvertimeMinuteLabel());
                overtimeHolder.extraMealLabel.setText(labels.getExtraMealLabel() == null ? "Is Extra Meal" : labels.getExtraMealLabel());
                overtimeHolder.descriptionLabel.setText(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());

                overtimeHolder.typeText.setText(items.get(position).getOvertimeTypeName());
                overtimeHolder.dateText.setText(items.get(position).getOvertimeDate());

                // getIsHoliday and getIsExtraMealFee are compared only with 1, so any other value,
                // not just 0, is shown as "No".
                if(items.get(position).getIsHoliday()==1){
                    overtimeHolder.holidayText.setText("Yes");

                }
                else{
                    overtimeHolder.holidayText.setText("No");
                }
                overtimeHolder.calcTypeText.setText(items.get(position).getOvertimeCalcTypeName());
                overtimeHolder.hoursText.setText(items.get(position).getOvertimeHour());

                if(items.get(position).getIsExtraMealFee() == 1){
                    overtimeHolder.extraMealText.setText("Yes");

                }
                else{
                    overtimeHolder.extraMealText.setText("No");
                }
                overtimeHolder.nameText.setText(items.get(position).getEmployeeName());
                overtimeHolder.descriptionText.setText(items.get(position).getOvertimeDescription());

                // getOvertimeMinute can return null; calling toString on it then raises a
                // NullPointerException, which is caught so the minute field is left empty.
                try{
                    overtimeHolder.minuteText.setText(items.get(position).getOvertimeMinute().toString());

                }
                catch (NullPointerException e){
                    overtimeHolder.minuteText.setText("");
                }


                // The token stored under api_token in the HCIPref preferences is read on every
                // bind and is an empty string when absent.
                preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
                apiToken = preferences.getString("api_token","");
                approvalService = HrApiFactory.create(activity);
                // The listener captures this row's holder and bound position. Each tap builds a
                // fresh popup, whose item titles are taken from labels at that moment.
                overtimeHolder.menuButton.setOnClickListener(view -> {
                    PopupMenu pop = new PopupMenu(activity,overtimeHolder.menuButton);
                    MenuInflater inflater = new MenuInflater(activity);
                    inflater.inflate(R.menu.menu_approval,pop.getMenu());
                    MenuItem historyItem = pop.getMenu().findItem(R.id.menu_approval);
                    MenuItem approveItem = pop.getMenu().findItem(R.id.menu_approve);
                    historyItem.setTitle(labels.getApprovalHistoryLabel() == null ? "Approval History" : labels.getApprovalHistoryLabel());
                    approveItem.setTitle(labels.getApproveLabel() == null ? "Approve" : labels.getApproveLabel());
                    pop.setOnMenuItemClickListener(menuItem -> {
                        switch (menuItem.getItemId()){
                            case R.id.menu_approval:
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Overtime Letter Approval");
                                View approveView = activity.getLayoutInflater().inflate(R.layout.dialog_document_approval,null);
                                builder.setView(approveView);
                                Dialog diag = builder.create();
                                // The holder's approver list fields are pointed at the newly
                                // inflated dialog. It lists the item's document approvals through
                                // a new ApprovalHistoryAdapter each time the dialog opens.
                                overtimeHolder.approverList = (RecyclerView)approveView.findViewById(R.id.rv_document_approver);
                                overtimeHolder.approverLayoutManager = new LinearLayoutManager(activity);
                                overtimeHolder.approverList.setLayoutManager(overtimeHolder.approverLayoutManager);
                                overtimeHolder.approverAdapter = new ApprovalHistoryAdapter(items.get(position).getDocumentApprovals(),activity);
                                overtimeHolder.approverList.setAdapter(overtimeHolder.approverAdapter);
                                diag.show();
                                break;
                            case R.id.menu_approve:
                                AlertDialog.Builder overtimeBuilder = new AlertDialog.Builder(activity);
                                overtimeBuilder.setTitle("Overtime Letter Approval");
                                View approverView = activity.getLayoutInflater().inflate(R.layout.dialog_approver_overtime_letter,null);
                                overtimeBuilder.setView(approverView);
                                overtimeBuilder.setCancelable(true);
                                // Each time Approve is chosen, a new dialog is inflated and the
                                // holder's edit fields, radios, buttons, progress bar and hints
                                // are rebound to it. This replaces any references left from an
                                // earlier dialog opened on this card.
                                AlertDialog dialog = overtimeBuilder.create();

                                //BIND COMPONENT
                                overtimeHolder.employeeEdit = (EditText)approverView.findViewById(R.id.et_employee_ot_approver_dialog);
                                overtimeHolder.typeEdit = (EditText)approverView.findViewById(R.id.et_type_approver_ot_dialog);
                                overtimeHolder.dateEdit = (EditText)approverView.findViewById(R.id.et_date_approver_ot_dialog);
                                overtimeHolder.calcTypeEdit = (EditText)approverView.findViewById(R.id.et_calc_type_ot_approver_dialog);
                                overtimeHolder.hourEdit = (EditText)approverView.findViewById(R.id.et_hour_ot_approver_dialog);
                                overtimeHolder.descriptionEdit = (EditText)approverView.findViewById(R.id.et_description_ot_approver_dialog);
                                overtimeHolder.commentEdit = (EditText)approverView.findViewById(R.id.et_comment_ot_approver_dialog);
                                overtimeHolder.extraMealYesRadio = (RadioButton) approverView.findViewById(R.id.rb_true_is_extra_meal_ot_approver_dialog);
                                overtimeHolder.extraMealNoRadio = (RadioButton)approverView.findViewById(R.id.rb_false_is_extra_meal_ot_approver_dialog);
                                overtimeHolder.holidayYesRadio = (RadioButton)approverView.findViewById(R.id.rb_true_is_holiday_ot_approver_dialog);
                                overtimeHolder.holidayNoRadio = (RadioButton)approverView.findViewById(R.id.rb_false_is_holiday_ot_approver_dialog);
                                overtimeHolder.approveButton = (Button)approverView.findViewById(R.id.btn_approve_overtimeLetter_dialog);
                                overtimeHolder.rejectButton = (Button)approverView.findViewById(R.id.btn_reject_overtimeLetter_dialog);
                                overtimeHolder.approvalProgress = (ProgressBar)approverView.findViewById(R.id.pb_approver_overtime_letter_dialog);
                                overtimeHolder.minuteEdit = (EditText)approverView.findViewById(R.id.et_minute_ot_approver_dialog);
                                overtimeHolder.employeeNameLayout = (TextInputLayout)approverView.findViewById(R.id.lang_employe_nameTL);
                                overtimeHolder.overtimeTypeLayout = (TextInputLayout)approverView.findViewById(R.id.lang_overtime_typeTL);
                                overtimeHolder.overtimeDateLayout = (TextInputLayout)approverView.findViewById(R.id.lang_over_time_dateTL);
                                overtimeHolder.calcTypeLayout = (TextInputLayout)approverView.findViewById(R.id.lang_calc_typeTL);
                                overtimeHolder.hourLayout = (TextInputLayout)approverView.findViewById(R.id.lang_over_time_hourTL);
                                overtimeHolder.minuteLayout = (TextInputLayout)approverView.findViewById(R.id.lang_over_time_minutTL);
                                overtimeHolder.descriptionLayout = (TextInputLayout)approverView.findViewById(R.id.lang_descriptionTL);
                                overtimeHolder.commentLayout = (TextInputLayout)approverView.findViewById(R.id.lang_commentTL);
                                overtimeHolder.holidayHint = (TextView)approverView.findViewById(R.id.lang_is_holidaytv);
                                overtimeHolder.extraMealHint = (TextView)approverView.findViewById(R.id.lang_extra_mealtvb);
                                overtimeHolder.employeeNameLayout.setHint(labels.getEmployeeNameLabel() == null ? "Employee Name" : labels.getEmployeeNameLabel());
                                overtimeHolder.overtimeTypeLayout.setHint(labels.getOvertimeTypeLabel() == null ? "Overtime Type" : labels.getOvertimeTypeLabel());
                                overtimeHolder.overtimeDateLayout.setHint(labels.getOvertimeDateLabel() == null ? "Overtime Date" : labels.getOvertimeDateLabel());
                                overtimeHolder.calcTypeLayout.setHint(labels.getCalcTypeLabel() == null ? "Calc Type" : labels.getCalcTypeLabel());
                                overtimeHolder.hourLayout.setHint(labels.getOvertimeHourLabel() == null ? "Overtime Hour" : labels.getOvertimeHourLabel());
                                overtimeHolder.minuteLayout.setHint(labels.getOvertimeMinuteLabel() == null ? "Overtime Minute" : labels.getOvertimeMinuteLabel());
                                overtimeHolder.descriptionLayout.setHint(labels.getDescriptionLabel() == null ? "Description" : labels.getDescriptionLabel());
                                overtimeHolder.commentLayout.setHint(labels.getCommentLabel() == null ? "Comment" : labels.getCommentLabel());
                                overtimeHolder.holidayHint.setHint(labels.getIsHolidayLabel() == null ? "Is Holiday" : labels.getIsHolidayLabel());
                                overtimeHolder.extraMealHint.setHint(labels.getExtraMealLabel() == null ? "Extra Meal Fee" : labels.getExtraMealLabel());



                                //INITIALIZING DATA
                                overtimeHolder.approvalProgress.setVisibility(View.GONE);
                                // The dialog is prefilled from the same item as the card, so the
                                // approver sees the request's values next to the comment box.
                                overtimeHolder.employeeEdit.setText(items.get(position).getEmployeeName());
                                overtimeHolder.typeEdit.setText(items.get(position).getOvertimeTypeName());
                                overtimeHolder.dateEdit.setText(items.get(position).getOvertimeDate());
                                overtimeHolder.calcTypeEdit.setText(items.get(position).getOvertimeCalcTypeName());
                                overtimeHolder.hourEdit.setText(items.get(position).getOvertimeHour());
                                overtimeHolder.descriptionEdit.setText(items.get(position).getOvertimeDescription());
                                overtimeHolder.minuteEdit.setText(items.get(position).getOvertimeMinute() == null ? "" : items.get(position).getOvertimeMinute().toString());
                                // The radios are set only for the values 1 and 0; any other value
                                // leaves both radios in their layout defaults.
                                if(items.get(position).getIsExtraMealFee() == 1){
                                    overtimeHolder.extraMealYesRadio.setChecked(true);
                                    overtimeHolder.extraMealNoRadio.setChecked(false);
                                }
                                else if(items.get(position).getIsExtraMealFee()==0){
                                    overtimeHolder.extraMealYesRadio.setChecked(false);
                                    overtimeHolder.extraMealNoRadio.setChecked(true);
                                }

                                if(items.get(position).getIsHoliday() == 1){
                                    overtimeHolder.holidayYesRadio.setChecked(true);
                                    overtimeHolder.holidayNoRadio.setChecked(false);
                                }
                                else if(items.get(position).getIsHoliday() == 0){
                                    overtimeHolder.holidayYesRadio.setChecked(false);
                                    overtimeHolder.holidayNoRadio.setChecked(true);
                                }

                                // Approval accepts an empty comment. The item id is sent as a
                                // string, and the reply goes to ApprovalCallback2, together with
                                // the adapter, the holder and the dialog.
                                overtimeHolder.approveButton.setOnClickListener(view1 -> {
                                    String comment = overtimeHolder.commentEdit.getText().toString();
                                    overtimeHolder.approvalProgress.setVisibility(View.VISIBLE);
                                    approvalService.approveOvertimeLetter(
                                            "PUT",
                                            apiToken,
                                            items.get(position).getId().toString(),
                                            comment
                                    ).enqueue(new ApprovalCallback2(OvertimeApprovalAdapter.this,overtimeHolder,dialog));
                                });

                                overtimeHolder.rejectButton.setOnClickListener(view1 -> {
                                    String comment = overtimeHolder.commentEdit.getText().toString();
                                    // Rejection needs a non-empty comment. Without one, only a
                                    // toast appears and no request is sent. RejectCallback3 also
                                    // receives the row position.
                                    if(!TextUtils.isEmpty(comment)){
                                        overtimeHolder.approvalProgress.setVisibility(View.VISIBLE);
                                        approvalService.rejectOvertimeLetter(
                                                "PUT",
                                                apiToken,
                                                items.get(position).getId().toString(),
                                                comment
                                        ).enqueue(new RejectCallback3(OvertimeApprovalAdapter.this,overtimeHolder,position,dialog));
                                    }
                                    else{
                                        Toast.makeText(activity,"Comment must be filled",Toast.LENGTH_SHORT).show();
                                    }
                                });

                                //AUTO COMMENT CLEANING FACILITY
                                dialog.setOnDismissListener(dialogInterface -> {
                                    // Clears the comment box whenever the dialog is dismissed,
                                    // whether it was cancelled or closed after a request.
                                    overtimeHolder.commentEdit.setText("");
                                });

                                dialog.show();
                                break;
                        }
                        return false;
                    });
                    pop.show();

                });

                break;
            case ITEM_LOAD_MORE:
                final LoadMoreHolder loadMoreHolder = (LoadMoreHolder) holder;
                // While showRetry is set, the footer shows the tap prompt; otherwise it shows the
                // spinner.
                if (showRetry) {
                    loadMoreHolder.tapLayout.setVisibility(View.VISIBLE);
                    loadMoreHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadMoreHolder.tapLayout.setVisibility(View.GONE);
                    loadMoreHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // holder stays null only for a view type other than the two constants, and getItemViewType
        // returns no other value.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_NORMAL:
                View reek = inflater.inflate(R.layout.card_overtime_letter_approver, parent, false);

                holder = new OvertimeHolder(reek);
                break;
            case ITEM_LOAD_MORE:
                // The footer uses the card_progress layout, which holds both the spinner and the
                // tap-to-retry area that LoadMoreHolder looks up.
                View loadMoreView = inflater.inflate(R.layout.card_progress, parent, false);
                holder = new LoadMoreHolder(loadMoreView);
                break;
        }
        return holder;
    }

    /**
     * Holds the card's value and caption views, looked up once in the constructor. It also holds
     * the views of whichever dialog was last opened from this card; these stay null until a dialog
     * is opened.
     */
    class OvertimeHolder extends RecyclerView.ViewHolder{
        TextView typeText;
        TextView dateText;
        TextView holidayText;
        TextView calcTypeText;
        TextView hoursText;
        TextView minuteText;
        TextView extraMealText;
        TextView nameText;
        TextView descriptionText;
        ImageButton menuButton;
        ApprovalHistoryAdapter approverAdapter;
        LinearLayoutManager approverLayoutManager;
        EditText employeeEdit;
        EditText typeEdit;
        EditText dateEdit;
        EditText calcTypeEdit;
        EditText hourEdit;
        EditText minuteEdit;
        EditText descriptionEdit;
        EditText commentEdit;
        RadioButton holidayYesRadio;
        RadioButton holidayNoRadio;
        RadioButton extraMealYesRadio;
        RadioButton extraMealNoRadio;
        Button approveButton;
        Button rejectButton;
        ProgressBar approvalProgress;
        RecyclerView approverList;
        TextInputLayout employeeNameLayout;
        TextInputLayout overtimeTypeLayout;
        TextInputLayout overtimeDateLayout;
        TextInputLayout calcTypeLayout;
        TextInputLayout hourLayout;
        TextInputLayout minuteLayout;
        TextInputLayout descriptionLayout;
        TextInputLayout commentLayout;
        TextView holidayHint;
        TextView extraMealHint;
        //LANGUAGE
        TextView typeLabel;
        TextView dateLabel;
        TextView employeeLabel;
        TextView holidayLabel;
        TextView calcTypeLabel;
        TextView hourLabel;
        TextView minuteLabel;
        TextView extraMealLabel;
        TextView descriptionLabel;



        OvertimeHolder(View itemView) {
            super(itemView);
            typeText = (TextView)itemView.findViewById(R.id.tv_type_overtime_letter_approver);
            dateText = (TextView)itemView.findViewById(R.id.tv_date_overtime_letter_approver);
            holidayText = (TextView)itemView.findViewById(R.id.tv_is_holiday_overtime_letter_approver);
            calcTypeText = (TextView)itemView.findViewById(R.id.tv_calc_type_overtime_letter_approver);
            hoursText = (TextView)itemView.findViewById(R.id.tv_hours_overtime_letter_approver);
            extraMealText = (TextView)itemView.findViewById(R.id.tv_is_extra_meal_overtime_letter_approver);
            nameText = (TextView)itemView.findViewById(R.id.tv_name_overtime_letter_approver);
            descriptionText = (TextView)itemView.findViewById(R.id.tv_description_overtime_letter_approver);
            menuButton = (ImageButton)itemView.findViewById(R.id.btn_approver_overtime_letter);
            minuteText = (TextView)itemView.findViewById(R.id.tv_minute_overtime_letter_approver);
            typeLabel = (TextView)itemView.findViewById(R.id.lang_over_type);
            dateLabel = (TextView)itemView.findViewById(R.id.lang_over_time_date);
            employeeLabel = (TextView)itemView.findViewById(R.id.lang_employe_name);
            holidayLabel = (TextView)itemView.findViewById(R.id.lang_is_holiday);
            calcTypeLabel = (TextView)itemView.findViewById(R.id.lang_calc_type);
            hourLabel = (TextView)itemView.findViewById(R.id.lang_over_time_hour);
            minuteLabel = (TextView)itemView.findViewById(R.id.lang_over_time_minut);
            extraMealLabel = (TextView)itemView.findViewById(R.id.lang_extra_mealtv);
            descriptionLabel = (TextView)itemView.findViewById(R.id.lang_description);
        }
    }

    /**
     * Footer row with a spinner and a tap target. The holder registers itself as the tap target's
     * click listener.
     */
    private class LoadMoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapLayout;

        LoadMoreHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.load_more_progress);
            tapLayout = (LinearLayout) view.findViewById(R.id.linearLayout_tap);
            tapLayout.setOnClickListener(this);
        }

        /**
         * Tapping clears the showRetry flag so the footer switches to the spinner, then asks the
         * listener for more items.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.linearLayout_tap:
                    setShowRetry(false,null);
                    loadMoreListener.onRefresh();
                    break;
            }
        }
    }

    /**
     * Each insert is announced at the new last index; a list of 3 receives the new item at
     * position 3.
     */
    public void addItem(Overtime item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);

    }

    /**
     * Items are added one at a time, giving one insert notification per item instead of a single
     * range. The parameter shadows the field, so the loop reads the argument list while addItem
     * appends to the field.
     */
    public void addItems(List<Overtime> items) {
        for (Overtime item : items) {
            addItem(item);
        }
    }

    /**
     * Reads the slot one before the given position: getItem(3) returns items.get(2).
     */
    public Overtime getItem(int position) {

        return items.get(position - 1);
    }

    /**
     * The retryMessage argument is not used. Only the last row, the progress row, is told to rebind.
     */
    public void setShowRetry(boolean showRetry, String retryMessage) {
        this.showRetry = showRetry;

        // Rebinding that row makes onBindViewHolder switch the footer between the prompt and the
        // spinner. If loadingMore is false, the last row is an ordinary card and is simply bound
        // again.
        notifyItemChanged(items.size() - 1);
    }

    public void release() {

    }
}

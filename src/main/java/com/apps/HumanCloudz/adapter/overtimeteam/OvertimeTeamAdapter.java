/*
 * Backs a paged RecyclerView of overtime letter teams. Each row shows a team's code, name, counts
 * and approval status, and a trailing footer row shows either a spinner or a tap-to-retry area.
 * Rows are appended through addItem and addItems, and the footer is added and removed with
 * addLoadingItem and removeLoadingItem, while showFooter and showRetry decide how the last
 * position is bound. Label texts come from a CloudRecord read from Realm once at construction,
 * with English fallbacks when a label is null. Deleting goes through HrService with a
 * DeleteCallback that edits items and uses messageBuilder and buildMessage, and editing hands a
 * team's letters to OvertimeTeamFormActivity.
 */
package com.apps.HumanCloudz.adapter.overtimeteam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.OvertimeTeamModule.OvertimeTeamFormActivity;
import com.apps.HumanCloudz.Activity.OvertimeTeamModule.OvertimeTeamFormHistoryActivity;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import api.HrApiFactory;
import api.HrService;

import app.overtime2.OvertimeDetail;
import app.overtime2.OvertimeLetterTeam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class OvertimeTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the team rows and, while showFooter is true, a blank placeholder at the end; it is
     * package-private so DeleteCallback can remove from it.
     */
    List<OvertimeLetterTeam> items = new ArrayList<>();
    /**
     * True between addLoadingItem and removeLoadingItem; it makes getItemViewType treat the last
     * index as the footer.
     */
    private boolean showFooter = false;
    private boolean showRetry = false;
    /**
     * Its onRefresh is called when the user taps the retry area in the footer.
     */
    private RefreshListener historyPresenter;

    private HrService apiService;
    /**
     * Shared by every buildMessage call, including its recursive ones, so a caller must reset it
     * before building a new error text.
     */
    StringBuilder messageBuilder = new StringBuilder();

    Activity activity;
    /**
     * Detached copy of the CloudRecord with id 1, or null when none is stored.
     */
    CloudRecord labels;
    Realm realm;
    /**
     * Read once at construction; it is an empty string when the preference is absent.
     */
    String apiToken;
    SharedPreferences preferences;

    public OvertimeTeamAdapter(OvertimeTeamFormHistoryActivity historyActivity, Activity activity){
        historyPresenter = historyActivity;
        this.activity = activity;
        Realm.init(activity);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        // With this option a schema change deletes the stored Realm data instead of migrating it.
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> realmQuery = realm.where(CloudRecord.class);
        realmQuery.equalTo("id", 1);
        CloudRecord record = realmQuery.findFirst();
        // copyFromRealm gives an unmanaged copy, so labels can still be read after realm.close()
        // on the next line.
        labels = record == null ? null : realm.copyFromRealm(record);
        realm.close();

        apiService = HrApiFactory.create(activity);

        preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token","");
    }

    public void addLoadingItem() {
        showFooter = true;
        // A blank object fills the footer slot so that getItemCount includes the footer position.
        addItem(new OvertimeLetterTeam());
    }

    public void removeLoadingItem() {
        showFooter = false;
        // Assumes the footer placeholder is the last item.
        int position = items.size() - 1;
        OvertimeLetterTeam item = getItem(position);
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
        // Example: with 5 items and showFooter true, position 4 is type 1 (footer) and positions 0
        // to 3 are type 0; with showFooter false, all positions are type 0.
        return (position == items.size() - 1 && showFooter) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the same state as onCreateViewHolder used, so the cast below
        // matches the holder that was created.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                OvertimeTeamViewHolder overtimeTeamViewHolder = (OvertimeTeamViewHolder) holder;
                // Each caption uses the stored label and falls back to fixed English text when
                // that label is null.
                overtimeTeamViewHolder.codeLabel.setText(labels.getLangOvertimeLetterTeamCode() == null ? "Overtime Letter Team Code" : labels.getLangOvertimeLetterTeamCode());
                overtimeTeamViewHolder.nameLabel.setText(labels.getLangOvertimeLetterTeamName() == null ? "Overtime Letter Team Name" : labels.getLangOvertimeLetterTeamName());
                overtimeTeamViewHolder.descLabel.setText(labels.getLangOvertimeLetterDescription() == null ? "Overtime Letter Description" : labels.getLangOvertimeLetterDescription());
                overtimeTeamViewHolder.detailCountLabel.setText(labels.getLangDetailCount() == null ? "Detail Count" : labels.getLangDetailCount());
                overtimeTeamViewHolder.approvalCountLabel.setText(labels.getLangApproveCount() == null ? "Approve Count" : labels.getLangApproveCount());
                overtimeTeamViewHolder.rejectCountLabel.setText(labels.getLangRejectCount() == null ? "Reject Count" : labels.getLangRejectCount());
                overtimeTeamViewHolder.approvalStatusLabel.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());

                overtimeTeamViewHolder.codeText.setText(items.get(position).getTeamCode());
                overtimeTeamViewHolder.nameText.setText(items.get(position).getTeamName());
                overtimeTeamViewHolder.descText.setText(items.get(position).getTeamDescription());
                // The counts are objects turned into text with toString.
                overtimeTeamViewHolder.detailCountText.setText(items.get(position).getDetailCount().toString());
                overtimeTeamViewHolder.approvalCountText.setText(items.get(position).getApproveCount().toString());
                overtimeTeamViewHolder.rejectCountText.setText(items.get(position).getRejectCount().toString());
                // equals compares the two counts by value. Example: 3 approved of 3 details gives
                // Done, 2 approved of 3 gives In Progress. Delete is offered only on Done rows,
                // while edit is shown in both cases.
                if (items.get(position).getApproveCount().equals(items.get(position).getDetailCount())) {
                    overtimeTeamViewHolder.statusText.setText("Done");
                    overtimeTeamViewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_approve));
                    overtimeTeamViewHolder.deleteButton.setVisibility(View.VISIBLE);
                    overtimeTeamViewHolder.editButton.setVisibility(View.VISIBLE);
                } else {
                    overtimeTeamViewHolder.statusText.setText("In Progress");
                    overtimeTeamViewHolder.statusText.setTextColor(ContextCompat.getColor(activity, R.color.text_pending));
                    overtimeTeamViewHolder.deleteButton.setVisibility(View.INVISIBLE);
                    overtimeTeamViewHolder.editButton.setVisibility(View.VISIBLE);
                }

                // Listeners are set again on every bind, so each one captures the position of this
                // bind.
                overtimeTeamViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder dialogbox = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
                        // When the label is present, a " ?" is appended to it.
                        dialogbox.setMessage(labels.getLangDeleteData() ==null ? "Delete data ?" : labels.getLangDeleteData()+ " ?" );
                        dialogbox.setPositiveButton(labels.getLangYes()==null ? "Yes" : labels.getLangYes(), (dialogInterface, i) -> {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            // Not cancelable, so the dialog stays up until DeleteCallback
                            // dismisses it.
                            builder.setCancelable(false);
                            builder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_connecting_progress, null));
                            final AlertDialog progressDialog = builder.create();
                            progressDialog.show();

                            // Sends "DELETE" with the token and the team id as text. enqueue runs
                            // the call asynchronously, and DeleteCallback receives the position
                            // captured at bind time.
                            apiService
                                    .deleteOvertimeLetterTeam("DELETE", apiToken, items.get(position).getTeamId().toString())
                                    .enqueue(new DeleteCallback(OvertimeTeamAdapter.this, progressDialog, position));
                        });
                        AlertDialog alertDialog = dialogbox.create();
                        alertDialog.show();
                    }
                });

                overtimeTeamViewHolder.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Converts each overtime letter of the team into an OvertimeDetail of text
                        // fields for the form. A null description becomes an empty string, and the
                        // last field is always an empty string.
                        ArrayList<OvertimeDetail> overtimeLetterTeamObjects = new ArrayList<>();
                        for (int i = 0; i < items.get(position).getOvertimeLetters().size(); i++) {
                            String letterDesc = "";
                            if (items.get(position).getOvertimeLetters().get(i).getOvertimeDescription() != null) {
                                letterDesc = items.get(position).getOvertimeLetters().get(i).getOvertimeDescription();
                            }
                            overtimeLetterTeamObjects.add(
                                    new OvertimeDetail(
                                            items.get(position).getOvertimeLetters().get(i).getEmployeeId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeTypeId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeDate(),
                                            items.get(position).getOvertimeLetters().get(i).getIsHoliday().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeCalcTypeId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeHour(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeMinute().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getIsExtraMealFee().toString(),
                                            letterDesc,
                                            items.get(position).getOvertimeLetters().get(i).getApproveStatusName(),
                                            items.get(position).getOvertimeLetters().get(i).getLetterId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getEditable().toString(),
                                            ""));
                        }

                        Intent overtimeFormIntent = new Intent(activity, OvertimeTeamFormActivity.class);
                        // Passes the team's id, code, name and description, its letters, and
                        // is_edit set to true to the form.
                        overtimeFormIntent.putExtra("id_overtime_team", items.get(position).getTeamId().toString());
                        overtimeFormIntent.putExtra("code_overtime_team", items.get(position).getTeamCode());
                        overtimeFormIntent.putExtra("name_overtime_team", items.get(position).getTeamName());
                        overtimeFormIntent.putExtra("desc_overtime_team", items.get(position).getTeamDescription());
                        overtimeFormIntent.putExtra("overtimeLetterTeamObjects", overtimeLetterTeamObjects);
                        overtimeFormIntent.putExtra("is_edit", true);
                        // Request code 1 routes the form's result back to the hosting activity's
                        // onActivityResult.
                        activity.startActivityForResult(overtimeFormIntent, 1);
                    }
                });
                break;
            case 1:
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                // When showRetry is true, the tap-to-load area is shown. When it is false, the
                // progress bar is shown.
                if (showRetry) {
                    progressViewHolder.tapToLoadLayout.setVisibility(View.VISIBLE);
                    progressViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    progressViewHolder.tapToLoadLayout.setVisibility(View.GONE);
                    progressViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any type other than 0 or 1, and getItemViewType only produces
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View cardOvertimeTeam = layoutInflater.inflate(R.layout.card_overtime_letter_team_new, parent, false);
                viewHolder = new OvertimeTeamViewHolder(cardOvertimeTeam);
                break;
            case 1:
                View cardProgress = layoutInflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(cardProgress);
                break;
        }
        return viewHolder;
    }

    public void addItem(OvertimeLetterTeam overtimeLetterTeam) {
        items.add(overtimeLetterTeam);
        // Each insert notifies its own index, so addItems sends one notification per item.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(List<OvertimeLetterTeam> items) {
        for (OvertimeLetterTeam overtimeLetterTeam : items) {
            addItem(overtimeLetterTeam);
        }
    }

    public void reset() {

    }

    public OvertimeLetterTeam getItem(int position) {
        // Relies on List.get, so an index outside the list throws IndexOutOfBoundsException.
        return items.get(position);
    }

    public void setShowRetry(boolean showRetry, String errorMessage) {
        this.showRetry = showRetry;
        // Rebinds only the last position, which is the footer while showFooter is true.
        notifyItemChanged(items.size() - 1);
    }

    private static class OvertimeTeamViewHolder extends RecyclerView.ViewHolder{
        TextView codeText;
        TextView codeLabel;
        TextView nameText;
        TextView nameLabel;
        TextView descText;
        TextView descLabel;
        TextView detailCountText;
        TextView detailCountLabel;
        TextView approvalCountText;
        TextView approvalCountLabel;
        TextView rejectCountText;
        TextView rejectCountLabel;
        TextView approvalStatusLabel;
        TextView statusText;
        Button editButton;
        Button deleteButton;

        /**
         * Finds the caption and value views, and the edit and delete buttons, by id in the
         * card_overtime_letter_team_new layout.
         */
        public OvertimeTeamViewHolder(View itemView) {
            super(itemView);
            ImageButton menuButton = itemView.findViewById(R.id.btn_menu_overtime_letter_team);
            codeText = itemView.findViewById(R.id.tv_overtime_letter_team_code);
            nameText = itemView.findViewById(R.id.tv_overtime_letter_team_name);
            descText = itemView.findViewById(R.id.tv_overtime_letter_team_desc);
            detailCountText = itemView.findViewById(R.id.tv_overtime_letter_team_count_detail);
            approvalCountText = itemView.findViewById(R.id.tv_overtime_letter_team_count_approval);
            rejectCountText = itemView.findViewById(R.id.tv_overtime_letter_team_count_reject);
            statusText = itemView.findViewById(R.id.tv_overtime_letter_team_status);
            codeLabel = itemView.findViewById(R.id.lang_overtime_letter_team_code_tv);
            nameLabel = itemView.findViewById(R.id.lang_overtime_letter_team_name_tv);
            descLabel = itemView.findViewById(R.id.lang_overtime_letter_team_desc_tv);
            detailCountLabel = itemView.findViewById(R.id.lang_overtime_letter_team_count_detail);
            approvalCountLabel = itemView.findViewById(R.id.lang_overtime_letter_team_count_approval);
            rejectCountLabel = itemView.findViewById(R.id.lang_overtime_letter_team_count_reject);
            approvalStatusLabel = itemView.findViewById(R.id.lang_overtime_letter_team_approval_status);

            CardView cardActionOvertime = itemView.findViewById(R.id.card_action);
            editButton = itemView.findViewById(R.id.btn_edit);
            deleteButton = itemView.findViewById(R.id.btn_delete);
        }
    }

    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapToLoadLayout;

        ProgressViewHolder(View itemView) {
            // The holder listens to its own tap area and handles taps in onClick below.
            super(itemView);
            progressBar = (ProgressBar)itemView.findViewById(R.id.load_more_progress);
            tapToLoadLayout = (LinearLayout)itemView.findViewById(R.id.linearLayout_tap);
            tapToLoadLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linearLayout_tap:
                    // The footer switches back to the spinner before the refresh is requested, so
                    // it shows progress while the refresh runs.
                    setShowRetry(false, null);
                    historyPresenter.onRefresh();
                    break;
            }
        }
    }

    // Appends the "message" field and array-valued fields of a JSON error body to messageBuilder.
    public String buildMessage(String jsonFormatMessage) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // The JSON text is parsed into a tree, and its top-level fields are visited in order.
        JsonNode rootNode = mapper.readTree(jsonFormatMessage);
        Iterator<Map.Entry<String, JsonNode>> fieldsIterator = rootNode.fields();
        while (fieldsIterator.hasNext()) {
            Map.Entry<String, JsonNode> field = fieldsIterator.next();
            Log.e("Value", "parse: " + "Key: " + field.getKey() + "\tValue:" + field.getValue());
            if (field.getKey().equals("message")) {
                // The value is appended through toString, so a text value keeps its JSON quotes.
                messageBuilder.append(field.getValue().toString());
            }
            if (field.getKey().equals("errors")) {
                // The nested object is walked with the same buffer, and its additions land in
                // messageBuilder; the returned string is not used here.
                buildMessage(field.getValue().toString());
            }
            // A field whose JSON text starts with "[" is treated as an array. Its text is added
            // after a line separator with the brackets removed, e.g. "date":["required"] adds a
            // line break followed by "required" in quotes.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder
                        .append(System.getProperty("line.separator"))
                        .append(field.getValue().toString().replace("[", "").replace("]", ""));
            }

        }
        // Returns everything in the buffer, including text appended before this call. Example:
        // {"message":"Invalid","errors":{"date":["required"]}} gives "Invalid" in quotes, a line
        // break, then "required" in quotes.
        return messageBuilder.toString();
    }
}

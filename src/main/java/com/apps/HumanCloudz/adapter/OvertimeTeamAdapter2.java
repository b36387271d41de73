/*
 * Shows overtime letter teams in a RecyclerView and drives edit and delete actions from each row's
 * popup menu. While the footer flag is set, the last item is a loading footer: showFooter appends
 * an empty team as that row and hideFooter removes the last item. Edit turns the team's letters
 * into detail records and passes them to the attendance module, and delete sends a request whose
 * callback gets this adapter and the row position. A tap on the footer's retry area clears the
 * retry state and asks the pager to refresh. Labels come from the Realm record with id 1, and the
 * API token is read once from shared preferences at construction.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.AttendanceModule;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

import api.HrApiFactory;
import api.HrService;
import app.hr.OvertimeTeamFragment;
import app.overtime2.OvertimeDetail;
import app.overtime2.OvertimeLetterTeam;

public class OvertimeTeamAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * True while the last item in items is the footer row rather than a real team.
     */
    private boolean showFooter = false;
    private RefreshListener pager;
    /**
     * Chooses what the footer shows: the tap-to-retry layout when true, the progress bar when
     * false.
     */
    private boolean retryVisible = false;
    CloudRecord labels;
    Realm realm;
    Activity activity;
    /**
     * parseMessage appends into this builder, including from its recursive calls, and does not
     * clear it. Each call therefore returns everything appended so far.
     */
    StringBuilder messageBuilder = new StringBuilder();
    List<OvertimeLetterTeam> items = new ArrayList<>();
    private AttendanceModule attendance;
    private HrService api;
    SharedPreferences preferences;
    String token;

    public OvertimeTeamAdapter2(OvertimeTeamFragment pager, Activity activity, AttendanceModule attendance) {
        this.pager = pager;
        this.activity = activity;
        this.attendance = attendance;

        Realm.init(activity);

        RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();

        configBuilder.deleteRealmIfMigrationNeeded();

        Realm.setDefaultConfiguration(configBuilder.build());

        realm = Realm.getDefaultInstance();

        // Record holding the localized labels
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", Integer.valueOf(1));
        // The result is a live Realm object that is read later, when a popup menu opens, and the
        // instance is left open. It is null when no record with id 1 exists.
        labels = query.findFirst();

        this.api = HrApiFactory.create(activity);

        // The token is read once and defaults to an empty string when nothing is stored. Later
        // changes to the preference are not seen by this adapter.
        this.preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        this.token = this.preferences.getString("api_token", "");
    }

    /**
     * The flag is set before the insert, so the new last row already reports view type 1 when it
     * is bound.
     */
    public void showFooter() {
        showFooter = true;
        addItem(new OvertimeLetterTeam());
    }

    /**
     * Checks and removes the last item, the footer.
     */
    public void hideFooter() {
        showFooter = false;
        // Requires at least one item. With an empty list the index is -1 and get throws
        // IndexOutOfBoundsException.
        int position = items.size() - 1;
        OvertimeLetterTeam result = items.get(position);

        if (result != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * With 11 items and the footer shown, position 10 is type 1 and positions 0 to 9 are type 0.
     * With the footer hidden, every position is type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // The last row is the loading footer while it is shown
        return position == items.size() - 1 && showFooter ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The same view type chose the holder class in onCreateViewHolder, so the casts below
        // match the holder that was built.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:

                OvertimeTeamViewHolder viewHolder = (OvertimeTeamViewHolder) holder;

                viewHolder.code.setText(items.get(position).getTeamCode());
                viewHolder.name.setText(items.get(position).getTeamName());
                viewHolder.desc.setText(items.get(position).getTeamDescription());
                viewHolder.detailCount.setText(items.get(position).getDetailCount().toString());
                viewHolder.approvalCount.setText(items.get(position).getApproveCount().toString());
                viewHolder.rejectCount.setText(items.get(position).getRejectCount().toString());

                // Equal approval and detail counts are shown as Done. The counts are objects, so
                // they are compared with equals rather than ==.
                if (items.get(position).getApproveCount().equals(items.get(position).getDetailCount())) {
                    viewHolder.status.setText("Done");
                } else {
                    viewHolder.status.setText("In Progress");
                }

                // The listener captures the bind-time position and keeps using that index until
                // the row is bound again.
                viewHolder.menuButton.setOnClickListener(v -> {
                    PopupMenu popupMenu = new PopupMenu(activity, viewHolder.menuButton);
                    MenuInflater menuInflater = new MenuInflater(activity);

                    menuInflater.inflate(R.menu.menu_approver, popupMenu.getMenu());

                    MenuItem lihatApproval = popupMenu.getMenu().findItem(R.id.menu_approve_approval);
                    MenuItem edit = popupMenu.getMenu().findItem(R.id.menu_approve_edit);
                    MenuItem delete = popupMenu.getMenu().findItem(R.id.menu_approve_delete);


                    lihatApproval.setTitle(labels.getLangApprovalHistory() == null ? "Approval History" : labels.getLangApprovalHistory());
                    edit.setTitle(labels.getLangEdit() == null ? "Edit" : labels.getLangEdit());
                    delete.setTitle(labels.getLangDelete() == null ? "Delete" : labels.getLangDelete());

                    // Approval history is hidden in every case. Edit is always shown, and delete
                    // is shown only when the approval count equals the detail count.
                    lihatApproval.setVisible(false);

                    {
                        // The status text is written again when the menu opens, using the same
                        // count test as the bind.
                        if (items.get(position).getApproveCount().equals(items.get(position).getDetailCount())){
                            viewHolder.status.setText("Done");
                            edit.setVisible(true);
                            delete.setVisible(true);
                        } else {
                            viewHolder.status.setText("In Progress");
                            edit.setVisible(true);
                            delete.setVisible(false);
                        }
                    }

                    popupMenu.setOnMenuItemClickListener(item -> {
                        switch (item.getItemId()) {
                            case R.id.menu_approve_edit:
                                // Each overtime letter of the team becomes one detail record, with
                                // its numeric and flag fields converted to strings. A null
                                // description becomes an empty note, and the last constructor
                                // argument is always an empty string.
                                List<OvertimeDetail> details = new ArrayList<>();

                                for (int i =0; i < items.get(position).getOvertimeLetters().size(); i++){

                                    String notes = items.get(position).getOvertimeLetters().get(i).getOvertimeDescription() != null
                                            ? items.get(position).getOvertimeLetters().get(i).getOvertimeDescription() : "";

                                    details.add(new OvertimeDetail(
                                            items.get(position).getOvertimeLetters().get(i).getEmployeeId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeTypeId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeDate(),
                                            items.get(position).getOvertimeLetters().get(i).getIsHoliday().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeCalcTypeId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeHour(),
                                            items.get(position).getOvertimeLetters().get(i).getOvertimeMinute().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getIsExtraMealFee().toString(),
                                            notes,
                                            items.get(position).getOvertimeLetters().get(i).getApproveStatusName(),
                                            items.get(position).getOvertimeLetters().get(i).getLetterId().toString(),
                                            items.get(position).getOvertimeLetters().get(i).getEditable().toString(),
                                            "")
                                    );
                                }

                                // Passes 5, the team's id, code, name and description, and the
                                // built detail list to the attendance module.
                                this.attendance.openTabWithRecords(
                                        5, items.get(position).getTeamId().toString(),
                                        items.get(position).getTeamCode(), items.get(position).getTeamName(),
                                        items.get(position).getTeamDescription(), details
                                );
                                break;
                            case R.id.menu_approve_delete:
                                // The request sends the string "DELETE" together with the stored
                                // token and the team id. RemoveDataCallback is given this adapter
                                // and the row position so it can handle the reply.
                                Call<ResponseBody> deleteLetter = api.deleteOvertimeLetterTeam(
                                        "DELETE",
                                        token,
                                        items.get(position).getTeamId().toString()
                                );

                                deleteLetter.enqueue(new RemoveDataCallback(this, position));

                                break;
                        }

                        // Returning true marks every click as handled, including items that match
                        // no case.
                        return true;

                    });

                    popupMenu.show();
                });
                break;

            case 1:
                ProgressViewHolder loadingViewHolder = (ProgressViewHolder) holder;
                // The retry layout and the progress bar are switched opposite to each other, so
                // exactly one of them is visible.
                if (retryVisible) {
                    loadingViewHolder.tapToRetry.setVisibility(View.VISIBLE);
                    loadingViewHolder.progressBar.setVisibility(View.GONE);
                } else {
                    loadingViewHolder.tapToRetry.setVisibility(View.GONE);
                    loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 0 or 1 leaves the holder null.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case 0:
                View view1 = inflater.inflate(R.layout.card_overtime_letter_team, parent, false);
                viewHolder = new OvertimeTeamViewHolder(view1);
                break;

            case 1:
                View view3 = inflater.inflate(R.layout.card_progress, parent, false);
                viewHolder = new ProgressViewHolder(view3);
                break;
        }

        return viewHolder;
    }

    /**
     * Each insert is announced on its own, so addItems with n teams sends n insert notifications.
     */
    public void addItem(OvertimeLetterTeam item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The index is offset by one: getItem(1) returns items[0], and getItem(0) throws.
     */
    public OvertimeLetterTeam getItem(int index) {
        return items.get(index - 1);
    }

    /**
     * Only the last row is rebound, so this affects the footer only while it is the last item.
     */
    public void setRetryVisible(boolean bl, String errorMsg) {
        retryVisible = bl;
        // The footer, the last row, is rebound to read the flag.
        notifyItemChanged(items.size() - 1);
    }

    public void addItems(List<OvertimeLetterTeam> list) {
        for (OvertimeLetterTeam item : list) {
            addItem(item);
        }
    }

    // Collects "message" and array values from an error response, descending into "errors"
    public String parseMessage(String json) throws IOException {
        JsonFactory factory = new JsonFactory();
        ObjectMapper mapper = new ObjectMapper(factory);
        // A message value is appended in its JSON form, quotes included, because it comes from
        // toString. For {"errors":{"name":["required"]}}, the code recurses into errors, strips
        // the brackets and appends a line break followed by "required".
        JsonNode rootNode = mapper.readTree(json);
        Iterator<Map.Entry<String, JsonNode>> iterator = rootNode.fields();

        while (iterator.hasNext()) {
            Map.Entry<String, JsonNode> field = iterator.next();

            Log.e("Value", "parse: Key: " + field.getKey() + "\t" + "Value:" + field.getValue());

            if (field.getKey().equals("message")) {
                messageBuilder.append(field.getValue().toString());
            }

            if (field.getKey().equals("errors")) {
                // The recursive call appends into the same builder, so its return value is not
                // needed here.
                this.parseMessage(field.getValue().toString());
            }

            // A value whose JSON text starts with "[" is an array. Its brackets are removed and
            // the text is appended on a new line.
            if (field.getValue().toString().substring(0, 1).equals("[")) {
                messageBuilder.append(System.getProperty("line.separator")).append(field.getValue().toString().replace("[", "").replace("]", ""));
            }
        }

        return messageBuilder.toString();
    }

    public void onLoadComplete() {

    }

    /**
     * Footer holder. A tap on the retry layout switches the footer back to the progress bar before
     * asking the pager to reload.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ProgressBar progressBar;
        LinearLayout tapToRetry;

        ProgressViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.load_more_progress);
            tapToRetry = view.findViewById(R.id.linearLayout_tap);
            tapToRetry.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.linearLayout_tap:
                    setRetryVisible(false, null);
                    pager.onRefresh();
                    break;
            }
        }

    }

    /**
     * Keeps the value views and the menu button of a team card for binding.
     */
    private static class OvertimeTeamViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView name;
        TextView desc;
        TextView detailCount;
        TextView approvalCount;
        TextView rejectCount;
        TextView status;
        ImageButton menuButton;

        public OvertimeTeamViewHolder(View view) {
            super(view);
            menuButton = (ImageButton) view.findViewById(R.id.btn_menu_overtime_letter_team);
            code = view.findViewById(R.id.tv_overtime_letter_team_code);
            name = view.findViewById(R.id.tv_overtime_letter_team_name);
            desc = view.findViewById(R.id.tv_overtime_letter_team_desc);
            detailCount = view.findViewById(R.id.tv_overtime_letter_team_count_detail);
            approvalCount = view.findViewById(R.id.tv_overtime_letter_team_count_approval);
            rejectCount = view.findViewById(R.id.tv_overtime_letter_team_count_reject);
            status = view.findViewById(R.id.tv_overtime_letter_team_status);
            TextView langCode = view.findViewById(R.id.lang_overtime_letter_team_code_tv);
            TextView langName = view.findViewById(R.id.lang_overtime_letter_team_name_tv);
            TextView langDescription = view.findViewById(R.id.lang_overtime_letter_team_desc_tv);
            TextView langDetailCount = view.findViewById(R.id.lang_overtime_letter_team_count_detail);
            TextView langApprovalCount = view.findViewById(R.id.lang_overtime_letter_team_count_approval);
            TextView langRejectCount = view.findViewById(R.id.lang_overtime_letter_team_count_reject);
            TextView langApprovalStatus = view.findViewById(R.id.lang_overtime_letter_team_approval_status);
        }


    }
}

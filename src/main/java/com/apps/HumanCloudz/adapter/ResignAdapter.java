/*
 * Shows resignation requests as RecyclerView cards with effective date, reason and approval
 * status, taking field labels from a Realm record read once in the constructor. Each bind reads
 * the api token from shared preferences, creates the API service and attaches a popup menu to the
 * card's detail button. From the popup the user can open a dialog of the request's document
 * approvals, open PersonalManagementFragment prefilled for editing, or send a delete whose
 * DeleteCallback4 removes the row. Edit and delete are hidden for pending or approved requests.
 */
package com.apps.HumanCloudz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.adapter.approval.DocumentApprovalAdapter2;
import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import app.hr.PersonalManagementFragment;
import app.post.EmployeeApi;
import app.post.PostApiFactory;
import app.pelvatra.ResignRequest;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class ResignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SharedPreferences preferences;
    Activity activity;
    Realm realm;
    CloudRecord labels;
    /**
     * Shared with DeleteCallback4, which removes entries from this same list when a delete
     * succeeds.
     */
    List<ResignRequest> resigns;

    /**
     * Both fields are set in onBindViewHolder rather than here, and every bind overwrites them.
     */
    private EmployeeApi apiService;
    private String apiToken;

    public ResignAdapter(List<ResignRequest> resigns, Activity activity) {
        this.resigns = resigns;
        this.activity = activity;

        // labels is read once and shared by every row's labels. It must not be null, because
        // every bind reads from it.
        Realm.init(activity);
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        // Each adapter here sets the default configuration again, and Realm discards the stored
        // file on a schema mismatch rather than migrating it.
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());

        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> cloudQuery = realm.where(CloudRecord.class);
        cloudQuery.equalTo("id", 1);
        CloudRecord found = cloudQuery.findFirst();
        // copyFromRealm detaches the object, so labels stays readable after realm.close below.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    /**
     * The approver list fields stay null until the approval menu item is chosen, which fills them
     * from the dialog's own view.
     */
    private class ResignViewHolder extends RecyclerView.ViewHolder {

        ImageButton detailButton;
        TextView dateView;
        TextView reasonView;
        TextView statusView;
        TextView effectiveDateLabel;
        TextView reasonLabel;
        TextView approvalStatusLabel;
        DocumentApprovalAdapter2 approverAdapter;
        RecyclerView recyclerView;
        LinearLayoutManager layoutManager;

        public ResignViewHolder(View v) {
            super(v);
            dateView = (TextView) v.findViewById(R.id.tv_resign_date);
            reasonView = (TextView) v.findViewById(R.id.tv_resign_reason);
            statusView = (TextView) v.findViewById(R.id.tv_resign_status);
            detailButton = (ImageButton) v.findViewById(R.id.btn_detail_resign);

            effectiveDateLabel = (TextView) v.findViewById(R.id.lang_effecvite_date);
            reasonLabel = (TextView) v.findViewById(R.id.lang_reason);
            approvalStatusLabel = (TextView) v.findViewById(R.id.lang_approval_status);
        }
    }

    @Override
    public int getItemCount() {
        return resigns.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ResignViewHolder instances.
        final ResignViewHolder resignHolder = (ResignViewHolder) holder;

        resignHolder.dateView.setText(resigns.get(position).getEffectiveDate());
        resignHolder.reasonView.setText(resigns.get(position).getReason());
        resignHolder.statusView.setText(resigns.get(position).getApproveStatusName());

        // Labels are reapplied on every bind, each falling back to its own English text when its
        // entry is null.
        resignHolder.effectiveDateLabel.setText(labels.getLangEffectiveDate() == null ? "Effective Date" : labels.getLangEffectiveDate());
        resignHolder.reasonLabel.setText(labels.getLangReason() == null ? "Reason" : labels.getLangReason());
        resignHolder.approvalStatusLabel.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());

        preferences = activity.getSharedPreferences("HCIPref", Context.MODE_PRIVATE);
        apiToken = preferences.getString("api_token", "");

        // The lambda below reads apiService and apiToken from the fields when it is clicked, so it
        // uses the values from the most recent bind.
        apiService = PostApiFactory.create(activity);

        // The menu actions use this bind-time index to look up the request.
        final int pos = position;

        // Replaced on every bind, so a recycled card's button acts on the request the card
        // currently shows.
        resignHolder.detailButton.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(activity, resignHolder.detailButton);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.menu_approver, popup.getMenu());
            Menu m = popup.getMenu();

            // Requests that are pending or approved can no longer be edited or deleted
            if (resigns.get(pos).getApproveStatusCode().equals("PENDING") || resigns.get(pos).getApproveStatusCode().equals("APPROVE")) {
                m.findItem(R.id.menu_approve_edit).setVisible(false);
                m.findItem(R.id.menu_approve_delete).setVisible(false);
            }

            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    // Each time this item is chosen it inflates a new dialog view and a new
                    // DocumentApprovalAdapter2 over the request's document approvals, and stores
                    // both in the holder.
                    case R.id.menu_approve_approval: {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Resign Approver");

                        LayoutInflater inflater1 = activity.getLayoutInflater();
                        View view = inflater1.inflate(R.layout.dialog_document_approval, null);

                        builder.setView(view);

                        final Dialog dialog = builder.create();

                        resignHolder.recyclerView = (RecyclerView) view.findViewById(R.id.rv_document_approver);
                        resignHolder.layoutManager = new LinearLayoutManager(activity);
                        resignHolder.recyclerView.setLayoutManager(resignHolder.layoutManager);

                        resignHolder.approverAdapter = new DocumentApprovalAdapter2(resigns.get(position).getDocumentApprovals(), activity);
                        resignHolder.recyclerView.setAdapter(resignHolder.approverAdapter);

                        dialog.show();
                        break;
                    }
                    case R.id.menu_approve_edit:
                        FragmentTransaction ft2 = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                        Fragment fragment2 = new PersonalManagementFragment();
                        Bundle bundle2 = new Bundle();
                        // The edit screen receives the request's id, effective date and reason as
                        // strings, plus the fixed values "5" for position and "resign" for
                        // tabName.
                        bundle2.putString("idResign", resigns.get(pos).getRequestId().toString());
                        bundle2.putString("position", "5");
                        bundle2.putString("resignDate", resigns.get(pos).getEffectiveDate());
                        bundle2.putString("resignReason", resigns.get(pos).getReason());
                        bundle2.putString("tabName", "resign");
                        fragment2.setArguments(bundle2);

                        // The pop animations use the same two resources as enter and exit, in
                        // swapped order.
                        ft2.setCustomAnimations(R.anim.slide_up_in, R.anim.slide_up_out, R.anim.slide_up_out, R.anim.slide_up_in);
                        // Replaces the fragment in R.id.fragmentku and tags the new one
                        // "personnel".
                        ft2.replace(R.id.fragmentku, fragment2, "personnel");
                        ft2.commit();

                        break;
                    case R.id.menu_approve_delete:
                        // Inside the lambda, this is the adapter itself, which DeleteCallback4
                        // needs for its list and activity; the method name is passed as the string
                        // "DELETE" with the token and request id.
                        apiService.deleteResign("DELETE", this.apiToken, resigns.get(pos).getRequestId().toString()).enqueue(new DeleteCallback4(this, pos));
                        break;
                }

                // Returning true marks every click as handled, including ids the switch does not
                // match.
                return true;
            });

            popup.show();
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the card gets the parent's layout
        // params and the RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_resign, parent, false);

        return new ResignViewHolder(itemView);
    }
}

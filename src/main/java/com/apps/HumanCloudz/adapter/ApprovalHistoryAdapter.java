/*
 * Shows document approval entries in a RecyclerView, one card per DocumentApproval, with approver
 * name, status, comment and date. The constructor reads the label record with id 1 from the
 * default Realm once, copies it out and closes Realm, so binding never touches the database.
 * onCreateViewHolder inflates one card layout and ApprovalHolder finds its views and keeps the
 * status view's first colours. onBindViewHolder then fills each card, colouring the status by its
 * name and titling the fields with stored labels or English fallbacks.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.model.DocumentApproval;

public class ApprovalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Entries in display order; the row count and each bound card come straight from this list.
     */
    private List<DocumentApproval> items;
    private Context context;
    /**
     * Detached copy of the stored label record, or null when no record with id 1 exists; every
     * bind reads it.
     */
    CloudRecord labels;
    Realm realm;

    public ApprovalHistoryAdapter(List<DocumentApproval> itemList, Context context){

        items = itemList;
        this.context = context;
        Realm.init(context);
        // deleteRealmIfMigrationNeeded makes Realm wipe and recreate the database when the stored
        // schema no longer matches the model classes, instead of failing to open it. Because this
        // is set as the default configuration, it applies to every later getDefaultInstance call
        // in the app.
        RealmConfiguration.Builder config = new RealmConfiguration.Builder();
        config.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(config.build());
        realm = Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id",1);
        CloudRecord found = query.findFirst();
        // copyFromRealm gives a plain object whose getters keep working after realm.close() below;
        // a managed result could not be read once the instance is closed.
        labels = found == null ? null : realm.copyFromRealm(found);
        realm.close();
    }

    @Override
    public int getItemCount(){

        return items.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){

        final ApprovalHolder approvalHolder = (ApprovalHolder) holder;
        DocumentApproval item = items.get(position);

        approvalHolder.approverNameView.setText(item.getEmployee().getEmployeeName());
        approvalHolder.statusView.setText(item.getApproveStatus().getParamName());
        approvalHolder.commentView.setText(item.getComment());
        // Status names are matched exactly. "Approved" and "Reject" show the date and their own
        // colour, and "Pending" blanks the date with a space. Any other name shows the date with
        // the layout's default status colour.
        switch (item.getApproveStatus().getParamName()) {
            case "Approved":
                approvalHolder.dateView.setText(item.getApproveDate());
                approvalHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                approvalHolder.dateView.setText(item.getApproveDate());
                approvalHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            case "Pending":
                approvalHolder.dateView.setText(" ");
                approvalHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            default:
                approvalHolder.dateView.setText(item.getApproveDate());
                approvalHolder.statusView.setTextColor(approvalHolder.defaultStatusColors);
                break;
        }

        // Each heading uses the stored translation when present and falls back to the English text
        // when that label is null.
        approvalHolder.langApproverNameView.setText(labels.getLangApproverName() == null ? "Approver Name" : labels.getLangApproverName());
        approvalHolder.langApprovalStatusView.setText(labels.getLangApprovalStatus() == null ? "Approval Status" : labels.getLangApprovalStatus());
        approvalHolder.langApprovalDateView.setText(labels.getLangApprovalDate() == null ? "Approval Date" : labels.getLangApprovalDate());
        approvalHolder.langCommentView.setText(labels.getLangComment() == null ? "Comment" : labels.getLangComment());
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){

        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View card = inflater.inflate(R.layout.card_document_approval, parent, false);
        holder = new ApprovalHolder(card);
        return holder;
    }

    /**
     * Holds one card's views, looked up once per inflated card so that rebinding a recycled card
     * skips findViewById.
     */
    private class ApprovalHolder extends RecyclerView.ViewHolder{

        TextView approverNameView;
        TextView statusView;
        TextView commentView;
        TextView dateView;
        TextView langApproverNameView;
        TextView langApprovalStatusView;
        TextView langApprovalDateView;
        TextView langCommentView;
        ColorStateList defaultStatusColors;

        ApprovalHolder(View v){
            super(v);

            approverNameView = (TextView) v.findViewById(R.id.tv_approver_name);
            statusView = (TextView) v.findViewById(R.id.tv_approval_status);
            // Captured right after lookup, before any bind has recoloured the view. Cards are
            // recycled, so a card last shown as "Reject" would stay in the reject colour for an
            // unknown status unless the default branch restored these colours.
            defaultStatusColors = statusView.getTextColors();
            commentView = (TextView) v.findViewById(R.id.tv_approval_comment);
            dateView = (TextView) v.findViewById(R.id.tv_approval_date);
            langApproverNameView = (TextView) v.findViewById(R.id.lang_approver_name);
            langApprovalStatusView = (TextView) v.findViewById(R.id.lang_approval_status);
            langApprovalDateView = (TextView) v.findViewById(R.id.lang_approval_date);
            langCommentView = (TextView) v.findViewById(R.id.lang_comment);
        }
    }
}

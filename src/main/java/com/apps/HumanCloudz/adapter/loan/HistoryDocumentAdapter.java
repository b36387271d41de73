/*
 * Shows the approval history of a loan as cards, one per Approval step, giving approver name,
 * status, comment and date, with the status text coloured by its name. It reuses the
 * card_document_approval layout. The constructor loads the CloudRecord with id 1 from the default
 * Realm and keeps an unmanaged copy in languageLabels. Each bind reads that copy for the caption
 * views and falls back to English text for null fields. DocumentViewHolder keeps the status view's
 * original colours so that unrecognised statuses can restore them on recycled cards.
 */
package com.apps.HumanCloudz.adapter.loan;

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

import app.hr.loan.Approval;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

public class HistoryDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference rather than copied; the caller must notify the adapter after
     * changing it.
     */
    private List<Approval> items;
    private Context context;
    Realm realm;
    /**
     * This holds the captions for the current language, or null when no CloudRecord with id 1 is
     * stored.
     */
    CloudRecord languageLabels;

    public HistoryDocumentAdapter(List<Approval> items, Context context) {
        this.items = items;
        this.context = context;

        // Realm must be initialised before the configuration is built. The configuration set here
        // becomes the global default for all later getDefaultInstance calls, and it deletes the
        // database file rather than migrating when the schema no longer matches.
        Realm.init(context);
        RealmConfiguration.Builder builder=new RealmConfiguration.Builder();
        builder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(builder.build());
        realm= Realm.getDefaultInstance();
        RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
        query.equalTo("id", 1);
        CloudRecord record = query.findFirst();
        // The copy is detached from Realm, so it can still be read after the instance is closed on
        // the next line.
        languageLabels = record == null ? null : realm.copyFromRealm(record);
        realm.close();
    }

    @Override
    public int getItemCount() {
        // The row count equals the number of approval steps.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {
        // Only DocumentViewHolder is created by onCreateViewHolder, so the cast cannot fail.
        DocumentViewHolder Hvh = (DocumentViewHolder) view;
        Approval historyDocumentApproval = items.get(position);

        // Both getEmployee() and getApproveStatus() must be non-null here, since their results are
        // dereferenced without a check.
        Hvh.approverNameText.setText(historyDocumentApproval.getEmployee().getEmployeeName());
        Hvh.statusText.setText(historyDocumentApproval.getApproveStatus().getParamName());
        Hvh.commentText.setText(historyDocumentApproval.getComment());

        String statusText = historyDocumentApproval.getApproveStatus().getParamName();
        // A null status name throws NullPointerException in a String switch. Names are matched
        // exactly. Pending has no approval date, so a single space is shown, while other steps
        // show getApproveDate; any other name gets the layout's status colour.
        switch (statusText) {
            case "Pending":
                Hvh.dateText.setText(" ");
                Hvh.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
                break;
            case "Approved":
                Hvh.dateText.setText(historyDocumentApproval.getApproveDate());
                Hvh.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
                break;
            case "Reject":
                Hvh.dateText.setText(historyDocumentApproval.getApproveDate());
                Hvh.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
                break;
            default:
                Hvh.dateText.setText(historyDocumentApproval.getApproveDate());
                Hvh.statusText.setTextColor(Hvh.defaultStatusColors);
                break;
        }
        // A null caption field is replaced by its English default; any non-null value is shown as
        // stored.
        Hvh.langApproverName.setText(languageLabels.getApproverName() == null ? "Approver Name" : languageLabels.getApproverName());
        Hvh.langApprovalStatus.setText(languageLabels.getApprovalStatus() == null ? "Approval Status" : languageLabels.getApprovalStatus());
        Hvh.langApprovalDate.setText(languageLabels.getApprovalDate() == null ? "Approval Date" : languageLabels.getApprovalDate());
        Hvh.langComment.setText(languageLabels.getComment() == null ? "Comment" : languageLabels.getComment());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is not attached here because the RecyclerView adds it itself; passing parent
        // lets the root's layout params take effect.
        View v = inflater.inflate(R.layout.card_document_approval, parent, false);
        return new DocumentViewHolder(v);
    }

    private class DocumentViewHolder extends RecyclerView.ViewHolder {
        TextView approverNameText, statusText, commentText, dateText, langApproverName,
                langApprovalStatus, langApprovalDate, langComment;
        ColorStateList defaultStatusColors;

        DocumentViewHolder(View view) {
            super(view);

            approverNameText = view.findViewById(R.id.tv_approver_name);
            statusText = view.findViewById(R.id.tv_approval_status);
            // The colours are read right after lookup, before any bind recolours the view, so the
            // default branch can undo a colour left by an earlier "Reject" or "Pending" item.
            defaultStatusColors = statusText.getTextColors();
            commentText = view.findViewById(R.id.tv_approval_comment);
            dateText = view.findViewById(R.id.tv_approval_date);

            langApproverName = view.findViewById(R.id.lang_approver_name);
            langApprovalStatus = view.findViewById(R.id.lang_approval_status);
            langApprovalDate = view.findViewById(R.id.lang_approval_date);
            langComment = view.findViewById(R.id.lang_comment);
        }

    }
}

/*
 * Shows the approval steps of a claim document as cards with approver name, status, comment, date
 * and four field labels. The constructor reads the CloudRecord with id 1 from Realm once and keeps
 * a detached copy as labels, which every bind then reads. onBindViewHolder fills the approval
 * values, colours the status by its name and sets the labels, using English text when a stored
 * label is missing.
 */
package com.apps.HumanCloudz.adapter.claim;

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

import hr.welrolor.DocumentApproval;

public class DocumentApprovalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<DocumentApproval> items;
	private Context context;
	Realm realm;
	CloudRecord labels;

	/**
	 * Sets the Realm default configuration each time an adapter is built, deleting the stored
	 * database when the schema would need a migration. copyFromRealm detaches the record, so its
	 * getters still work after realm.close(); a managed object could not be read once its instance
	 * is closed.
	 */
	public DocumentApprovalListAdapter(List<DocumentApproval> items, Context context) {
		this.items = items;
		this.context = context;
		Realm.init(context);
		RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		builder.deleteRealmIfMigrationNeeded();
		Realm.setDefaultConfiguration(builder.build());
		realm = Realm.getDefaultInstance();
		RealmQuery query = realm.where(CloudRecord.class);
		query.equalTo("id", Integer.valueOf(1));
		// labels is read for every bind, so it has to be non-null by the time rows are shown.
		CloudRecord record = (CloudRecord) query.findFirst();
		labels = (record == null) ? null : realm.copyFromRealm(record);
		realm.close();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Every branch of the switch below sets both the date text and the status colour, because a
	 * recycled holder still shows the values of the row it displayed before.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		DocumentApprovalListViewHolder documentApprovalListViewHolder = (DocumentApprovalListViewHolder) holder;
		DocumentApproval approval = items.get(position);

		// Each approval must have a non-null employee and approve status, because their getters
		// are called without checks.
		documentApprovalListViewHolder.approverNameText.setText(approval.getEmployee().getEmployeeName());
		documentApprovalListViewHolder.statusText.setText(approval.getApproveStatus().getParamName());
		documentApprovalListViewHolder.commentText.setText(approval.getComment());

		// Approved and Reject show the approval date, and Pending shows a blank. Other status
		// names show the date in the layout's colour, and a null name throws.
		switch(approval.getApproveStatus().getParamName()) {
			case "Approved":
				documentApprovalListViewHolder.dateText.setText(approval.getApproveDate());
				documentApprovalListViewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
				break;
			case "Reject":
				documentApprovalListViewHolder.dateText.setText(approval.getApproveDate());
				documentApprovalListViewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
				break;
			case "Pending":
				// A single space overwrites any date left over from a recycled row.
				documentApprovalListViewHolder.dateText.setText(" ");
				documentApprovalListViewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
				break;
			default:
				documentApprovalListViewHolder.dateText.setText(approval.getApproveDate());
				// Restores the colour saved when the holder was created, undoing a colour set
				// while the holder showed an earlier row.
				documentApprovalListViewHolder.statusText.setTextColor(documentApprovalListViewHolder.defaultStatusColors);
				break;
		}

		// The stored label text wins whenever it is non-null. Only null falls back to the English
		// default.
		documentApprovalListViewHolder.approverNameLabel.setText((labels.getApproverNameLabel() == null) ? "Approver Name" : labels.getApproverNameLabel());
		documentApprovalListViewHolder.statusLabel.setText((labels.getApprovalStatusLabel() == null) ? "Approval Status" : labels.getApprovalStatusLabel());
		documentApprovalListViewHolder.dateLabel.setText((labels.getApprovalDateLabel() == null) ? "Approval Date" : labels.getApprovalDateLabel());
		documentApprovalListViewHolder.commentLabel.setText((labels.getCommentLabel() == null) ? "Comment" : labels.getCommentLabel());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
		return new DocumentApprovalListViewHolder(view);
	}

	private class DocumentApprovalListViewHolder extends RecyclerView.ViewHolder {
		TextView approverNameText, statusText, commentText, dateText, approverNameLabel, statusLabel, dateLabel, commentLabel;
		/**
		 * Read immediately after statusText is found and before any bind calls setTextColor, so it
		 * holds the colours set by the layout.
		 */
		ColorStateList defaultStatusColors;

		DocumentApprovalListViewHolder(View itemView) {
			super(itemView);
			approverNameText = (TextView) itemView.findViewById(R.id.tv_approver_name);
			statusText = (TextView) itemView.findViewById(R.id.tv_approval_status);
			defaultStatusColors = statusText.getTextColors();
			commentText = (TextView) itemView.findViewById(R.id.tv_approval_comment);
			dateText = (TextView) itemView.findViewById(R.id.tv_approval_date);
			approverNameLabel = (TextView) itemView.findViewById(R.id.lang_approver_name);
			statusLabel = (TextView) itemView.findViewById(R.id.lang_approval_status);
			dateLabel = (TextView) itemView.findViewById(R.id.lang_approval_date);
			commentLabel = (TextView) itemView.findViewById(R.id.lang_comment);
		}
	}
}

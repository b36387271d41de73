/*
 * Binds the approval steps of a suspension document to cards that show approver name, status,
 * comment and approval date, each with a caption. When the adapter is built, it reads the
 * CloudRecord with id 1 from Realm once and keeps a detached copy whose label texts every bind
 * uses. onBindViewHolder writes the approval values, chooses the status colour from the status
 * name and then sets the four captions, using English text when a stored one is null.
 */
package com.apps.HumanCloudz.adapter.documentapproval;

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

import app.suspension2.DocumentApproval;

public class DocumentApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<DocumentApproval> approvals;
	private Context context;
	Realm realm;
	CloudRecord labels;

	/**
	 * Resets the Realm default configuration on every construction, with deletion of the stored
	 * database whenever the schema would need a migration. Copying the record before realm.close()
	 * matters, because a managed Realm object cannot be read after its instance is closed.
	 */
	public DocumentApprovalAdapter(List<DocumentApproval> approvals, Context context) {
		this.approvals = approvals;
		this.context = context;
		Realm.init(context);
		RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		builder.deleteRealmIfMigrationNeeded();
		Realm.setDefaultConfiguration(builder.build());
		realm = Realm.getDefaultInstance();
		RealmQuery query = realm.where(CloudRecord.class);
		query.equalTo("id", Integer.valueOf(1));
		// The record read here supplies the label texts in onBindViewHolder. It must exist, or
		// copying it throws.
		labels = realm.copyFromRealm((CloudRecord) query.findFirst());
		realm.close();
	}

	@Override
	public int getItemCount() {
		return approvals.size();
	}

	/**
	 * A holder may be reused from another position, so the switch below writes the date and the
	 * status colour in every case, replacing what the previous row left.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		DocumentApprovalViewHolder documentApprovalViewHolder = (DocumentApprovalViewHolder) holder;
		DocumentApproval approval = approvals.get(position);
		// getEmployee() and getApproveStatus() are dereferenced directly, so each approval needs
		// both set.
		documentApprovalViewHolder.approverNameText.setText(approval.getEmployee().getEmployeeName());
		documentApprovalViewHolder.statusText.setText(approval.getApproveStatus().getParamName());
		documentApprovalViewHolder.commentText.setText(approval.getComment());

		// These three status names set the date and their own status colour. Any other name shows
		// the date with the layout's default status colour, and a null name throws NullPointerException.
		switch(approval.getApproveStatus().getParamName()) {
			case "Approved":
				documentApprovalViewHolder.dateText.setText(approval.getApproveDate());
				documentApprovalViewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_approve));
				break;
			case "Reject":
				documentApprovalViewHolder.dateText.setText(approval.getApproveDate());
				documentApprovalViewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_reject));
				break;
			case "Pending":
				// A blank space replaces any date a reused holder still shows.
				documentApprovalViewHolder.dateText.setText(" ");
				documentApprovalViewHolder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_pending));
				break;
			default:
				documentApprovalViewHolder.dateText.setText(approval.getApproveDate());
				// Returns the status to the colours recorded when this holder was built, in case
				// an earlier row changed them.
				documentApprovalViewHolder.statusText.setTextColor(documentApprovalViewHolder.defaultStatusColors);
				break;
		}

		// Only a null stored caption falls back to the English text written here; any other stored
		// value is shown as it is.
		documentApprovalViewHolder.approverNameLabel.setText((labels.getApproverNameLabel() == null) ? "Approver Name" : labels.getApproverNameLabel());
		documentApprovalViewHolder.statusLabel.setText((labels.getApprovalStatusLabel() == null) ? "Approval Status" : labels.getApprovalStatusLabel());
		documentApprovalViewHolder.dateLabel.setText((labels.getApprovalDateLabel() == null) ? "Approval Date" : labels.getApprovalDateLabel());
		documentApprovalViewHolder.commentLabel.setText((labels.getCommentLabel() == null) ? "Comment" : labels.getCommentLabel());
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_document_approval, parent, false);
		return new DocumentApprovalViewHolder(view);
	}

	private class DocumentApprovalViewHolder extends RecyclerView.ViewHolder {
		TextView approverNameText, statusText, commentText, dateText, approverNameLabel, statusLabel, dateLabel, commentLabel;
		/**
		 * Captured in the constructor right after statusText is found, before any bind changes its
		 * colour, so the default branch can restore the layout's own colours.
		 */
		ColorStateList defaultStatusColors;

		DocumentApprovalViewHolder(View itemView) {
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

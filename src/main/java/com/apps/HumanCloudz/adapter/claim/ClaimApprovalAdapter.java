/*
 * Lists claims awaiting approval in a RecyclerView and appends a loading row for pagination. A
 * caller wraps each fetch in startLoading, which appends an empty Claim placeholder, and
 * stopLoading, which removes the last row, then adds the new page with addItems; getItemViewType
 * treats the last row as a progress row only while loading is true. The progress row shows a
 * spinner or a tap-to-retry strip depending on showRetry. Tapping a claim opens
 * ClaimApprovalDetailsActivity with the claim's fields as extras, and onPairLoaded loads a receipt
 * photo through a Picasso instance built on first use.
 */
package com.apps.HumanCloudz.adapter.claim;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ClaimModule.ClaimApprovalActivity;
import com.apps.HumanCloudz.Activity.ClaimModule.ClaimApprovalDetailsActivity;
import com.apps.HumanCloudz.listener.LoadCallback;
import com.apps.HumanCloudz.model.CloudRecord;
import com.apps.HumanCloudz.pagination.RefreshListener;
import com.humancloudz.hci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import hr.welrolor.Claim;
import config.ApiConfig;

public class ClaimApprovalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoadCallback {
	String apiToken;
	ImageView photoView;
	/**
	 * True between startLoading and stopLoading. While it is true, the last list entry is the
	 * empty placeholder and not a real claim.
	 */
	private boolean loading = false;
	/**
	 * Decides what the progress row displays. It is read only when that row binds, which is why
	 * setShowRetry notifies the last row after changing it.
	 */
	private boolean showRetry = false;
	private List<Claim> claims = new ArrayList();
	Activity activity;
	Realm realm;
	private RefreshListener listener;
	private Picasso picasso;

	/**
	 * Sets up Realm with a default configuration that deletes the stored database instead of
	 * migrating it when the schema changes. It then opens an instance, looks up the CloudRecord
	 * with id 1 and closes the instance again.
	 */
	public ClaimApprovalAdapter(ClaimApprovalActivity listener, Activity activity) {
		this.activity = activity;
		this.listener = (listener);
		Realm.init(activity);
		RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
		builder.deleteRealmIfMigrationNeeded();
		Realm.setDefaultConfiguration(builder.build());
		realm = Realm.getDefaultInstance();
		RealmQuery query = realm.where(CloudRecord.class);
		query.equalTo("id", Integer.valueOf(1));
		CloudRecord labels = (CloudRecord) query.findFirst();
		realm.close();
	}

	/**
	 * The placeholder Claim has no field values, so it may only be displayed while loading is
	 * true, which makes getItemViewType bind it as a progress row.
	 */
	public void startLoading() {
		loading = true;
		addItem(new Claim());
	}

	/**
	 * Removes whatever is at the last index, so the caller must not add items between startLoading
	 * and stopLoading, or a real claim is removed instead of the placeholder. On an empty list
	 * getItem(-1) throws. Clearing loading first makes the new last row bind as a claim card.
	 */
	public void stopLoading() {
		loading = false;
		int p = claims.size() - 1;
		if (getItem(p) != null) {
			claims.remove(p);
			notifyItemRemoved(p);
		}
	}

	@Override
	public int getItemCount() {
		return claims == null ? 0 : claims.size();
	}

	/**
	 * Example: 10 claims plus the placeholder give a size of 11. While loading, position 10
	 * returns 1 and positions 0 to 9 return 0. Once loading is false, every position returns 0.
	 */
	@Override
	public int getItemViewType(int position) {
		return position == claims.size() - 1 && loading ? 1 : 0;
	}

	/**
	 * Case 0 fills a claim card and case 1 sets the visibility of the progress row. That branch
	 * always sets both of its views, because a recycled holder keeps whatever visibility it had
	 * before.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		switch (getItemViewType(position)) {
			case 0 :
				final ClaimApproverViewHolder claimApproverViewHolder = (ClaimApproverViewHolder) holder;
				claimApproverViewHolder.employeeNameText.setText(claims.get(position).getEmployeeName());
				claimApproverViewHolder.employeeCodeText.setText(claims.get(position).getEmployeeCode());
				claimApproverViewHolder.departmentText.setText(
						claims.get(position).getDepartmentName() + " , " +
						claims.get(position).getLevelName());
				claimApproverViewHolder.claimNameText.setText(claims.get(position).getClaimTypeName());
				claimApproverViewHolder.dateText.setText(claims.get(position).getClaimDate());
				// the last five characters of the nominal are cut off before formatting
				String rp = claims.get(position).getClaimNominal().substring(0, claims.get(position).getClaimNominal().length() - 5);
				// Example: a nominal of "1500000.0000" is cut to "1500000", formatted as
				// "1,500,000" and shown as "RP. 1,500,000". A nominal shorter than five characters
				// throws StringIndexOutOfBoundsException, and a remainder that is not a whole
				// number throws NumberFormatException.
				String formattedNumber = new DecimalFormat("#,###,###").format(Long.parseLong(rp));
				claimApproverViewHolder.nominalText.setText("RP. " + formattedNumber);
				claimApproverViewHolder.actionCard.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The extra is always a non-null list, because null approvals are replaced
						// by an empty one.
						ArrayList approvals = claims.get(position).getDocumentApprovals() != null ? new ArrayList<>(claims.get(position).getDocumentApprovals()) : new ArrayList<>();
						Intent i = new Intent(activity, ClaimApprovalDetailsActivity.class);
						i.putExtra("employee_name", claims.get(position).getEmployeeName());
						i.putExtra("employee_code", claims.get(position).getEmployeeCode());
						i.putExtra("department", claims.get(position).getDepartmentName());
						i.putExtra("level", claims.get(position).getLevelName());
						i.putExtra("id_claim", claims.get(position).getId().toString());
						i.putExtra("date_claim", claims.get(position).getClaimDate());
						i.putExtra("desc_claim", claims.get(position).getClaimDescription());
						i.putExtra("nominal_claim", claims.get(position).getClaimNominal());
						i.putExtra("status_claim", claims.get(position).getApproveStatusName());
						i.putExtra("type_name_claim", claims.get(position).getClaimTypeName());
						i.putExtra("photo_self_claim", claims.get(position).getClaimPhoto());
						i.putExtra("photo_receipt_claim", claims.get(position).getReceiptPhoto());
						i.putExtra("documentApprovals", approvals);
						// Started for a result with request code 1, so the result goes back to the
						// activity passed to the constructor.
						activity.startActivityForResult(i, 1);
					}
				});
				break;
			case 1 :
				ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
				if (showRetry) {
					progressViewHolder.tapToRetryLayout.setVisibility(View.VISIBLE);
					progressViewHolder.progressBar.setVisibility(View.GONE);
				} else {
					progressViewHolder.tapToRetryLayout.setVisibility(View.GONE);
					progressViewHolder.progressBar.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder viewHolder = null;
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		View view;
		switch (viewType) {
			case 0 :
				view = layoutInflater.inflate(R.layout.card_claim_approver_new, parent, false);
				viewHolder = new ClaimApproverViewHolder(view);
				break;
			case 1 :
				view = layoutInflater.inflate(R.layout.card_progress, parent, false);
				viewHolder = new ProgressViewHolder(view);
				break;
		}
		return viewHolder;
	}

	/**
	 * Each call notifies one insert at the new last index, so addItems sends one notification per
	 * item.
	 */
	public void addItem(Claim item) {
		claims.add(item);
		notifyItemInserted(claims.size() - 1);
	}

	public void addItems(final List<Claim> itms) {
		for (Claim itm : itms) {
			addItem(itm);
		}
	}

	public Claim getItem(int position) {
		return claims.get(position);
	}

	/**
	 * Only the last row is notified, because while loading the progress row is always last.
	 */
	public void setShowRetry(boolean shouldIncrement, String message) {
		showRetry = shouldIncrement;
		notifyItemChanged(claims.size() - 1);
	}

	@Override
	public void onNumberLoaded(Integer code) {}

	/**
	 * Builds the Picasso instance with logging on the first call and reuses it afterwards. The
	 * image is scaled to fit photoView's bounds and loaded into it asynchronously.
	 */
	@Override
	public void onPairLoaded(String filename, String id) {
		if (picasso == null) {
			Picasso.Builder builder = new Picasso.Builder(activity);
			builder.loggingEnabled(true);
			picasso = builder.build();
		}
		// The token, id and filename are concatenated into the query string as is,
		// without URL encoding.
		RequestCreator load = picasso
				.load(ApiConfig.getBaseUrl() + "api/claim/download-receipt-photo?api_token=" + apiToken + "&id=" + id + "&filename=" + filename);
		load.fit();
		load.into(photoView);
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {

	}

	@Override
	public void onFinished() {

	}

	public void refresh() {

	}

	private static class ClaimApproverViewHolder extends RecyclerView.ViewHolder {
		TextView employeeNameText;
		TextView employeeCodeText;
		TextView departmentText;
		TextView claimNameText;
		TextView nominalText;
		TextView dateText;
		CardView actionCard;

		public ClaimApproverViewHolder(View itemView) {
			super(itemView);
			employeeNameText = (TextView) itemView.findViewById(R.id.tv_employee_name_approver);
			employeeCodeText = (TextView) itemView.findViewById(R.id.tv_employee_code_approver);
			departmentText = (TextView) itemView.findViewById(R.id.tv_departement_approver);
			claimNameText = (TextView) itemView.findViewById(R.id.tv_claim_name);
			nominalText = (TextView) itemView.findViewById(R.id.tv_nominal_approver);
			dateText = (TextView) itemView.findViewById(R.id.tv_date_approver);
			actionCard = (CardView) itemView.findViewById(R.id.card_action);
		}
	}

	private class ProgressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ProgressBar progressBar;
		LinearLayout tapToRetryLayout;

		ProgressViewHolder(View itemView) {
			super(itemView);
			progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progress);
			tapToRetryLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout_tap);
			tapToRetryLayout.setOnClickListener(this);
		}

		/**
		 * Clears showRetry before calling onRefresh, so the last row goes back to the spinner
		 * while the retry runs.
		 */
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.linearLayout_tap :
					setShowRetry(false, null);
					listener.onRefresh();
			}
		}
	}
}

/*
 * Feeds a ListView with family member cards, pairing each value with a caption. The constructor
 * reads translated captions once from the local Realm database, and getView then uses them with
 * English fallbacks. Rows are recycled through a view holder stored in each view's tag, so
 * captions are written only when a row is first inflated, while member values are rebound on every
 * call.
 */
package com.apps.HumanCloudz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apps.HumanCloudz.model.CloudRecord;
import com.humancloudz.hci.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;

import java.util.List;

import app.family.FamilyMember;

public class FamilyListAdapter extends BaseAdapter {
	private List<FamilyMember> items;
	Context context;
	Realm realm;
	CloudRecord labels;

	public FamilyListAdapter(List<FamilyMember> items, Context context) {
		this.items = items;
		this.context = context;

		// Realm is initialised and given a default configuration here; with
		// deleteRealmIfMigrationNeeded, a schema mismatch wipes the local database instead of
		// migrating it.
		Realm.init(context);
		final RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder();
		configBuilder.deleteRealmIfMigrationNeeded();
		Realm.setDefaultConfiguration(configBuilder.build());
		realm = Realm.getDefaultInstance();

		// The captions live in the single CloudRecord whose id is 1; if that record is absent,
		// labels stays null and every caption uses its English default.
		RealmQuery<CloudRecord> query = realm.where(CloudRecord.class);
		query.equalTo("id", 1);
		labels = query.findFirst();
		if (labels != null) {
			// copyFromRealm makes a detached copy, which can still be read after the Realm
			// instance is closed on the next line.
			labels = realm.copyFromRealm(labels);
		}
		realm.close();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so item ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		FamilyViewHolder holder;

		// A null convertView means no recycled row is available: the card is inflated, its views
		// are cached in a FamilyViewHolder and attached as the tag for later reuse.
		if (convertView == null) {
			holder = new FamilyViewHolder();
			LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.card_family_new, null);
			holder.name = convertView.findViewById(R.id.tv_family_name);
			holder.relationStatus = convertView.findViewById(R.id.tv_family_relation_status);
			holder.birthDate = convertView.findViewById(R.id.tv_family_birth_date);
			holder.education = convertView.findViewById(R.id.tv_family_education);
			holder.job = convertView.findViewById(R.id.tv_family_job);
			holder.contact = convertView.findViewById(R.id.tv_family_contact);

			holder.nameLabel = convertView.findViewById(R.id.lang_name);
			holder.birthDateLabel = convertView.findViewById(R.id.lang_birth_date);
			holder.educationLabel  = convertView.findViewById(R.id.lang_education);
			holder.jobLabel  = convertView.findViewById(R.id.lang_job);
			holder.relationStatusLabel = convertView.findViewById(R.id.lang_relation_status);
			holder.contactLabel = convertView.findViewById(R.id.lang_contact_number);

			// Captions are the same for every row, so setting them only at inflation is enough;
			// reused rows keep the text set here. Each one falls back to English when labels is
			// missing or that single field is null.
			holder.nameLabel.setText(labels == null || labels.getNameLabel() == null ? "Name" : labels.getNameLabel());
			holder.birthDateLabel.setText(labels == null || labels.getBirthDateLabel() == null ? "Birth Date" : labels.getBirthDateLabel());
			holder.educationLabel.setText(labels == null || labels.getEducationLabel() == null ? "Education" : labels.getEducationLabel());
			holder.jobLabel.setText(labels == null || labels.getJobLabel() == null ? "Job" : labels.getJobLabel());
			holder.contactLabel.setText(labels == null || labels.getContactLabel() == null ? "Contact Number" : labels.getContactLabel());
			holder.relationStatusLabel.setText(labels == null || labels.getRelationStatusLabel() == null ? "Relation Status" : labels.getRelationStatusLabel());

			convertView.setTag(holder);
		} else {
			holder = (FamilyViewHolder) convertView.getTag();
		}

		// Member values change per position, so they are rebound even when the view was recycled.
		holder.name.setText(items.get(position).getName());
		holder.relationStatus.setText(items.get(position).getRelationStatusName());
		holder.birthDate.setText(items.get(position).getBirthDate());
		holder.education.setText(items.get(position).getEducationName());
		holder.job.setText(items.get(position).getJobName());
		// If reading or setting the contact number throws a NullPointerException, the field shows
		// "-" instead.
		try {
			holder.contact.setText(items.get(position).getContactNo());
		} catch (NullPointerException e) {
			holder.contact.setText("-");
		}

		return convertView;
	}

	private static class FamilyViewHolder {
		TextView name, relationStatus, birthDate, education, job, contact;
		TextView nameLabel, relationStatusLabel, birthDateLabel, educationLabel, jobLabel, contactLabel;
	}
}

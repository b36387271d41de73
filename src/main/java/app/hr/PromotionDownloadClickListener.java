/*
 * Handles a tap on the promotion download button by opening a dialog where the user picks extra
 * columns, then sends the export request through the owning PromotionFragment's API service. Its
 * request bodies and checkbox references are written straight into fields of that fragment. The
 * fragment's current search text, date range and sort column are therefore captured when the
 * dialog opens. The request result goes to a PromotionDownloadCallback and dialog dismissal to a
 * DownloadDismissListener2, both given this listener.
 */
package app.hr;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

class PromotionDownloadClickListener implements View.OnClickListener
{
	/**
	 * Owner whose fields hold the token body, filters, column lists and API service used here; its
	 * onActivityCreated must have filled them before the first click.
	 */
	final PromotionFragment fragment;

	PromotionDownloadClickListener(PromotionFragment promotionFragment) {
		fragment = promotionFragment;
	}

	@Override
	public void onClick(View view) {
		Dialog dialog = new Dialog(fragment.getActivity());
		dialog.setContentView(R.layout.dialog_download_promotion);
		dialog.setTitle("Choose Field To Download");
		// Base columns always sent, separate from the optional ones ticked below; the text matches
		// the column list that loadPromotions requests.
		fragment.columnsBody = RequestBody.create(MediaType.parse("text/plain"), "employee.employee_code, employee.employee_name, department.department_name, job_level.level_name, position.position_name, office_location.office_name");
		fragment.dateColumnBody = RequestBody.create(MediaType.parse("text/plain"), "promotion.effective_date");
		// Search, date range and sort are read once, when the dialog opens, so changes made while
		// it is showing do not reach the download.
		fragment.searchBody = RequestBody.create(MediaType.parse("text/plain"), fragment.searchView.getQuery().toString());
		fragment.dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), fragment.dateRange);
		fragment.sortByBody = RequestBody.create(MediaType.parse("text/plain"), fragment.sortColumn);
		fragment.orderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");
		fragment.departmentCheck = (CheckBox) dialog.findViewById(R.id.cb_promotion_department);
		fragment.jobLevelCheck = (CheckBox) dialog.findViewById(R.id.cb_promotion_job_level);
		fragment.positionCheck = (CheckBox) dialog.findViewById(R.id.cb_promotion_position);
		fragment.officeCheck = (CheckBox) dialog.findViewById(R.id.cb_promotion_office);
		fragment.effectiveDateCheck = (CheckBox) dialog.findViewById(R.id.cb_promotion_effective_date);

		fragment.downloadDialogButton = (Button) dialog.findViewById(R.id.btn_download_promotion_dialog);
		fragment.selectAllCheck = (CheckBox) dialog.findViewById(R.id.cb_promotion_select_all);
		// Select-all only pushes its own state onto the five boxes; unticking one box afterwards
		// does not untick select-all.
		fragment.selectAllCheck.setOnClickListener(v -> {
			if(fragment.selectAllCheck.isChecked()) {
				fragment.departmentCheck.setChecked(true);
				fragment.jobLevelCheck.setChecked(true);
				fragment.positionCheck.setChecked(true);
				fragment.officeCheck.setChecked(true);
				fragment.effectiveDateCheck.setChecked(true);
			}else{
				fragment.departmentCheck.setChecked(false);
				fragment.jobLevelCheck.setChecked(false);
				fragment.positionCheck.setChecked(false);
				fragment.officeCheck.setChecked(false);
				fragment.effectiveDateCheck.setChecked(false);
			}
		});
		fragment.downloadDialogButton.setOnClickListener(v -> {
			// Both collections are cleared first, so pressing download again rebuilds them instead
			// of adding to the previous run's columns.
			fragment.selectedColumns.clear();
			fragment.columnParams.clear();

			if(fragment.departmentCheck.isChecked()) {
				fragment.selectedColumns.add(fragment.getString(R.string.promotion_department));
			}
			if(fragment.jobLevelCheck.isChecked()) {
				fragment.selectedColumns.add(fragment.getString(R.string.promotion_job_level));
			}
			if(fragment.positionCheck.isChecked()) {
				fragment.selectedColumns.add(fragment.getString(R.string.promotion_position));
			}
			if(fragment.officeCheck.isChecked()) {
				fragment.selectedColumns.add(fragment.getString(R.string.promotion_office));
			}
			if(fragment.effectiveDateCheck.isChecked()) {
				fragment.selectedColumns.add(fragment.getString(R.string.promotion_effective_date));
			}
			Snackbar.make(fragment.rootLayout, "Download started", Snackbar.LENGTH_LONG).show();
			// Checked boxes are added in a fixed order and numbered from 0. With only Position and
			// Office ticked, the parts are column[0] for the position string and column[1] for the
			// office string. The LinkedHashMap keeps that order in the request.
			for (int i = 0; i < fragment.selectedColumns.size(); i++){
				fragment.columnBody = RequestBody.create(MediaType.parse("text/plain"), fragment.selectedColumns.get(i));
				fragment.columnParams.put("column["+i+"]", fragment.columnBody);
			}

			fragment.apiService.downloadPromotions(fragment.columnParams, fragment.tokenBody, fragment.columnsBody, fragment.dateColumnBody, fragment.searchBody, fragment.dateRangeBody, fragment.sortByBody, fragment.orderBody).enqueue(new PromotionDownloadCallback(this, dialog));
		});
		dialog.setOnDismissListener(new DownloadDismissListener2(this));
		dialog.show();
	}


}

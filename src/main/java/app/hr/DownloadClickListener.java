/*
 * Opens a dialog for choosing which mutation columns to export, then sends a download request
 * built from the fragment's current search state. Each click creates a new Dialog and fills the
 * fragment's request-body fields from its search text, date range and sort column. It also stores
 * the dialog's check boxes on the fragment so the lambdas below can read them. The download button
 * turns the checked boxes into numbered column parts and enqueues the call with
 * MutationExcelDownloadCallback. DownloadDismissListener empties the shared lists when the dialog
 * closes.
 */
package app.hr;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * Holds only a fragment reference; every value it reads or writes lives in fields of
 * MutationFragment, which DownloadDismissListener also reaches through mutationFragment.
 */
class DownloadClickListener implements View.OnClickListener {

    final MutationFragment mutationFragment;

    DownloadClickListener(MutationFragment fragment) {
        mutationFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(mutationFragment.getActivity());
        dialog.setContentView(R.layout.dialog_download_mutation);
        dialog.setTitle("Choose Field To Download");
        // These bodies are captured when the dialog opens, so changing the search text, date range
        // or sort while the dialog is up does not change the download, and the sort order is fixed
        // at desc.
        mutationFragment.fieldsBody = RequestBody.create(MediaType.parse("text/plain"), "department.department_name, job_level.level_name, position.position_name, office_location.office_name");
        mutationFragment.effectiveDateBody = RequestBody.create(MediaType.parse("text/plain"), "promotion.effective_date");
        mutationFragment.queryBody = RequestBody.create(MediaType.parse("text/plain"), mutationFragment.searchView.getQuery().toString());
        mutationFragment.dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), mutationFragment.dateRange);
        mutationFragment.sortBody = RequestBody.create(MediaType.parse("text/plain"), mutationFragment.sortColumn);
        mutationFragment.sortOrderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");
        // The check boxes and button are looked up in the dialog's own layout after
        // setContentView, and the fragment fields are overwritten on every click.
        mutationFragment.selectAllCheckBox = dialog.findViewById(R.id.cb_mutation_select_all);
        mutationFragment.departmentCheckBox = dialog.findViewById(R.id.cb_mutation_department);
        mutationFragment.jobLevelCheckBox = dialog.findViewById(R.id.cb_mutation_job_level);
        mutationFragment.positionCheckBox = dialog.findViewById(R.id.cb_mutation_position);
        mutationFragment.officeCheckBox = dialog.findViewById(R.id.cb_mutation_office);
        mutationFragment.effectiveDateCheckBox = dialog.findViewById(R.id.cb_mutation_effective_date);
        mutationFragment.dialogDownloadButton = dialog.findViewById(R.id.btn_download_mutation_dialog);
        // Select all only pushes its own state to the five boxes; unchecking one box afterwards
        // leaves select all checked.
        mutationFragment.selectAllCheckBox.setOnClickListener(view12 -> {
            if (mutationFragment.selectAllCheckBox.isChecked()) {
                mutationFragment.departmentCheckBox.setChecked(true);
                mutationFragment.jobLevelCheckBox.setChecked(true);
                mutationFragment.positionCheckBox.setChecked(true);
                mutationFragment.officeCheckBox.setChecked(true);
                mutationFragment.effectiveDateCheckBox.setChecked(true);
            } else {
                mutationFragment.departmentCheckBox.setChecked(false);
                mutationFragment.jobLevelCheckBox.setChecked(false);
                mutationFragment.positionCheckBox.setChecked(false);
                mutationFragment.officeCheckBox.setChecked(false);
                mutationFragment.effectiveDateCheckBox.setChecked(false);
            }
        });
        mutationFragment.dialogDownloadButton.setOnClickListener(view1 -> {
            // Clearing first stops fields from an earlier press in the same dialog from being sent
            // twice.
            mutationFragment.selectedFields.clear();
            mutationFragment.columnParts.clear();
            // Labels are added in a fixed order (department, job level, position, office,
            // effective date), whatever order the boxes were ticked in.
            if (mutationFragment.departmentCheckBox.isChecked()) {
                mutationFragment.selectedFields.add(mutationFragment.getString(R.string.mutation_department));
            }
            if (mutationFragment.jobLevelCheckBox.isChecked()) {
                mutationFragment.selectedFields.add(mutationFragment.getString(R.string.mutation_job_level));
            }
            if (mutationFragment.positionCheckBox.isChecked()) {
                mutationFragment.selectedFields.add(mutationFragment.getString(R.string.mutation_position));
            }
            if (mutationFragment.officeCheckBox.isChecked()) {
                mutationFragment.selectedFields.add(mutationFragment.getString(R.string.mutation_office));
            }
            if (mutationFragment.effectiveDateCheckBox.isChecked()) {
                mutationFragment.selectedFields.add(mutationFragment.getString(R.string.mutation_effective_date));
            }
            Snackbar.make(mutationFragment.rootLayout, "Download started", Snackbar.LENGTH_LONG).show();
            // Each label becomes a part keyed column[i], and LinkedHashMap keeps that order. With
            // department and office checked, the map is column[0] set to the department label,
            // then column[1] set to the office label. With nothing checked the map is empty and
            // the request is still sent.
            for (int i = 0; i < mutationFragment.selectedFields.size(); i++) {
                mutationFragment.columnBody = RequestBody.create(MediaType.parse("text/plain"), mutationFragment.selectedFields.get(i));
                mutationFragment.columnParts.put("column[" + i + "]", mutationFragment.columnBody);
            }
            // tokenBody was built once in the fragment from the stored api token.
            Call downloadEmployeeMutations = mutationFragment.apiService.downloadEmployeeMutations(
                    mutationFragment.columnParts,
                    mutationFragment.tokenBody,
                    mutationFragment.fieldsBody,
                    mutationFragment.effectiveDateBody,
                    mutationFragment.queryBody,
                    mutationFragment.dateRangeBody,
                    mutationFragment.sortBody,
                    mutationFragment.sortOrderBody
            );
            downloadEmployeeMutations.enqueue(new MutationExcelDownloadCallback(this, dialog));
        });
        // selectedFields and columnParts are cleared on each download press and again on
        // dismiss.
        dialog.setOnDismissListener(new DownloadDismissListener(this));
        dialog.show();
    }
}

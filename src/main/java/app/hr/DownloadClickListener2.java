/*
 * Opens the demotion download dialog for DemotionFragment. Each tap builds a fresh dialog, makes
 * the fixed multipart fields from the fragment's current search text, date range and sort column,
 * and stores the dialog's checkboxes in fragment fields. The dialog's Download button turns the
 * checked boxes into numbered column parts and enqueues apiService.downloadDemotions.
 * DemotionDownloadCallback handles that answer using this listener and the dialog. A
 * DismissListener is attached before the dialog is shown.
 */
package app.hr;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.snackbar.Snackbar;
import com.humancloudz.hci.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

class DownloadClickListener2 implements View.OnClickListener {

    final DemotionFragment demotionFragment;

    DownloadClickListener2(DemotionFragment demotionFragment) {
        this.demotionFragment = demotionFragment;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(demotionFragment.getActivity());
        dialog.setContentView(R.layout.dialog_download_demotion);
        dialog.setTitle("Choose Field To Download");
        Window window = dialog.getWindow();
        // The window is stretched to full width and centred, so the checkbox list isn't squeezed
        // to its content width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);


        // These bodies are built when the dialog opens. A search, date range or sort change made
        // later reaches the server only on the next tap. The field list and the "desc" order never
        // change.
        demotionFragment.fieldsBody = RequestBody.create(MediaType.parse("text/plain"), "employee_code, employee_name, department_name, level_name, position_name, office_name");
        demotionFragment.effectiveDateBody = RequestBody.create(MediaType.parse("text/plain"), "effective_date");
        demotionFragment.searchBody = RequestBody.create(MediaType.parse("text/plain"), demotionFragment.searchView.getQuery().toString());
        demotionFragment.dateRangeBody = RequestBody.create(MediaType.parse("text/plain"), demotionFragment.dateRange);
        demotionFragment.sortColumnBody = RequestBody.create(MediaType.parse("text/plain"), demotionFragment.sortColumn);
        demotionFragment.orderBody = RequestBody.create(MediaType.parse("text/plain"), "desc");


        // Every tap overwrites these fragment fields with the new dialog's views, so they always
        // point at the dialog last opened.
        demotionFragment.departmentCheckBox = dialog.findViewById(R.id.cb_demotion_department);
        demotionFragment.jobLevelCheckBox = dialog.findViewById(R.id.cb_demotion_job_level);
        demotionFragment.jobGradeCheckBox = dialog.findViewById(R.id.cb_demotion_job_grade);
        demotionFragment.positionCheckBox =  dialog.findViewById(R.id.cb_demotion_position);
        demotionFragment.officeCheckBox = dialog.findViewById(R.id.cb_demotion_office_name);
        demotionFragment.effectiveDateCheckBox = dialog.findViewById(R.id.cb_demotion_effective_date);
        demotionFragment.selectAllCheckBox = dialog.findViewById(R.id.cb_demotion_select_all);
        demotionFragment.dialogDownloadButton = dialog.findViewById(R.id.btn_download_demotion_dialog);
        // Select all only pushes its own state onto the six boxes. Unticking one box afterwards
        // does not untick select all.
        demotionFragment.selectAllCheckBox.setOnClickListener(view1 -> {
            if (demotionFragment.selectAllCheckBox.isChecked()) {

                demotionFragment.departmentCheckBox.setChecked(true);
                demotionFragment.jobLevelCheckBox.setChecked(true);
                demotionFragment.jobGradeCheckBox.setChecked(true);
                demotionFragment.positionCheckBox.setChecked(true);
                demotionFragment.officeCheckBox.setChecked(true);
                demotionFragment.effectiveDateCheckBox.setChecked(true);

            } else {
                demotionFragment.departmentCheckBox.setChecked(false);
                demotionFragment.jobLevelCheckBox.setChecked(false);
                demotionFragment.jobGradeCheckBox.setChecked(false);
                demotionFragment.positionCheckBox.setChecked(false);
                demotionFragment.officeCheckBox.setChecked(false);
                demotionFragment.effectiveDateCheckBox.setChecked(false);


            }
        });

        // The order of these checks fixes the column indices: department first, effective date
        // last. The lists are cleared on each tap and again on dismiss.
        demotionFragment.dialogDownloadButton.setOnClickListener(view12 -> {
            demotionFragment.selectedColumns.clear();
            demotionFragment.columnParams.clear();
            if (demotionFragment.departmentCheckBox.isChecked()) {
                demotionFragment.selectedColumns.add(demotionFragment.getString(R.string.demotion_department));
            }
            if (demotionFragment.jobLevelCheckBox.isChecked()) {
                demotionFragment.selectedColumns.add(demotionFragment.getString(R.string.demotion_job_level));
            }
            if (demotionFragment.jobGradeCheckBox.isChecked()) {
                demotionFragment.selectedColumns.add(demotionFragment.getString(R.string.demotion_job_grade));
            }

            if (demotionFragment.positionCheckBox.isChecked()) {
                demotionFragment.selectedColumns.add(demotionFragment.getString(R.string.demotion_position));
            }
            if (demotionFragment.officeCheckBox.isChecked()) {
                demotionFragment.selectedColumns.add(demotionFragment.getString(R.string.demotion_office));
            }

            if (demotionFragment.effectiveDateCheckBox.isChecked()) {
                demotionFragment.selectedColumns.add(demotionFragment.getString(R.string.demotion__effective_date));
            }

            // The snackbar appears before the request is sent and regardless of how it ends.
            Snackbar.make(demotionFragment.rootLayout, "Download started", Snackbar.LENGTH_LONG).show();

            // Indices follow the selection, not the box. For example, with only department and
            // office checked, column[0] is the department label and column[1] is the office label.
            for (int i = 0; i < demotionFragment.selectedColumns.size(); i++) {
                demotionFragment.columnBody = RequestBody.create(MediaType.parse("text/plain"), demotionFragment.selectedColumns.get(i));
                demotionFragment.columnParams.put("column[" + i + "]", demotionFragment.columnBody);
            }

            // apiTokenBody is read from the fragment as it stands; this listener never sets it.
            Call<ResponseBody> downloadDemotions = demotionFragment.apiService.downloadDemotions(demotionFragment.columnParams, demotionFragment.apiTokenBody, demotionFragment.fieldsBody, demotionFragment.effectiveDateBody, demotionFragment.searchBody, demotionFragment.dateRangeBody, demotionFragment.sortColumnBody, demotionFragment.orderBody);
            // The dialog is handed to the callback along with this listener, so the callback can
            // act on the dialog once the download answers.
            downloadDemotions.enqueue(new DemotionDownloadCallback(this, dialog));
        });
        // The dismiss listener is attached before show so it covers every way the dialog can
        // close.
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.show();
    }
}

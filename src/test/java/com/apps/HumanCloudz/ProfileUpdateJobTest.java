package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.UpdateProfileModule.EditPersonalInformationActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.HistoryUpdateProfileDetailActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.HistoryUpdateprofileActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileActivity;
import com.apps.HumanCloudz.model.db.FamilyDb;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import testsupport.HrAppTestBase;

/** Job 30: a changed name is sent as a profile-update request (the other fields unchanged), which then waits for approval and shows in the history. */
public class ProfileUpdateJobTest extends HrAppTestBase {

    @Test
    public void changedNameIsRequestedAndShownInHistory() {
        login("andi@example.com");
        UpdateProfileActivity update = show(UpdateProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity.class));
        await(() -> Realm.getDefaultInstance().where(FamilyDb.class).findAll().size() == 2);
        EditPersonalInformationActivity personal = show(EditPersonalInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonalInformationActivity.class));
        EditText name = personal.findViewById(R.id.et_employee_name);
        await(() -> "Andi Pratama".contentEquals(name.getText()));
        name.setText("Andi P. Pratama");

        update.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView status = update.findViewById(R.id.tv_status_approval);
        await(() -> "PENDING".contentEquals(status.getText()));
        update.findViewById(R.id.ll_family_information).performClick();
        assertEquals("Ada pengajuan yang membutuhkan approval ", ShadowToast.getTextOfLatestToast());

        HistoryUpdateprofileActivity history = show(HistoryUpdateprofileActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryUpdateprofileActivity.class));
        RecyclerView requests = history.findViewById(R.id.lv_history);
        await(() -> ListRows.count(requests) == 1);
        ListRows.row(requests, 0).findViewById(R.id.card_action).performClick();
        HistoryUpdateProfileDetailActivity detail = show(HistoryUpdateProfileDetailActivity.class, nextStarted());
        RecyclerView fields = detail.findViewById(R.id.lv_history);
        assertEquals("employee-employee_name", ((TextView) ListRows.row(fields, 0).findViewById(R.id.tv_field_item)).getText().toString());
        assertEquals(1, ListRows.count(fields)); // the personal email and the rest go unchanged
    }
}

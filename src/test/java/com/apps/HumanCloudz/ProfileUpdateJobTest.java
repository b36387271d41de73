/*
 * Runs the profile-update flow. Edit screens change values that UpdateProfileActivity submits as
 * one request after a confirmation dialog, and the request then shows as pending and in the
 * request history. ApprovalJobTestBase supplies the approval list, first-row opening and approve
 * steps, which run after the requester's session is ended. The requester then signs in again to
 * find the approved school stored. The education tests also drive the edit list's adapter
 * directly, rebinding recycled views and cards and deleting added rows, to check that each row
 * keeps its own data and the stored record stays unchanged.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.EducationActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.EditEducationActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.EditPersonalInformationActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.HistoryUpdateProfileDetailActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.HistoryUpdateprofileActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileApprovalActivity;
import com.apps.HumanCloudz.Activity.UpdateProfileModule.UpdateProfileApprovalDetailsActivity;
import com.apps.HumanCloudz.model.db.EducationDb;
import com.apps.HumanCloudz.model.db.FamilyDb;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import session.SessionManager;

/** A changed name is sent as a profile-update request, which then waits for approval and shows in the history (the other fields unchanged); an added entry is stored once approved. */
public class ProfileUpdateJobTest extends ApprovalJobTestBase {

    @Test
    public void changedNameIsRequestedAndShownInHistory() {
        login("andi@example.com");
        UpdateProfileActivity update = show(UpdateProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity.class));
        // Waits until the update screen has put both family records into the default Realm before
        // the edit screen is opened.
        await(() -> Realm.getDefaultInstance().where(FamilyDb.class).findAll().size() == 2);
        EditPersonalInformationActivity personal = show(EditPersonalInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditPersonalInformationActivity.class));
        EditText name = personal.findViewById(R.id.et_employee_name);
        // The field must first hold the current name, so the text set below is a real change.
        await(() -> "Andi Pratama".contentEquals(name.getText()));
        name.setText("Andi P. Pratama");

        // Submitting asks for confirmation, and the dialog's positive button sends the request.
        update.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView status = update.findViewById(R.id.tv_status_approval);
        // The status text turns PENDING once the request is accepted.
        await(() -> "PENDING".contentEquals(status.getText()));
        update.findViewById(R.id.ll_family_information).performClick();
        // While a request awaits approval, opening the family section is refused with this toast
        // instead of the edit screen.
        assertEquals("Ada pengajuan yang membutuhkan approval ", ShadowToast.getTextOfLatestToast());

        HistoryUpdateprofileActivity history = show(HistoryUpdateprofileActivity.class, new Intent(RuntimeEnvironment.getApplication(), HistoryUpdateprofileActivity.class));
        RecyclerView requests = history.findViewById(R.id.lv_history);
        await(() -> ListRows.count(requests) == 1);
        // Opens the only request; its detail screen lists the changed fields in table-column form.
        ListRows.row(requests, 0).findViewById(R.id.card_action).performClick();
        HistoryUpdateProfileDetailActivity detail = show(HistoryUpdateProfileDetailActivity.class, nextStarted());
        RecyclerView fields = detail.findViewById(R.id.lv_history);
        assertEquals("employee-employee_name", ((TextView) ListRows.row(fields, 0).findViewById(R.id.tv_field_item)).getText().toString());
        assertEquals(1, ListRows.count(fields)); // the personal email and the rest go unchanged
    }

    @Test
    public void educationAddedInARequestShowsOnceApproved() {
        login("andi@example.com");
        UpdateProfileActivity update = show(UpdateProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity.class));
        // One stored school is expected before editing starts.
        await(() -> Realm.getDefaultInstance().where(EducationDb.class).findAll().size() == 1);
        update.findViewById(R.id.ll_education).performClick();
        EditEducationActivity edit = show(EditEducationActivity.class, nextStarted());
        assertEquals("Edit Education", ((TextView) edit.findViewById(R.id.title)).getText().toString()); // the edit label, not the employee name label
        RecyclerView rows = edit.findViewById(R.id.rl_education);
        await(() -> ListRows.count(rows) == 1);
        edit.findViewById(R.id.add_education).performClick();
        // The added card sits after the stored school, at position 1.
        View added = ListRows.row(rows, 1);
        Spinner degree = added.findViewById(R.id.spin_degree);
        // Calls the spinner's listener directly with position 1, picking the degree that the
        // approver later sees as Bachelor.
        degree.getOnItemSelectedListener().onItemSelected(degree, null, 1, 1);
        ((EditText) added.findViewById(R.id.et_institution)).setText("Universitas Indonesia");
        ((EditText) added.findViewById(R.id.et_location)).setText("Depok");
        ((EditText) added.findViewById(R.id.et_start_year)).setText("2018");
        ((EditText) added.findViewById(R.id.et_end_year)).setText("2020");
        // The education change is submitted from the update screen, the same way as the name
        // change.
        update.findViewById(R.id.btn_submit).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "PENDING".contentEquals(((TextView) update.findViewById(R.id.tv_status_approval)).getText()));

        // Ends the requester's session before the request is opened from the approval list.
        new SessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        UpdateProfileApprovalDetailsActivity request = openFirstRow(openApprovalList(UpdateProfileApprovalActivity.class), UpdateProfileApprovalDetailsActivity.class);
        RecyclerView changes = request.findViewById(R.id.rl_update_details); // the degree shows by its name, not its id
        assertEquals("Bachelor", ((TextView) ListRows.row(changes, 0).findViewById(R.id.tv_field_new_data)).getText().toString());
        assertNull(((TextView) ListRows.row(changes, 0).findViewById(R.id.tv_field_last_data)).getHint()); // an added school has no old value, and no placeholder shows as one
        // approve presses the approval and checks that the given message is shown.
        approve(request, "Data has been Approve");

        new SessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        // Signs the requester back in so the education list is fetched after the approval.
        login("andi@example.com");
        ListView schools = show(EducationActivity.class, new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)).findViewById(R.id.lvEducation);
        // Two schools must show: the stored one, and the approved addition at index 1.
        await(() -> schools.getAdapter() != null && schools.getAdapter().getCount() == 2);
        assertEquals("Universitas Indonesia", ((TextView) schools.getAdapter().getView(1, null, schools).findViewById(R.id.tv_education_institution)).getText().toString());
    }

    @Test
    public void aReusedEducationCardShowsItsOwnSchool() throws Exception {
        // The extra school is inserted before login, so the education list loads two entries.
        insert("education", "{id_employee: 1, id_degree: 70, institution_name: 'Universitas Padjadjaran', institution_address: 'Jatinangor', start_year: '2015', end_year: '2017'}");
        login("andi@example.com");
        ListView schools = show(EducationActivity.class, new Intent(RuntimeEnvironment.getApplication(), EducationActivity.class)).findViewById(R.id.lvEducation);
        await(() -> schools.getAdapter() != null && schools.getAdapter().getCount() == 2);
        String second = ((TextView) schools.getAdapter().getView(1, null, schools).findViewById(R.id.tv_education_institution)).getText().toString();
        // Passes row 0's view as the recycled view for position 1; the assertion requires binding
        // to overwrite the first school's institution.
        View reused = schools.getAdapter().getView(1, schools.getAdapter().getView(0, null, schools), schools);
        assertEquals(second, ((TextView) reused.findViewById(R.id.tv_education_institution)).getText().toString());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void anEditCardReusedForTheAddedSchoolLeavesTheStoredSchoolAsItWas() {
        login("andi@example.com");
        UpdateProfileActivity update = show(UpdateProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity.class));
        await(() -> Realm.getDefaultInstance().where(EducationDb.class).findAll().size() == 1);
        // The stored school's name is read before editing so it can be compared after the card is
        // rebound.
        String school = Realm.getDefaultInstance().where(EducationDb.class).findFirst().getInstitutionName();
        update.findViewById(R.id.ll_education).performClick();
        EditEducationActivity edit = show(EditEducationActivity.class, nextStarted());
        RecyclerView rows = edit.findViewById(R.id.rl_education);
        await(() -> ListRows.count(rows) == 1);
        edit.findViewById(R.id.add_education).performClick();
        RecyclerView.Adapter adapter = rows.getAdapter();
        // A card is created with view type 0 and bound by hand to position 0 and then 1, as
        // happens when a scrolled-off card is recycled.
        RecyclerView.ViewHolder card = adapter.createViewHolder(rows, 0);
        adapter.bindViewHolder(card, 0);
        adapter.bindViewHolder(card, 1); // scrolled on: the stored school's card now shows the added one
        // Rebinding the card to the added row must not write the added row's values into the
        // stored Realm record.
        assertEquals(school, Realm.getDefaultInstance().where(EducationDb.class).findFirst().getInstitutionName());
    }

    @Test
    public void removingAnAddedSchoolKeepsTheOtherAddedOne() {
        login("andi@example.com");
        UpdateProfileActivity update = show(UpdateProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdateProfileActivity.class));
        await(() -> Realm.getDefaultInstance().where(EducationDb.class).findAll().size() == 1);
        update.findViewById(R.id.ll_education).performClick();
        EditEducationActivity edit = show(EditEducationActivity.class, nextStarted());
        RecyclerView rows = edit.findViewById(R.id.rl_education);
        await(() -> ListRows.count(rows) == 1);
        edit.findViewById(R.id.add_education).performClick();
        // After two adds the rows are 0 for the stored school, and 1 and 2 for the added ones.
        edit.findViewById(R.id.add_education).performClick();
        ListRows.row(rows, 1).findViewById(R.id.btn_delete_education).performClick(); // the first added school
        // After the delete, the rows are 0 and the second added school at 1, and this add makes a
        // new row at 2.
        edit.findViewById(R.id.add_education).performClick();
        ListRows.row(rows, 2).findViewById(R.id.btn_delete_education).performClick(); // the one just added
        assertEquals(2, ListRows.count(rows)); // the stored school and the second added one stay
    }
}

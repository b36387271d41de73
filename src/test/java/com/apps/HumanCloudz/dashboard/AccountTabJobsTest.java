/*
 * Exercises the new home's account tab after a real login: logging out, the about and
 * account-detail screens, and changing the email, both passwords and the language. It also covers
 * adding, searching and validating the company's office locations. Each test starts from account,
 * which logs in through the base class and selects the account item, so the ProfileFragment shown
 * can be driven through its public buttons. Screens that a tap starts are checked by class and
 * then built from the started intent by open, so they get the same extras the app put in. Dialog
 * buttons are pressed on the latest alert, and the tests wait for server answers through toasts or
 * list counts.
 */
package com.apps.HumanCloudz.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.apps.HumanCloudz.About;
import com.apps.HumanCloudz.Activity.AccountDetailActivity;
import com.apps.HumanCloudz.Activity.MultiOfficeActivity;
import com.apps.HumanCloudz.LocationModule;
import com.apps.HumanCloudz.Login;
import com.apps.HumanCloudz.Profil;
import com.apps.HumanCloudz.SettingLocationDialog;
import com.apps.HumanCloudz.model.EmployeeProfile;
import com.apps.HumanCloudz.model.Item;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

/** From the new home's account tab: log out, about, account and passwords, office locations. */
public class AccountTabJobsTest extends NewHomeTestBase {

    ProfileFragment account(String email) {
        // The base class's tab also stores the new home activity in home, which the log-out test
        // checks later.
        return tab(email, R.id.navigation_account, ProfileFragment.class);
    }

    <T extends android.app.Activity> T open(View button, Class<T> cls) {
        // nextStarted waits until a screen with a component has been started. Comparing its class
        // first makes a wrong destination fail here, not later as a missing view.
        button.performClick();
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return show(cls, next);
    }

    @Test
    public void logOutClearsSessionAndTablesAndOpensLogin() {
        ProfileFragment account = account("andi@example.com");
        // The signed-in session has saved Items, so the empty count after log-out shows they were
        // removed rather than never written.
        assertTrue(Realm.getDefaultInstance().where(Item.class).findAll().size() > 0);
        account.logoutButton.performClick();
        // Log-out asks for confirmation, and only the positive button carries it out.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Login.class.getName(), nextStarted().getComponent().getClassName());
        // Every entry of the HCIPref preferences must be gone, including the api_token that the
        // base class reads from there.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", Context.MODE_PRIVATE).getAll().isEmpty());
        assertEquals(0, Realm.getDefaultInstance().where(Item.class).findAll().size());
        assertEquals(0, Realm.getDefaultInstance().where(EmployeeProfile.class).findAll().size());
        // home was set by tab, so this checks the same activity the log-out was started from.
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutAccountDetailAndAccountSettingShowTheSignInEmail() {
        ProfileFragment account = account("andi@example.com");
        open(account.softwareInfoButton, About.class);
        AccountDetailActivity detail = open(account.accountDetailCard, AccountDetailActivity.class);
        assertEquals("Andi Pratama", ((TextView) detail.findViewById(R.id.tv_name_employee)).getText().toString());
        assertEquals("andi@example.com", ((TextView) detail.findViewById(R.id.tv_email_address)).getText().toString());
        MultiOfficeActivity offices = open(detail.findViewById(R.id.rl_multi_location), MultiOfficeActivity.class);
        ListView list = offices.findViewById(R.id.lv_data);
        // The adapter is set when the office list arrives, and Andi is expected to have two
        // offices.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        // Account setting saved unchanged, then with a new email: the account detail shows the saved
        // email, and it signs in after logging out
        for (String email : new String[]{"andi@example.com", "andi.pratama@example.com"}) {
            Profil setting = show(Profil.class, new Intent(RuntimeEnvironment.getApplication(), Profil.class));
            EditText box = setting.findViewById(R.id.et_email_profile);
            // Each pass starts signed in with Andi's original email. The first pass saves it
            // unchanged and signs back in with it. The second pass saves the new email, and the
            // account opened at the end of that pass signs in with it, which shows the server kept
            // the change.
            assertEquals("andi@example.com", box.getText().toString());
            box.setText(email);
            setting.findViewById(R.id.btnSave).performClick();
            // The setting screen finishes only after saving, so waiting for that makes the save
            // come before the account detail is reopened.
            await(setting::isFinishing);
            detail = open(account.accountDetailCard, AccountDetailActivity.class);
            assertEquals(email, ((TextView) detail.findViewById(R.id.tv_email_address)).getText().toString());
            account.logoutButton.performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Log-out starts Login; taking that intent here stops it from being mistaken for a
            // later screen.
            nextStarted();
            account = account(email);
        }
    }

    private void changePassword(ProfileFragment account, String current, String next) {
        // The short form picks the login-password row of the sheet; the payroll row is passed
        // explicitly where it is needed.
        changePassword(account, R.id.ll_password_login, current, next);
    }

    private void changePassword(ProfileFragment account, int which, String current, String next) {
        account.changePasswordButton.performClick();
        // which is the row tapped in the password sheet, and it decides whether the login or the
        // payroll password changes. The dialog it opens is read through account.dialog.
        account.passwordSheet.findViewById(which).performClick();
        ((EditText) account.dialog.findViewById(R.id.txtPassword_old)).setText(current);
        ((EditText) account.dialog.findViewById(R.id.txtPassword)).setText(next);
        ((EditText) account.dialog.findViewById(R.id.txtPassword_confirm)).setText(next);
        // The new password goes into both the new and the confirm boxes, so only the current
        // password can make the request fail.
        account.dialog.findViewById(R.id.btnreset).performClick();
    }

    @Test
    public void passwordChangeNeedsTheCurrentPassword() {
        ProfileFragment account = account("andi@example.com");
        changePassword(account, "", "newsecret");
        // Read without waiting, because an empty current password is refused before any request is
        // sent.
        assertEquals("Current Password cant be empty", ShadowToast.getTextOfLatestToast());
        changePassword(account, "not-mine", "newsecret");
        // A wrong current password needs the server's answer, so the toast is awaited.
        await(() -> "Password does not match, try again".equals(ShadowToast.getTextOfLatestToast()));
        changePassword(account, PASSWORD, "newsecret");
        await(() -> "Password has been update".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts stops the next wait from being met by the identical message already
        // shown for the login password.
        ShadowToast.reset();
        // slip123 is also the password the dashboard test opens pay slips with. Each test starts a
        // fresh server, so this change does not carry over.
        changePassword(account, R.id.ll_password_payroll, "slip123", "slip456");
        await(() -> "Password has been update".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void languageChangeIsSavedAndOffersLogout() {
        ProfileFragment account = account("andi@example.com");
        account.changeLanguageButton.performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.Spinner) dialog.findViewById(R.id.spin_lang)).setSelection(0); // Indonesia
        // Saving the first spinner entry must show a success toast and then a new alert titled for
        // the language change.
        dialog.findViewById(R.id.btnSave_lang).performClick();
        await(() -> "Success! language has been change".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Language Information Change", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
    }

    @Test
    public void companySettingAddsAnOfficeThatIsListed() {
        ProfileFragment account = account("budi@example.com");
        // The test relies on Budi's account showing the company setting button before it opens it.
        assertEquals(View.VISIBLE, account.companySettingButton.getVisibility());
        LocationModule module = open(account.companySettingButton, LocationModule.class);
        ListView list = module.findViewById(R.id.lv_setting_location);
        // Two offices are listed before the new one is added.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        shadowOf(module).clickMenuItem(R.id.item_add_location);
        // The add-location menu item starts SettingLocationDialog as an activity, which is built
        // here from the started intent.
        SettingLocationDialog add = show(SettingLocationDialog.class, nextStarted());
        ((EditText) add.findViewById(R.id.et_office_code)).setText("SBY");
        ((EditText) add.findViewById(R.id.et_office_name)).setText("Surabaya Branch");
        ((EditText) add.findViewById(R.id.et_office_address)).setText("Jl. Pemuda 1, Surabaya");
        ((EditText) add.findViewById(R.id.et_office_geo_location)).setText("-7.2575,112.7521");
        ((EditText) add.findViewById(R.id.et_office_distance)).setText("120");
        add.findViewById(R.id.radio_active).performClick();
        android.widget.Spinner city = add.findViewById(R.id.spinner_city);
        // Both spinners fill from server requests, so the city is chosen only once their adapters
        // exist; before that there is nothing to select from.
        await(() -> city.getAdapter() != null && ((android.widget.Spinner) add.findViewById(R.id.spinner_parent)).getAdapter() != null);
        // Index 2 is Surabaya, since index 0 is the "Select City" prompt and index 1 is Jakarta
        // Pusat.
        city.setSelection(2); // after "Select City": Jakarta Pusat, Surabaya, ...
        add.findViewById(R.id.btn_save_office_information).performClick();
        await(() -> "Data has been add".equals(ShadowToast.getTextOfLatestToast()));
        // Checked right after the toast: a successful save leaves the screen finishing.
        assertTrue(add.isFinishing());

        ((SearchView) module.findViewById(R.id.srch_setting_location)).setQuery("Surabaya", false);
        // The new office is the only one that matches the query, so the list shrinks from three
        // rows to one.
        await(() -> list.getAdapter().getCount() == 1);
        // getView with no convert view inflates a fresh row for position 0, so its name can be
        // read.
        assertEquals("Surabaya Branch", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_name_setting_location)).getText().toString());
    }

    @Test
    public void officesAreListedWhenTheStoredLabelsAreGone() {
        ProfileFragment account = account("budi@example.com");
        // Deleting the stored CloudRecords after login leaves the location screen with no saved
        // labels.
        forgetStoredLabels();
        ListView list = open(account.companySettingButton, LocationModule.class).findViewById(R.id.lv_setting_location);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The offices still list, and the label reads the default "Office Name" text.
        assertEquals("Office Name", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.lang_office_name)).getText().toString());
    }

    @Test
    public void officeWithoutNameIsRefusedWithTheServersMessage() {
        account("budi@example.com");
        // Started directly with the add type rather than through the menu; account is called only
        // to log in and hold a session.
        SettingLocationDialog add = show(SettingLocationDialog.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingLocationDialog.class).putExtra("type", "add"));
        await(() -> ((android.widget.Spinner) add.findViewById(R.id.spinner_city)).getAdapter() != null
                && ((android.widget.Spinner) add.findViewById(R.id.spinner_parent)).getAdapter() != null);
        ((EditText) add.findViewById(R.id.et_office_code)).setText("X1");
        // Only the office code is filled in, so the server's validation refuses the missing name.
        add.findViewById(R.id.btn_save_office_information).performClick();
        // The latest alert may still be null or an older one, so the wait checks both that an
        // alert exists and its title.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Warning Alert !".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("The office name field is required"));
        // A refused save leaves the screen open.
        assertTrue(!add.isFinishing());
    }
}

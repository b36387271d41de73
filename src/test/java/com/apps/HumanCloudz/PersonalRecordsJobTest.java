/*
 * Checks the employee record screens after login. My Profile is reached from the home screen's
 * profile button, while the contract, family and social-account lists are shown directly by intent
 * and filled from the server. Several tests call forgetStoredLabels before showing a screen, so
 * the captions must fall back to built-in English text while the data beside them still shows. The
 * last test replaces the stored token with one the server refuses and expects neither list to get
 * an adapter.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.HumanCloudz.Activity.ContractActivity;
import com.apps.HumanCloudz.Activity.FamilyActivity;
import com.apps.HumanCloudz.Activity.SocialMediaAccountActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import testsupport.HrAppTestBase;

/** My Profile shows the employee's details; the more-information tabs list the contracts, and the family list shows each member with education and job. */
public class PersonalRecordsJobTest extends HrAppTestBase {

    @Test
    public void myProfileShowsNikTaxStatusAndBankFromTheLogin() {
        // login returns the intent that opens the home screen, so the same call both signs in and
        // supplies what to show.
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        home.findViewById(R.id.btn_profile).performClick();
        // nextStarted hands back the intent fired by the profile button.
        ProfileModule profile = show(ProfileModule.class, nextStarted());
        // The NIK, tax status and bank fields must hold the signed-in employee's values.
        assertEquals("EMP001", ((EditText) profile.findViewById(R.id.et_myProfile_nik)).getText().toString());
        assertEquals("TK/0", ((EditText) profile.findViewById(R.id.et_myProfile_tax)).getText().toString());
        assertEquals("Bank BCA", ((EditText) profile.findViewById(R.id.et_myProfile_bank)).getText().toString());
    }

    @Test
    public void contractTabAndFamilyListShowTheEmployeesRecords() {
        login("andi@example.com");
        // The contract and family lists are both looked up in this one tabbed screen, here and in
        // the expired-token test.
        MorePersonalManagement tabs = show(MorePersonalManagement.class, new Intent(RuntimeEnvironment.getApplication(), MorePersonalManagement.class));
        ListView contracts = tabs.findViewById(R.id.lv_contract_periode);
        await(() -> contracts.getAdapter() != null && contracts.getAdapter().getCount() == 1);
        // Row 0 is bound from scratch; the contract number is expected in the field with the
        // history-type id.
        assertEquals("CTR/2018/001", ((TextView) contracts.getAdapter().getView(0, null, contracts).findViewById(R.id.tv_type_history)).getText().toString());

        FamilyActivity family = show(FamilyActivity.class, new Intent(RuntimeEnvironment.getApplication(), FamilyActivity.class));
        ListView members = family.findViewById(R.id.lv_family);
        // Two family members are expected, and row 0 must show its education level.
        await(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        TextView education = members.getAdapter().getView(0, null, members).findViewById(R.id.tv_family_education);
        assertEquals("Bachelor", education.getText().toString());
    }

    @Test
    public void contractListShowsEnglishCaptionsWhenTheStoredLabelsAreGone() {
        login("andi@example.com");
        forgetStoredLabels();
        ContractActivity screen = show(ContractActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContractActivity.class));
        ListView contracts = screen.findViewById(R.id.lv_contract_periode);
        await(() -> contracts.getAdapter() != null && contracts.getAdapter().getCount() == 1);
        // With the stored label set gone, the caption must come from the built-in English default.
        assertEquals("Contract Number", ((TextView) contracts.getAdapter().getView(0, null, contracts).findViewById(R.id.lang_contract_number)).getText().toString());
    }

    @Test
    public void familyListShowsDefaultLabelsWhenNoLabelsAreStored() {
        login("andi@example.com");
        forgetStoredLabels();
        FamilyActivity family = show(FamilyActivity.class, new Intent(RuntimeEnvironment.getApplication(), FamilyActivity.class));
        ListView members = family.findViewById(R.id.lv_family);
        await(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        View row = members.getAdapter().getView(0, null, members);
        // The default caption and the member's value are checked in the same row, so a missing
        // label must not blank the data next to it.
        assertEquals("Education", ((TextView) row.findViewById(R.id.lang_education)).getText().toString());
        assertEquals("Bachelor", ((TextView) row.findViewById(R.id.tv_family_education)).getText().toString());
    }

    @Test
    public void socialAccountsAreListedWhenTheStoredLabelsAreGone() {
        login("andi@example.com");
        forgetStoredLabels();
        ListView list = show(SocialMediaAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), SocialMediaAccountActivity.class)).findViewById(R.id.lv_data);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Both social accounts load, and the first row carries the default Name caption.
        assertEquals("Name", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_lang_name)).getText().toString());
    }

    @Test
    public void recordTabsStayEmptyWhenTheServerRefusesAnExpiredToken() {
        login("andi@example.com");
        // Overwrites api_token under HCIPref after login, so the screen's requests carry a token
        // the server refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("HCIPref", 0).edit().putString("api_token", "expired").commit();
        MorePersonalManagement tabs = show(MorePersonalManagement.class, new Intent(RuntimeEnvironment.getApplication(), MorePersonalManagement.class));
        // Waits for pending requests to settle rather than for a list condition, since no rows
        // should arrive.
        awaitNetworkIdle();
        // A null adapter shows that the refused reply left the list unset.
        assertNull(((ListView) tabs.findViewById(R.id.lv_contract_periode)).getAdapter());
        assertNull(((ListView) tabs.findViewById(R.id.lv_family)).getAdapter());
    }
}

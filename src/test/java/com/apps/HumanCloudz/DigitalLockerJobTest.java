/*
 * Tests folder handling in the digital locker, DigiLocker. Folders are added through the floating
 * button, a bottom sheet and a name dialog. The folder view is switched to with the action_folder
 * menu item. The tests cover: a folder added and listed, a missing name refused, a refused delete
 * leaving the folder in place, and a folder added after leaving a subfolder landing at the root.
 * Each test waits for the adapter to be set before touching it. Rows are read through the name
 * helper.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import testsupport.HrAppTestBase;

/** A folder created in My Locker is stored and shows in the locker's folder view. */
public class DigitalLockerJobTest extends HrAppTestBase {

    @Test
    public void folderCreatedInMyLockerIsStoredAndListed() {
        // The intent returned by login is shown as the home screen, whose locker button starts
        // DigiLocker.
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        home.findViewById(R.id.btn_digi_locker).performClick();
        Intent open = nextStarted();
        assertEquals(DigiLocker.class.getName(), open.getComponent().getClassName());
        DigiLocker locker = show(DigiLocker.class, open);
        // The adapter is set only after the locker's first load.
        await(() -> locker.adapter != null);

        // The floating button opens the bottom sheet. Its add-folder entry opens the dialog that
        // holds folderNameInput, and the positive button sends the name.
        locker.addFab.performClick();
        locker.sheetView.findViewById(R.id.add_folder_layout).performClick();
        locker.folderNameInput.setText("Contracts");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // My Locker opens on its (empty) file view; the callback reloads its folder view, which holds
        // the seeded root folder and the new one
        await(() -> locker.adapter.getItemCount() == 2);
    }

    @Test
    public void folderWithoutNameIsRefused() {
        login("andi@example.com");
        DigiLocker locker = show(DigiLocker.class, new Intent(RuntimeEnvironment.getApplication(), DigiLocker.class));
        locker.addFab.performClick();
        locker.sheetView.findViewById(R.id.add_folder_layout).performClick();
        // The positive button is pressed with the name field untouched, so the empty-name toast is
        // expected.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Folder Name Cannot Be Empty".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Reads the file name label of the given row in the locker's list.
     */
    private static String name(DigiLocker locker, int row) {
        return ((TextView) ListRows.row(locker.recyclerView, row).findViewById(R.id.tv_file_name_locker)).getText().toString();
    }

    @Test
    public void folderStaysListedWhenTheServerRefusesToTrashIt() throws Exception {
        login("andi@example.com");
        DigiLocker locker = show(DigiLocker.class, new Intent(RuntimeEnvironment.getApplication(), DigiLocker.class));
        await(() -> locker.adapter != null);
        // The menu item switches to the folder view. Its only row is the seeded "Documents"
        // folder.
        shadowOf(locker).clickMenuItem(R.id.action_folder);
        await(() -> locker.adapter.getItemCount() == 1 && "Documents".equals(name(locker, 0)));
        // Lets the folder load finish before the server's tokens are cleared below.
        awaitNetworkIdle();

        // With the server's tokens cleared, the delete request sent below is refused.
        serverTokens().clear();
        ListRows.row(locker.recyclerView, 0).findViewById(R.id.btn_menu_locker).performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, 2, 0); // Download, Edit, Delete, ...
        awaitNetworkIdle();
        // The folder is still listed, and no deletion toast has replaced the latest one.
        assertEquals(1, locker.adapter.getItemCount());
        assertNotEquals("Folder has been deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void folderAddedAfterLeavingAFolderIsStoredAtTheRoot() {
        login("andi@example.com");
        DigiLocker locker = show(DigiLocker.class, new Intent(RuntimeEnvironment.getApplication(), DigiLocker.class));
        await(() -> locker.adapter != null);
        shadowOf(locker).clickMenuItem(R.id.action_folder);
        await(() -> locker.adapter.getItemCount() == 1 && "Documents".equals(name(locker, 0)));
        // Tapping the card opens the folder, and the action bar title then shows its path,
        // "/Documents".
        ListRows.row(locker.recyclerView, 0).findViewById(R.id.root_digilock_card).performClick();
        await(() -> "/Documents".contentEquals(locker.getSupportActionBar().getTitle()));
        // Going back shows the root folder view again, with only "Documents".
        locker.onBackPressed();
        await(() -> locker.adapter.getItemCount() == 1 && "Documents".equals(name(locker, 0)));

        locker.addFab.performClick();
        locker.sheetView.findViewById(R.id.add_folder_layout).performClick();
        locker.folderNameInput.setText("Contracts");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> locker.adapter.getItemCount() == 2);
        // The two names are compared as sets, because the order of the rows is not fixed.
        assertEquals(new HashSet<>(Arrays.asList("Documents", "Contracts")), new HashSet<>(Arrays.asList(name(locker, 0), name(locker, 1))));
    }
}

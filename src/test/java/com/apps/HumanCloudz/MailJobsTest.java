/*
 * Drives the mail screens end to end against the seeded test server from HrAppTestBase: opening
 * the inbox from home, deleting to and restoring from trash, select-all, paging through a
 * load-more row, composing, replying, drafts, and failing requests. The helpers carry most steps:
 * openMail logs in and reaches EmailActivity through the home button, pick commits a single
 * recipient suggestion, and at and lists find rows by subject. Each test waits with await and
 * awaitNetworkIdle before asserting, because lists and toasts change only after server replies.
 * Failure tests clear serverTokens or stop the server only after the first page has loaded, so
 * that load still succeeds and only the later request fails.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.EmailModule.EmailOpenMenuActivity;

import session.SessionManager;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import testsupport.HrAppTestBase;

/** Mail from the home's mail button (EmailActivity) and its compose button (Compose). */
public class MailJobsTest extends HrAppTestBase {

    /**
     * Logs in, taps the home mail button and asserts that the next started intent names
     * EmailActivity before showing it, so a test fails here if the button starts any other screen.
     */
    private EmailActivity openMail(String email) {
        SelectionActivity home = show(SelectionActivity.class, login(email));
        home.findViewById(R.id.btn_email).performClick();
        Intent open = nextStarted();
        assertEquals(EmailActivity.class.getName(), open.getComponent().getClassName());
        return show(EmailActivity.class, open);
    }

    /** Twelve reports, newer than the two seeded mails, fill one page and two rows of the next. */
    private void addTwelveReportsForAndi() throws Exception {
        // For i from 10 to 21 this inserts twelve unread, unstarred mails for user 1 from sender
        // 2, and the created_at day follows i, so Report 21 is newest. With the two seeded mails
        // the inbox holds fourteen: the first page shows Reports 21 down to 12, and the next page
        // holds Reports 11 and 10 and the two seeded mails.
        for (int i = 10; i < 22; i++)
            insert("inbox", "{id_user: 1, id_sender: 2, subject: 'Report " + i + "', message: 'Weekly figures', is_read: 0, is_star: 0,"
                    + " created_at: '2026-12-" + i + " 08:00:00', inbox_attachment: []}");
    }

    /**
     * True when at finds a row with exactly this subject.
     */
    private static boolean lists(RecyclerView list, String subject) {
        return at(list, subject) >= 0;
    }

    /**
     * Scans the rows ListRows exposes in order and compares the subject text exactly, returning
     * the first matching index or -1.
     */
    private static int at(RecyclerView list, String subject) {
        for (int i = 0; i < ListRows.count(list); i++)
            if (subject.equals(((TextView) ListRows.row(list, i).findViewById(R.id.tv_subject_email)).getText().toString())) return i;
        return -1;
    }

    /** Types a name in the To field and picks the one suggestion the user list offers. */
    private void pick(Compose compose, String name) {
        // Setting the text starts the user lookup, and the await holds until the adapter offers
        // exactly one item whose username equals the typed name, so an earlier or partial
        // suggestion list is never committed.
        compose.toField.setText(name);
        await(() -> compose.toField.getAdapter() != null && compose.toField.getAdapter().getCount() == 1
                && name.equals(((data.user.Member) compose.toField.getAdapter().getItem(0)).getUsername()));
        // Showing the drop-down and idling the main looper fills the popup, then committing
        // completion position 0 takes the single suggestion as a chip, as a tap would.
        compose.toField.showDropDown();
        ShadowLooper.idleMainLooper();
        compose.toField.onCommitCompletion(new CompletionInfo(0, 0, null));
    }

    @Test
    public void inboxListsSeededMailAndADeletedMailMovesToTrash() {
        // The seeded inbox of this user holds two mails.
        EmailActivity mail = openMail("andi@example.com");
        await(() -> ListRows.count(mail.recyclerView) == 2);
        assertTrue(lists(mail.recyclerView, "Welcome aboard") && lists(mail.recyclerView, "Policy update"));
        awaitNetworkIdle(); // the screen loads the inbox twice on opening (onCreate and onResume)

        // Long-pressing the first card selects it; the delete menu item then asks for
        // confirmation, and the positive button confirms.
        ListRows.row(mail.recyclerView, 0).findViewById(R.id.card_mail).performLongClick();
        shadowOf(mail).clickMenuItem(R.id.menu_delete_email);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Email has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> ListRows.count(mail.recyclerView) == 1);

        // The trash now lists the deleted mail beside the one trashed mail already seeded, hence
        // two rows.
        shadowOf(mail).clickMenuItem(R.id.menu_trash);
        await(() -> ListRows.count(mail.recyclerView) == 2);
    }

    @Test
    public void selectAllDeletesEveryLoadedMailNotOnlyTheRowsOnScreen() throws Exception {
        addTwelveReportsForAndi();
        EmailActivity mail = openMail("andi@example.com");
        await(() -> ListRows.count(mail.recyclerView) == 11); // ten rows and the load-more row
        awaitNetworkIdle();

        // Idling the main looper lets the select-all reach the list before delete runs, so the
        // delete covers all ten loaded mails.
        shadowOf(mail).clickMenuItem(R.id.menu_select_all);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(mail).clickMenuItem(R.id.menu_delete_email);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Email has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The inbox reloads after the delete; counting before that reload finished would still see
        // the old rows. Fourteen mails minus the ten loaded ones leaves four.
        awaitNetworkIdle();
        assertEquals(4, ListRows.count(mail.recyclerView)); // the two seeded mails and Reports 10 and 11
    }

    @Test
    public void aMailLongPressedTwiceAndThenUntickedIsNotOfferedForDeletion() {
        EmailActivity mail = openMail("andi@example.com");
        await(() -> ListRows.count(mail.recyclerView) == 2);
        awaitNetworkIdle();
        // In each folder the first card is long-pressed twice and then clicked; the test expects
        // this to leave nothing selected, so delete must show no new dialog. The folder's resource
        // name in the message tells which folder failed.
        for (int folder : new int[] {R.id.menu_inbox, R.id.menu_sent, R.id.menu_draft, R.id.menu_trash}) {
            shadowOf(mail).clickMenuItem(folder);
            awaitNetworkIdle();
            View card = ListRows.row(mail.recyclerView, 0).findViewById(R.id.card_mail);
            card.performLongClick();
            card.performLongClick(); // pressed again while ticked
            card.performClick(); // and unticked
            // Dialog count taken before delete, compared with the count after it.
            int shown = ShadowDialog.getShownDialogs().size();
            shadowOf(mail).clickMenuItem(R.id.menu_delete_email);
            assertEquals("folder " + mail.getResources().getResourceEntryName(folder), shown, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void aTrashedSentMailOpensAndTheTrashedInboxMailIsRestored() {
        EmailActivity mail = openMail("andi@example.com");
        await(() -> ListRows.count(mail.recyclerView) == 2);
        awaitNetworkIdle();
        // The seeded sent box holds one mail, Release notes.
        shadowOf(mail).clickMenuItem(R.id.menu_sent);
        await(() -> ListRows.count(mail.recyclerView) == 1 && lists(mail.recyclerView, "Release notes"));
        ListRows.row(mail.recyclerView, 0).findViewById(R.id.card_mail).performLongClick();
        shadowOf(mail).clickMenuItem(R.id.menu_delete_email);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Email has been deleted".equals(ShadowToast.getTextOfLatestToast()));
        awaitNetworkIdle(); // the sent box reloads after the delete

        shadowOf(mail).clickMenuItem(R.id.menu_trash);
        // The trash holds the trashed sent mail and the seeded trashed inbox mail, and at finds
        // each by subject because the test does not fix their order.
        await(() -> ListRows.count(mail.recyclerView) == 2 && lists(mail.recyclerView, "Release notes"));
        ListRows.row(mail.recyclerView, at(mail.recyclerView, "Release notes")).findViewById(R.id.card_mail).performClick();
        assertEquals("Release notes", ((TextView) show(EmailInfoActivity.class, nextStarted()).findViewById(R.id.tv_subject_info)).getText().toString());

        // Restoring the seeded trashed mail puts it back, so the inbox grows from two to three.
        ListRows.row(mail.recyclerView, at(mail.recyclerView, "Old newsletter")).findViewById(R.id.card_mail).performClick();
        show(EmailInfoActivity.class, nextStarted()).findViewById(R.id.btn_restore_info).performClick();
        await(() -> "Email has been restored".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(mail).clickMenuItem(R.id.menu_inbox);
        await(() -> ListRows.count(mail.recyclerView) == 3 && lists(mail.recyclerView, "Old newsletter"));
    }

    @Test
    public void composeRefusesAMailWithoutRecipient() {
        // Compose is started directly here, and with only a subject set, send must refuse with
        // this toast before any request.
        login("andi@example.com");
        Compose compose = show(Compose.class, new Intent(RuntimeEnvironment.getApplication(), Compose.class));
        compose.subjectField.setText("Lunch");
        shadowOf(compose).clickMenuItem(R.id.menu_send);
        assertEquals("receivers harus diisi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailToAPickedRecipientIsInSentAndInTheirInbox() {
        EmailActivity mail = openMail("andi@example.com");
        // The compose button starts Compose, which nextStarted picks up.
        mail.composeButton.performClick();
        Compose compose = show(Compose.class, nextStarted());
        pick(compose, "budi");
        compose.subjectField.setText("Quarterly numbers");
        compose.contentField.setText("Figures are in.");
        shadowOf(compose).clickMenuItem(R.id.menu_send);
        await(() -> "Email has been sent".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(mail).clickMenuItem(R.id.menu_sent);
        // The sent box now holds the seeded Release notes and the new mail.
        await(() -> ListRows.count(mail.recyclerView) == 2 && lists(mail.recyclerView, "Quarterly numbers"));

        // Logging out lets openMail log in as the recipient, whose inbox shows one seeded mail and
        // the new one.
        new SessionManager(RuntimeEnvironment.getApplication()).logoutUser();
        EmailActivity inbox = openMail("budi@example.com");
        await(() -> ListRows.count(inbox.recyclerView) == 2 && lists(inbox.recyclerView, "Quarterly numbers"));
    }

    @Test
    public void unreadMailOpensAndIsRepliedToItsSender() {
        EmailActivity mail = openMail("andi@example.com");
        await(() -> ListRows.count(mail.recyclerView) == 2);
        // Row 0 is Welcome aboard, the newest mail in the seeded inbox.
        ListRows.row(mail.recyclerView, 0).findViewById(R.id.card_mail).performClick();
        EmailInfoActivity read = show(EmailInfoActivity.class, nextStarted());
        assertEquals("Welcome aboard", ((TextView) read.findViewById(R.id.tv_subject_info)).getText().toString());

        read.findViewById(R.id.btn_reply_info).performClick();
        Compose reply = show(Compose.class, nextStarted());
        // Reply fills To with the sender as one chip, possibly after a lookup, hence the await;
        // send needs nothing typed.
        await(() -> reply.toField.getObjects().size() == 1);
        shadowOf(reply).clickMenuItem(R.id.menu_send);
        await(() -> "Email has been sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void leavingComposeWithARecipientSavesADraftThatIsSentLater() {
        EmailActivity mail = openMail("andi@example.com");
        mail.composeButton.performClick();
        Compose compose = show(Compose.class, nextStarted());
        pick(compose, "budi");
        compose.subjectField.setText("Offsite agenda");
        // Back with a recipient asks whether to save; this prompt is the framework AlertDialog
        // rather than the appcompat one used for deletes, and its positive button saves the draft.
        compose.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Email has been saved in draft".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(mail).clickMenuItem(R.id.menu_draft);
        // The drafts list shows the seeded draft and the new one.
        await(() -> ListRows.count(mail.recyclerView) == 2 && lists(mail.recyclerView, "Offsite agenda"));

        // the draft reopens with its recipient and, once sent, leaves the drafts
        ListRows.row(mail.recyclerView, 0).findViewById(R.id.card_mail).performClick();
        Compose draft = show(Compose.class, nextStarted());
        await(() -> draft.toField.getObjects().size() == 1);
        shadowOf(draft).clickMenuItem(R.id.menu_send);
        await(() -> "Email has been sent".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(mail).clickMenuItem(R.id.menu_draft);
        // Once sent, the draft leaves the list, which drops back to its one seeded entry.
        await(() -> ListRows.count(mail.recyclerView) == 1);
    }

    @Test
    public void newHomesInboxSearchKeepsItsTextOnTheSecondPage() throws Exception {
        addTwelveReportsForAndi();
        login("andi@example.com");
        // EmailOpenMenuActivity is opened directly; the emailType extra selects the inbox.
        EmailOpenMenuActivity inbox = show(EmailOpenMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmailOpenMenuActivity.class).putExtra("emailType", "inbox"));
        RecyclerView list = inbox.findViewById(R.id.rv_email);
        awaitNetworkIdle();
        search(inbox, "Report");
        // Eleven rows with Report 21 among them means the filtered first page has loaded.
        await(() -> ListRows.count(list) == 11 && lists(list, "Report 21")); // ten rows and the load-more row
        // Advancing the main looper clock by a second runs work the list posted with a delay
        // before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Scrolling far past the end brings up the load-more row, which requests the next page.
        list.scrollBy(0, 10000);
        await(() -> ListRows.count(list) >= 12);
        awaitNetworkIdle();
        // Twelve rows are Reports 21 to 10; the seeded mails do not match the search text, so
        // their absence shows the second page kept the query.
        assertEquals(12, ListRows.count(list));
        assertTrue(lists(list, "Report 10") && !lists(list, "Welcome aboard"));
    }

    @Test
    public void aRecipientRemovedBeforeSendingDoesNotGetTheMail() throws Exception {
        EmailActivity mail = openMail("andi@example.com");
        mail.composeButton.performClick();
        Compose compose = show(Compose.class, nextStarted());
        pick(compose, "budi");
        awaitNetworkIdle(); // the lookups the first chip started are answered before the next name is typed
        pick(compose, "citra");
        // Removes the first chip at once, leaving the second recipient as the only one.
        compose.toField.removeObjectSync(compose.toField.getObjects().get(0)); // budi's chip is tapped away
        compose.subjectField.setText("Team lunch");
        shadowOf(compose).clickMenuItem(R.id.menu_send);
        await(() -> "Email has been sent".equals(ShadowToast.getTextOfLatestToast()));
        // The sent list on the server must carry only the remaining recipient's address in
        // receivers.
        assertTrue(ask("api/sent/get-list").contains("\"receivers\":\"citra@example.com\""));
    }

    @Test
    public void aNextInboxPageRefusedAfterTheSessionExpiredOffersARetry() throws Exception {
        addTwelveReportsForAndi();
        EmailActivity mail = openMail("andi@example.com");
        await(() -> ListRows.count(mail.recyclerView) == 11); // ten rows and the load-more row
        awaitNetworkIdle();
        // With the tokens cleared, the server refuses the next page as if the session had expired.
        serverTokens().clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mail.recyclerView.scrollBy(0, 10000);
        awaitNetworkIdle();
        // Row 10 is the load-more row, and its visible tap layout is the retry offer.
        assertEquals(View.VISIBLE, ListRows.row(mail.recyclerView, 10).findViewById(R.id.linearLayout_tap).getVisibility());
    }

    @Test
    public void selectAllInASentFolderThatFailedToLoadKeepsTheScreen() throws Exception {
        EmailActivity mail = openMail("andi@example.com");
        await(() -> ListRows.count(mail.recyclerView) == 2);
        awaitNetworkIdle();
        serverTokens().clear();
        shadowOf(mail).clickMenuItem(R.id.menu_sent);
        // The sent folder fails to load and shows this toast.
        await(() -> "Something wrong".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(mail).clickMenuItem(R.id.menu_select_all);
        // Select-all after that failure must not alter the list, which still shows the two inbox
        // rows.
        assertEquals(2, ListRows.count(mail.recyclerView)); // the inbox stays as it was
    }

    @Test
    public void aNextTrashPageThatFailsOnTheNetworkOffersARetry() throws Exception {
        // Each trashed row refers back to an inbox id equal to i.
        for (int i = 10; i < 22; i++) // eleven more trashed mails than the seeded one: two pages
            insert("trash", "{id_user: 1, id_sender: 2, subject: 'Report " + i + "', message: 'Weekly figures', ref_type: 'INBOX', id_ref: " + i + ","
                    + " origin_created_at: '2026-12-" + i + " 08:00:00', created_at: '2026-12-" + i + " 09:00:00', trash_attachment: []}");
        login("andi@example.com");
        EmailOpenMenuActivity trash = show(EmailOpenMenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmailOpenMenuActivity.class).putExtra("emailType", "trash"));
        RecyclerView list = trash.findViewById(R.id.rv_email);
        await(() -> ListRows.count(list) == 11); // ten rows and the load-more row
        awaitNetworkIdle();
        server.stop(); // the network is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollBy(0, 10000);
        awaitNetworkIdle();
        // Row 10 is the load-more row, whose tap layout shows the retry offer after the network
        // failure.
        assertEquals(View.VISIBLE, ListRows.row(list, 10).findViewById(R.id.linearLayout_tap).getVisibility());
    }

    @Test
    public void aDraftThatFailsToSaveOnTheNetworkKeepsComposeOpen() {
        EmailActivity mail = openMail("andi@example.com");
        mail.composeButton.performClick();
        Compose compose = show(Compose.class, nextStarted());
        pick(compose, "budi");
        compose.subjectField.setText("Offsite agenda");
        // Waiting here lets the recipient lookups finish before the server stops, so only the
        // draft save meets the dead network.
        awaitNetworkIdle();
        server.stop(); // the network is gone
        compose.onBackPressed();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitNetworkIdle();
        assertTrue(!compose.isFinishing()); // the unsaved message stays on screen
    }
}

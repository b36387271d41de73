package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.apps.HumanCloudz.Activity.TodoDetailsActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** The home's to-do button opens the to-do list, where a new task is sent, stored and listed. */
public class TodoJobTest extends HrAppTestBase {

    @Test
    public void taskAddedFromTheHomeToDoListIsStoredAndListed() {
        // The home is started from the intent login returns, so the to-do button acts inside a
        // logged-in session.
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        home.findViewById(R.id.btn_to_do).performClick();
        Intent open = nextStarted();
        assertEquals(TodoModue.class.getName(), open.getComponent().getClassName());
        TodoModue todo = show(TodoModue.class, open);
        // The adapter exists only once the list has loaded, so the count below is read after this
        // wait.
        await(() -> todo.todoList.getAdapter() != null);
        int before = todo.todoList.getAdapter().getItemCount();

        todo.addButton.performClick();
        todo.subjectInput.setText("Prepare the Q4 report");
        todo.descriptionInput.setText("Numbers from finance");
        // The due-date field is tapped before its text is set; the next test sets the text without
        // the tap.
        todo.dueDateInput.performClick();
        todo.dueDateInput.setText("2026-12-31");
        todo.sendButton.performClick();

        // The send and the reload are asynchronous, so the test waits for the count to reach
        // exactly one more than before.
        await(() -> todo.todoList.getAdapter().getItemCount() == before + 1);
    }

    /** Andi's home opens the to-do list. */
    private Intent homeToDo() {
        show(SelectionActivity.class, login("andi@example.com")).findViewById(R.id.btn_to_do).performClick();
        return nextStarted();
    }

    @Test
    public void taskSentWithoutTappingTheDueDateIsStored() {
        TodoModue todo = show(TodoModue.class, homeToDo());
        await(() -> todo.todoList.getAdapter() != null);
        int before = todo.todoList.getAdapter().getItemCount();

        todo.addButton.performClick();
        todo.subjectInput.setText("Book the venue");
        todo.descriptionInput.setText("For the offsite");
        // The date is typed without tapping the field first; the task must still be accepted.
        todo.dueDateInput.setText("2026-11-30");
        todo.sendButton.performClick();

        await(() -> todo.todoList.getAdapter().getItemCount() == before + 1);
    }

    @Test
    public void taskTheServerRefusesStaysInTheDialog() {
        TodoModue todo = show(TodoModue.class, homeToDo());
        todo.addButton.performClick();
        todo.subjectInput.setText("Book the venue");
        todo.dueDateInput.performClick();
        todo.sendButton.performClick(); // no due date: the server answers 422

        // After the refusal toast, the subject is still in its field, so the dialog was neither
        // closed nor cleared.
        await(() -> "Todo could not be added, try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Book the venue", todo.subjectInput.getText().toString());
    }

    @Test
    public void toDoListOpenedWithAnExpiredSessionStopsLoading() throws Exception {
        Intent open = homeToDo();
        // The tokens are cleared after login but before the list is shown, so the list's own load
        // request is refused.
        serverTokens().clear();
        TodoModue todo = show(TodoModue.class, open);
        // The progress bar turning GONE shows the screen stops loading after the refusal.
        await(() -> todo.progressBar.getVisibility() == android.view.View.GONE);
    }

    /** Andi's new-task dialog on the to-do screen. */
    private AlertDialog newTaskDialog() {
        login("andi@example.com");
        // The to-do screen is started directly from a plain intent, not through the home.
        show(TodoDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TodoDetailsActivity.class))
                .findViewById(R.id.add_todo).performClick();
        // The add button opens an AlertDialog, and Robolectric records it as the latest dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void toDoScreenRefusesATaskWithoutSubject() {
        // With nothing typed, the missing subject is reported.
        newTaskDialog().findViewById(R.id.btn_send_todo).performClick();
        assertEquals("Subject must be filled in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toDoScreenRefusesATaskWithoutDueDate() {
        AlertDialog dialog = newTaskDialog();
        ((EditText) dialog.findViewById(R.id.et_new_subject_todo)).setText("Prepare the Q4 report");
        // With the subject filled in and no due date, the due-date message appears, so the subject
        // is checked before the date.
        dialog.findViewById(R.id.btn_send_todo).performClick();
        assertEquals("Due Date must be filled in", ShadowToast.getTextOfLatestToast());
    }
}

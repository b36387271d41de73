/*
 * Exercises the PPh21 tax screens. The history list, a RecyclerView read through ListRows, opens a
 * period's detail. The PPh21 screen waits for the latest period and then exports through the
 * select-all dialog. Two tests open the search dialog from the toolbar icon, pick an order and
 * press search before reading the screen again: one exports in ascending order, and the other
 * checks the time-created sort against a freshly inserted record.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.PPh21Activity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import testsupport.HrAppTestBase;

/** The PPh21 history opens a period's detail; the PPh21 screen shows the latest period and exports the list. */
public class Pph21JobTest extends HrAppTestBase {

    @Test
    public void taxHistoryOpensDetailAndExports() throws Exception {
        login("andi@example.com");
        Pph21Module module = show(Pph21Module.class, new Intent(RuntimeEnvironment.getApplication(), Pph21Module.class));
        RecyclerView list = module.findViewById(R.id.rv_pph21);
        // Both seeded periods must be bound before the first row is read.
        await(() -> ListRows.count(list) == 2);
        View row = ListRows.row(list, 0);
        assertEquals("PPh21 October", ((TextView) row.findViewById(R.id.tv_pph21_description)).getText().toString());
        row.findViewById(R.id.btn_pph21_detail).performClick();
        Pph21Detail detail = show(Pph21Detail.class, nextStarted());
        // The detail screen shows the yearly amount with thousands separators, while the export
        // below holds amounts unformatted.
        assertEquals("5,500,000", ((TextView) detail.findViewById(R.id.tv_amount_year)).getText().toString());
        // The period's single detail line fills the detail list.
        assertEquals(1, ((ListView) detail.findViewById(R.id.lv_pph21_detail)).getAdapter().getCount());

        PPh21Activity tax = show(PPh21Activity.class, new Intent(RuntimeEnvironment.getApplication(), PPh21Activity.class));
        TextView period = tax.findViewById(R.id.tv_pph21_period);
        // The screen counts as loaded once it shows the latest period.
        await(() -> "2026-11".contentEquals(period.getText()));
        tax.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_pph21_select_all, R.id.btn_download_pph21_dialog,
                new File(tax.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Pph21.xls"));
        // period, amount a year, amount a month, description
        assertTrue(rows.toString(), rows.contains("2026-11|6000000|500000|PPh21 November"));
    }

    @Test
    public void taxHistoryListsItsPeriodsWhenTheStoredLabelsAreGone() {
        login("andi@example.com");
        forgetStoredLabels();
        Pph21Module module = show(Pph21Module.class, new Intent(RuntimeEnvironment.getApplication(), Pph21Module.class));
        RecyclerView list = module.findViewById(R.id.rv_pph21);
        await(() -> ListRows.count(list) == 2);
        // With the stored labels removed, the row caption falls back to the default Amount year
        // text.
        assertEquals("Amount year", ((TextView) ListRows.row(list, 0).findViewById(R.id.lang_amount_payroll)).getText().toString());
    }

    @Test
    public void exportAfterPickingAscendingOrderListsTheOldestPeriodFirst() throws Exception {
        login("andi@example.com");
        PPh21Activity tax = show(PPh21Activity.class, new Intent(RuntimeEnvironment.getApplication(), PPh21Activity.class));
        // Waits for the first load to finish so the sort choice applies to a settled list.
        awaitNetworkIdle();
        tax.findViewById(R.id.main_item_ic).performClick();
        // The toolbar icon opens the search dialog; getLatestDialog returns it so its controls can
        // be clicked.
        Dialog search = ShadowDialog.getLatestDialog();
        search.findViewById(R.id.asc_action).performClick();
        search.findViewById(R.id.btnSearch).performClick();
        awaitNetworkIdle();
        tax.findViewById(R.id.iv_download).performClick();
        String rows = String.join("\n", exportAll(R.id.cb_pph21_select_all, R.id.btn_download_pph21_dialog,
                new File(tax.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Pph21.xls")));
        // The contains check is needed because indexOf returns -1 for a missing row, and -1 would
        // pass the order test; with both rows present, the older period must come first in the
        // joined text.
        assertTrue(rows, rows.contains("2026-10|") && rows.indexOf("2026-10|") < rows.indexOf("2026-11|"));
    }

    @Test
    public void sortingByTimeCreatedShowsTheNewestRecordFirst() throws Exception {
        login("andi@example.com");
        // The inserted record has an older period than the seeded ones but is created last, so
        // only a time-created sort puts it first.
        insert("pph21", "{id_employee: 1, pph21_period: '2026-09', amount_year: 4800000, amount_month: 400000, pph21_description: 'PPh21 September', pph21_details: []}");
        PPh21Activity tax = show(PPh21Activity.class, new Intent(RuntimeEnvironment.getApplication(), PPh21Activity.class));
        TextView period = tax.findViewById(R.id.tv_pph21_period);
        // Before sorting the screen shows the latest period, so a change afterwards can only come
        // from the sort.
        await(() -> "2026-11".contentEquals(period.getText()));
        tax.findViewById(R.id.main_item_ic).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle(); // the sort opens on Time Created
        search.findViewById(R.id.btnSearch).performClick();
        // The newest-created record, not the latest period, must now lead the screen.
        await(() -> "2026-09".contentEquals(period.getText()));
    }
}

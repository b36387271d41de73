/*
 * Drives the payroll screens through a shared test base that logs in, shows activities and waits
 * on conditions. The payslip list loads, and its first row opens the detail screen, whose intent
 * is picked up as the next started activity. The payroll screen then downloads the latest slip as
 * a PDF and checks its extracted text. It also exports its report, whose rows come back as
 * pipe-joined strings. A separate test clears the stored colour preferences first, to check that
 * the list still loads without them.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.HumanCloudz.Activity.PayrollActivity;
import com.humancloudz.hci.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import testsupport.HrAppTestBase;

/** The payslip list opens a slip's detail; the payroll screen shows the latest slip, downloads it as a PDF, and exports the report. */
public class PayrollJobTest extends HrAppTestBase {

    @Test
    public void payslipListOpensWithNoColourStored() throws Exception {
        login("andi@example.com");
        // Empties the ColorPref store so the list must be built with no colour stored; commit
        // writes synchronously, so the store is empty before the module is shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("ColorPref", 0).edit().clear().commit();
        PayrollModule module = show(PayrollModule.class, new Intent(RuntimeEnvironment.getApplication(), PayrollModule.class));
        ListView list = module.findViewById(R.id.lv_payroll);
        // The condition holds only once an adapter is set and it holds both payslips of the
        // signed-in employee.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    @Test
    public void payslipListOpensDetailAndSlipDownloads() throws Exception {
        login("andi@example.com");
        PayrollModule module = show(PayrollModule.class, new Intent(RuntimeEnvironment.getApplication(), PayrollModule.class));
        ListView list = module.findViewById(R.id.lv_payroll);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Builds the first row with no recycled view, so its fields come only from binding
        // position 0.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("November salary", ((TextView) row.findViewById(R.id.tv_desc_history_payroll)).getText().toString());
        row.findViewById(R.id.btn_detail_payroll).performClick();
        PayrollDetail detail = show(PayrollDetail.class, nextStarted());
        assertEquals("12,500,000", ((TextView) detail.findViewById(R.id.tv_tot_detail)).getText().toString());
        assertEquals(3, ((ListView) detail.findViewById(R.id.report_list)).getAdapter().getCount());

        PayrollActivity payroll = show(PayrollActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayrollActivity.class));
        TextView period = payroll.findViewById(R.id.tv_payroll_period);
        // getText returns a CharSequence, so contentEquals compares it with the expected period
        // without a toString.
        await(() -> "2026-11".contentEquals(period.getText()));
        // The path is fixed before the click so the wait below can watch the file fill; length is
        // zero while the file does not exist yet.
        File slip = new File(payroll.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Slip-gaji-2026-11.pdf");
        payroll.findViewById(R.id.download_pdf).performClick();
        await(() -> slip.length() > 0);
        try (PDDocument pdf = Loader.loadPDF(slip)) {
            String text = new PDFTextStripper().getText(pdf);
            // Extracted PDF text breaks lines and spaces unevenly, so runs of whitespace are
            // collapsed to one space before each fragment is looked for; amounts appear
            // unformatted here, unlike the grouped total on the detail screen.
            for (String shown : new String[]{"payroll_period: 2026-11", "amount: 12500000", "11000000 Basic salary +", "500000 Tax -"})
                assertTrue(text, text.replaceAll("\\s+", " ").contains(shown));
        }
        // delete returns false if the slip cannot be removed, which fails the test.
        assertTrue(slip.delete());

        // Opens the export dialog; exportAll ticks select-all, presses download and reads the
        // given workbook back as rows.
        payroll.findViewById(R.id.iv_download).performClick();
        List<String> rows = exportAll(R.id.cb_payroll_select_all, R.id.btn_download_payroll_dialog,
                new File(payroll.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Payroll.xls"));
        // period, transfer date, cut-off start and end, allowance start and end, amount, description
        assertTrue(rows.toString(), rows.contains("2026-11|2026-11-25|2026-10-21|2026-11-20|2026-11-01|2026-11-30|12500000|November salary"));
    }
}

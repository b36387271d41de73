package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.HumanCloudz.Activity.ShiftModule.CalendarActivity;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;

import testsupport.HrAppTestBase;

/** Job 37: my shift history lists my shifts; the shift calendar marks the calendar's events and downloads my shifts. */
public class ShiftJobTest extends HrAppTestBase {

    @Test
    public void shiftHistoryAndCalendarWithDownload() throws Exception {
        login("andi@example.com");
        ShiftModule module = show(ShiftModule.class, new Intent(RuntimeEnvironment.getApplication(), ShiftModule.class));
        RecyclerView list = module.findViewById(R.id.lv_history_shift);
        await(() -> ListRows.count(list) == 2);
        assertEquals("Week 52", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_desc_history_shift)).getText().toString());
        assertEquals("Evening", ((TextView) ListRows.row(list, 0).findViewById(R.id.tv_name_history_shift)).getText().toString());

        CalendarActivity calendar = show(CalendarActivity.class, new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class));
        CompactCalendarView month = calendar.findViewById(R.id.monthly_calendar);
        await(() -> !month.getEvents(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-25", new java.text.ParsePosition(0))).isEmpty());
        assertEquals("Christmas", month.getEvents(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-25")).get(0).getData());

        File export = new File(calendar.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Shift.xls");
        calendar.findViewById(R.id.iv_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cb_shift_select_all).performClick();
        dialog.findViewById(R.id.btn_download_shift).performClick();
        await(() -> export.length() > 0);
        assertTrue(export.delete());
    }
}

package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.humancloudz.hci.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** The approver's steps the approval jobs share: a list opened as the dashboard opens it, a row's detail, the confirm dialog. */
abstract class ApprovalJobTestBase extends HrAppTestBase {

    /** Logs in as the seeded approver and opens the approval list the way the dashboard does (id_ref ""). */
    <T extends Activity> T openApprovalList(Class<T> cls) {
        login("budi@example.com");
        return show(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id_ref", ""));
    }

    /** Waits for the list's first row, taps its card and shows the detail screen it opens. */
    <T extends Activity> T openFirstRow(Activity list, Class<T> detail) {
        RecyclerView rows = list.findViewById(R.id.lv_history);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.card_action).performClick();
        Intent open = nextStarted();
        assertEquals(detail.getName(), open.getComponent().getClassName());
        return show(detail, open);
    }

    /** Taps the detail's approve button, confirms, and waits for the screen's success toast. */
    void approve(Activity detail, String toast) {
        detail.findViewById(R.id.btn_approve).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_alert).performClick();
        await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        await(detail::isFinishing);
    }
}

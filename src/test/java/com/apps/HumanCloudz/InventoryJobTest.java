/*
 * Follows an inventory receipt from the old home through the stock and receive tabs to the
 * approval screen, and back again. rows() returns -1 while a list has no adapter, so the waits can
 * tell "not loaded" from "loaded but empty". The receive list sits on the pager's second page and
 * is laid out by hand before its first row is clicked.
 */
package com.apps.HumanCloudz;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.apps.HumanCloudz.Activity.InventoryModule.InventoryApprovalActivity;
import com.humancloudz.hci.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.HrAppTestBase;

/** The stock and received tabs list the seeded records; confirming a receipt takes it off the list. */
public class InventoryJobTest extends HrAppTestBase {

    private static int rows(RecyclerView list) {
        // For example, -1 keeps the wait for 2 or 1 going until the tab's adapter is attached,
        // rather than failing on a null adapter.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void confirmedReceiptLeavesTheReceiveList() {
        SelectionActivity home = show(SelectionActivity.class, login("andi@example.com"));
        home.findViewById(R.id.btn_invent).performClick();
        Intent open = nextStarted();
        assertEquals(InventoryModule.class.getName(), open.getComponent().getClassName());
        InventoryModule module = show(InventoryModule.class, open);
        RecyclerView stock = module.findViewById(R.id.rv_inventory);
        await(() -> rows(stock) == 2);
        ((ViewPager) module.findViewById(R.id.pager_inventory_module)).setCurrentItem(1);
        RecyclerView received = module.findViewById(R.id.rv_receive);
        await(() -> rows(received) == 1);

        // The list is measured and laid out at a fixed 480 by 800 size, so RecyclerView has a
        // holder for position 0. Without that layout, findViewHolderForAdapterPosition would
        // return null here.
        received.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        received.layout(0, 0, 480, 800);
        received.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_action_detail).performClick();
        Intent detail = nextStarted();
        assertEquals(InventoryApprovalActivity.class.getName(), detail.getComponent().getClassName());
        InventoryApprovalActivity approval = show(InventoryApprovalActivity.class, detail);
        approval.findViewById(R.id.btn_submit).performClick();
        // Confirming the dialog sends the approval. The screen finishing, then the toast, mark
        // success.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(approval::isFinishing);
        assertEquals("Data Has Been Updated", ShadowToast.getTextOfLatestToast());

        InventoryModule again = show(InventoryModule.class, new Intent(RuntimeEnvironment.getApplication(), InventoryModule.class));
        // A fresh module must show the receive tab's no-data image, because its only receipt has
        // now been confirmed.
        await(() -> again.findViewById(R.id.image_no_data_receive).getVisibility() == View.VISIBLE);
    }
}

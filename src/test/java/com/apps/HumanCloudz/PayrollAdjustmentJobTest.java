package com.apps.HumanCloudz;

import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalActivity;
import com.apps.HumanCloudz.Activity.PayrollModule.PayrollApprovalDetailsActivity;

import org.junit.Test;

/** Job 29: the approver opens a payroll adjustment from the list and approves it. */
public class PayrollAdjustmentJobTest extends ApprovalJobTestBase {

    @Test
    public void approverApprovesAPayrollAdjustmentFromTheList() {
        PayrollApprovalActivity list = openApprovalList(PayrollApprovalActivity.class);
        approve(openFirstRow(list, PayrollApprovalDetailsActivity.class), "Data has been Approve");
    }
}

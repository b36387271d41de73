package com.apps.HumanCloudz;

import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalActivity;
import com.apps.HumanCloudz.Activity.SuspendionModule.SuspensionApprovalDetailsActivity;

import org.junit.Test;

/** Job 28: the approver opens a suspension from the list and approves it. */
public class SuspensionJobTest extends ApprovalJobTestBase {

    @Test
    public void approverApprovesASuspensionFromTheList() {
        SuspensionApprovalActivity list = openApprovalList(SuspensionApprovalActivity.class);
        approve(openFirstRow(list, SuspensionApprovalDetailsActivity.class), "Data has been approved");
    }
}

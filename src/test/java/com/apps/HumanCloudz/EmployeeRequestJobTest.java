package com.apps.HumanCloudz;

import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalActivity;
import com.apps.HumanCloudz.Activity.EmployeeRequestModule.EmployeeRequestApprovalDetailsActivity;

import org.junit.Test;

/** Job 27: the approver opens an employee data-change request from the list and approves it. */
public class EmployeeRequestJobTest extends ApprovalJobTestBase {

    @Test
    public void approverApprovesAnEmployeeRequestFromTheList() {
        EmployeeRequestApprovalActivity list = openApprovalList(EmployeeRequestApprovalActivity.class);
        approve(openFirstRow(list, EmployeeRequestApprovalDetailsActivity.class), "Data has been Approve");
    }
}

/*
 * Holds one static, process-wide loading flag that starts as false.
 */
package com.apps.HumanCloudz.pagination;

public class PagingState {

    public static boolean loading = false;
}

/*
 * Reports a removed start-to-end range or a deleted item, each with a type string.
 */
package com.apps.HumanCloudz.listener;

public interface DeleteCallback {

    void onRangeRemoved(Integer range_start, Integer range_end, String type);

    void onItemDeleted(Integer id, String type);
}

/*
 * Reports a changed start-to-end range with a tag, or an added item by id and type.
 */
package com.apps.HumanCloudz.listener;

public interface RangeCallback {

    void onRangeChanged(Integer range_start, Integer range_end, String tag);

    void onItemAdded(Integer id, String type);
}

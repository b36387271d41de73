/*
 * Six callbacks, each keyed by an integer id. Two report a saved record with its code, name and
 * response. The other four signal a delete request, a family field change, a removal or an update,
 * each with a type string.
 */
package com.apps.HumanCloudz.listener;

public interface RecordCallback {

    void onRecordSaved(Integer id, Integer code, String name, String response, String fl_name);
    void onRecordSavedDetailed(Integer id, Integer code, String name, String response, String details, String extra);
    void onDeleteRequested(Integer id, String type);
    void onFamilyFieldChanged(Integer id, Integer fieldIndex, String value, String optionId, String type);
    void onItemRemoved(Integer id, String type);
    void onItemUpdated(Integer id, String type);
}

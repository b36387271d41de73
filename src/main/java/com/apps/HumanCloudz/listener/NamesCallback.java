/*
 * Delivers a loaded list of names and, separately, a change to the enabled state.
 */
package com.apps.HumanCloudz.listener;

import java.util.ArrayList;

public interface NamesCallback {

    void onNamesLoaded(ArrayList<String> name_list);

    void onEnabledChanged(Boolean enabled);
}

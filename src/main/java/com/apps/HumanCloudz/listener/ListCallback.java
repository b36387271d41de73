/*
 * Single callback that hands over a loaded list of strings.
 */
package com.apps.HumanCloudz.listener;

import java.util.ArrayList;

public interface ListCallback {

    void onListLoaded(ArrayList<String> list);
}

package com.apps.HumanCloudz.listener;

/**
 * Both methods share one signature; only the name separates alert from notice.
 */
public interface AlertCallback {

    void onAlert(int code, String title);

    void onNotice(int code, String title);
}

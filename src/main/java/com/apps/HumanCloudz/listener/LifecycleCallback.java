package com.apps.HumanCloudz.listener;

/**
 * An argument-free signal; implementers get no context with the call.
 */
public interface LifecycleCallback {

    void onStart2();
}

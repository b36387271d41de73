package com.google.firebase.iid;

/**
 * Stands in for Firebase's InstanceIdResult (Firebase needs Google servers these machines cannot reach).
 */
public interface InstanceIdResult {
    String getToken();
}

package com.apps.HumanCloudz.listener;

/**
 * Has no methods, so implementing it adds nothing beyond the type itself.
 */
public interface Marker {

    // Marker interface without members.
}

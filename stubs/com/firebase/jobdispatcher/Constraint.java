package com.firebase.jobdispatcher;

/**
 * Stands in for firebase-jobdispatcher's Constraint (no registry here serves it): conditions a job
 * waits for.
 */
public final class Constraint {
    public static final int ON_UNMETERED_NETWORK = 1;
    public static final int ON_ANY_NETWORK = 2;
    public static final int DEVICE_CHARGING = 4;

    private Constraint() {
    }
}

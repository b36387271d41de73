package com.firebase.jobdispatcher;

/**
 * Stands in for firebase-jobdispatcher's Trigger (no registry here serves it).
 */
public final class Trigger {
    private Trigger() {
    }

    /** Run between windowStart and windowEnd seconds from now. */
    public static JobTrigger executionWindow(int windowStart, int windowEnd) {
        if (windowStart < 0 || windowEnd < windowStart) throw new IllegalArgumentException("bad execution window");
        return new JobTrigger(windowStart, windowEnd);
    }
}

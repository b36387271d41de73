package com.firebase.jobdispatcher;

/**
 * Stands in for firebase-jobdispatcher's JobTrigger (no registry here serves it): the window, in
 * seconds from scheduling, in which a job should run.
 */
public class JobTrigger {
    final int windowStart;
    final int windowEnd;

    JobTrigger(int windowStart, int windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
    }
}

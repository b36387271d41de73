package com.firebase.jobdispatcher;

/**
 * Stands in for firebase-jobdispatcher's JobParameters (no registry here serves it): what a
 * running job is told about itself.
 */
public interface JobParameters {
    String getTag();
}

package com.apps.HumanCloudz.Services;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * The job the homes schedule ("notiServiceBroadcast", once there is a network): it runs the same
 * notification-count check as NotifServices and finishes when the answer is in.
 */
public class NotiServiceBroadcast extends JobService {

    @Override
    public boolean onStartJob(final JobParameters job) {
        NotifServices.checkNotifications(this, new Runnable() {
            @Override
            public void run() {
                jobFinished(job, false);
            }
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}

/*
 * Holds a job's service, tag, trigger and settings built through Builder. Unlike the library, this
 * stub's dispatcher acts only on the service, tag and window start, so recurrence, constraints,
 * lifetime and replaceCurrent are stored but never honoured.
 */
package com.firebase.jobdispatcher;

/**
 * Stands in for firebase-jobdispatcher's Job (no registry here serves it): which JobService to run,
 * under which tag, when and under which constraints.
 */
public final class Job implements JobParameters {
    final Class<? extends JobService> service;
    final String tag;
    final JobTrigger trigger;
    final boolean recurring, replaceCurrent;
    final int[] constraints;
    final int lifetime;

    private Job(Builder b) {
        service = b.service;
        tag = b.tag;
        trigger = b.trigger;
        recurring = b.recurring;
        replaceCurrent = b.replaceCurrent;
        constraints = b.constraints;
        lifetime = b.lifetime;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;
        private JobTrigger trigger = Trigger.executionWindow(0, 0);
        private boolean recurring, replaceCurrent;
        private int[] constraints = new int[0];
        private int lifetime = 1;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTrigger(JobTrigger trigger) {
            this.trigger = trigger;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setLifetime(int lifetime) {
            this.lifetime = lifetime;
            return this;
        }

        public Job build() {
            if (service == null || tag == null) throw new IllegalStateException("a job needs a service and a tag");
            return new Job(this);
        }
    }
}

// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics), which cannot be
// resolved here. It sends nothing; its trackers keep the hits they are given.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * The process-wide analytics entry point, which makes trackers.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * Does nothing: the stand-in never dispatches hits.
     */
    public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
    }

    /**
     * Returns a new tracker. The tracker configuration resource is not read.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    /**
     * Does nothing: the stand-in never sends hits, dry run or not.
     */
    public void setDryRun(boolean dryRun) {
    }

    /**
     * Does nothing: the stand-in never sends hits, opted out or not.
     */
    public void setAppOptOut(boolean optOut) {
    }
}

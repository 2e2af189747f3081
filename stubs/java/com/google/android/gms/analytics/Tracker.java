// Stand-in for Google Analytics' Tracker (play-services-analytics), which cannot be resolved here.
// It sends nothing and keeps the hits it is given, so a run can read them.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps every hit passed to {@link #send(Map)}, each a copy with the current screen name under
 * "screenName".
 */
public class Tracker {

    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    /**
     * Does nothing: the stand-in collects no advertising id.
     */
    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /**
     * Does nothing: the stand-in reports no exceptions.
     */
    public void enableExceptionReporting(boolean enabled) {
    }

    /**
     * Does nothing: the stand-in tracks no activities by itself.
     */
    public void enableAutoActivityTracking(boolean enabled) {
    }

    /**
     * The screen name added to the hits sent after this call.
     */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("screenName", screenName);
        hits.add(hit);
    }

    /**
     * The hits sent so far, oldest first.
     */
    public List<Map<String, String>> getHits() {
        return hits;
    }
}

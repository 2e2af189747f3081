// Stand-in for Google Analytics' HitBuilders (play-services-analytics), which cannot be resolved
// here. Only the event builder is here.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Builders of the hit maps that {@link Tracker#send(Map)} takes.
 */
public class HitBuilders {

    /**
     * Builds an event hit with the keys "category", "action" and "label".
     */
    public static class EventBuilder {

        private final Map<String, String> params = new HashMap<>();

        public EventBuilder setCategory(String category) {
            params.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }
}

/*
 * Wraps the default EventBus in a lazily created singleton and adds counters on top of it. An
 * initialization counter posts a sticky OnInitializedEvent when it returns to zero. Per-tag
 * API-call counters post a sticky OnAPICallEvent when a tag goes from idle to busy and an
 * OnAPICallFinishedEvent when its last call ends, and progress updates are throttled per tag. Each
 * start call must be matched by one finish call for these events to line up.
 */
package pt.ixvilix.app.helper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import pt.ixvilix.app.base.ActionBase;
import pt.ixvilix.app.eventbus.event.OnAPICallEvent;
import pt.ixvilix.app.eventbus.event.OnAPICallFinishedEvent;
import pt.ixvilix.app.eventbus.event.OnAPICallProgressUpdateEvent;
import pt.ixvilix.app.eventbus.event.OnInitializedEvent;
import pt.ixvilix.common.helper.LogHelper;

public class BusHelper {

    public static final long DEFAULT_PROGESS_UPDATE_FREQUENCY_IN_MILLIS = 250;
    private static BusHelper helperInstance;
    private EventBus bus;
    /**
     * Raised by onInitializationStarted and lowered by OnInitialized; the sticky event is posted
     * only when a decrement lands exactly on zero, so more finishes than starts leave the count
     * negative and hold the event back.
     */
    private int initializationCount = 0;
    /**
     * Outstanding calls per tag; a tag is removed once its count falls to zero or below, so the
     * map holds only busy tags.
     */
    private Map<String, Integer> apiCallCountByTag = new HashMap<String, Integer>();
    private long progressUpdateFrequencyInMillis = DEFAULT_PROGESS_UPDATE_FREQUENCY_IN_MILLIS;
    /**
     * Time of the last progress event sent per tag; an absent entry means none was sent yet.
     */
    private Map<String, Long> apiCallProgressUpdateSentDateByTag = new HashMap<String, Long>();

    protected LogHelper logHelper = LogHelper.getInstance();

    private EventBus getBus(){
        if (bus == null)
            bus = EventBus.getDefault();
        return bus;
    }

    private BusHelper() {}

    public static BusHelper getInstance() {
        if (helperInstance == null)
            helperInstance = new BusHelper();
        return helperInstance;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    public void post(Object event) {
        getBus().post(event);
    }

    public void postSticky(Object o) {
        getBus().postSticky(o);
    }

    public void removeSticky(Class<?> eventType) {
        getBus().removeStickyEvent(eventType);
    }

    public void register(Object subscriber) {
        getBus().register(subscriber);
    }

    public void unregister(Object subscriber) {
        getBus().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return getBus().isRegistered(subscriber);
    }

    public Object getSticky(Class<?> eventType) {
        return getBus().getStickyEvent(eventType);
    }

    public void onInitializationStarted() {
        initializationCount++;
    }

    /**
     * Reads the sticky event rather than the counter, so it stays true after the first completion
     * unless that sticky event is removed.
     */
    public boolean isInitialized() {
        return getSticky(OnInitializedEvent.class) != null;
    }

    public void OnInitialized() {
        initializationCount--;
        if (initializationCount == 0) {
            postSticky(new OnInitializedEvent());
            logHelper.debug("BusHelper", "OnInitialized Event Sent");
        }

    }

    private static final String DEFAULT_TAG = "#DefaultApiCallTag";

    public boolean hasAPICall() {
        return hasAPICall(DEFAULT_TAG);
    }

    public boolean hasAPICall(String tag) {
        Integer currentCount = apiCallCountByTag.get(tag);

        return currentCount != null && currentCount > 0;
    }

    public void onApiCall() {
        onApiCall(DEFAULT_TAG);
    }

    public void onApiCall(String tag) {
        onApiCall(null, tag);
    }

    /**
     * Only the first call on an idle tag posts the sticky start event; e.g. two calls on "sync"
     * post once and leave the count at 2.
     */
    public void onApiCall(ActionBase action, String tag) {
        Integer currentCount = apiCallCountByTag.get(tag);
        currentCount = currentCount == null ? 0 : currentCount;

        if (currentCount == 0) {
            postSticky(new OnAPICallEvent(action, tag));
            logHelper.debug("BusHelper", "onApiCall Event Send");
        }

        currentCount++;

        apiCallCountByTag.put(tag, currentCount);

        logHelper.debug("BusHelper", "onApiCall Count " + currentCount);
    }

    public void onApiCallFinished() {
        onApiCallFinished(DEFAULT_TAG);
    }

    public void onApiCallFinished(String tag) {
        onApiCallFinished(null, tag);
    }

    /**
     * The finish event fires when the count goes from 1 to 0. The sticky start event is removed
     * only if this is the last busy tag in the map, so it stays while other tags still run. A
     * finish with no matching start drops the count to -1, sends nothing and removes the tag.
     */
    public void onApiCallFinished(ActionBase action, String tag) {
        Integer currentCount = apiCallCountByTag.get(tag);
        currentCount = currentCount == null ? 0 : currentCount;

        if (currentCount == 1) {

            if (apiCallCountByTag.values().size() == 1) {
                removeSticky(OnAPICallEvent.class);
            }

            post(new OnAPICallFinishedEvent(action, tag));

            logHelper.debug("BusHelper", "onApiCallFinished Event Send");
        }

        currentCount--;

        if (currentCount > 0) {
            apiCallCountByTag.put(tag, currentCount);
        } else {
            apiCallCountByTag.remove(tag);
        }

        logHelper.debug("BusHelper", "onApiCallFinished Count " + currentCount);
    }

    public void setProgressUpdateFrequencyInMillis(long progressUpdateFrequencyInMillis) {
        this.progressUpdateFrequencyInMillis = progressUpdateFrequencyInMillis;
    }

    public long getProgressUpdateFrequencyInMillis() {
        return progressUpdateFrequencyInMillis;
    }

    public void onApiCallProgressUpdate(int progress) {
        onApiCallProgressUpdate(null, DEFAULT_TAG, progress, false);
    }

    public void onApiCallProgressUpdate(ActionBase action, int progress) {
        onApiCallProgressUpdate(action, DEFAULT_TAG, progress, false);
    }

    /**
     * Sends when forced, at 100, or once more than the frequency has passed since the tag's last
     * send; with no earlier send the stored time is 0, so the first update always goes out. E.g.
     * after a send at t=1000 with 250 ms, an update at 1200 is dropped and one at 1300 is sent.
     */
    public void onApiCallProgressUpdate(ActionBase action, String tag, int progress, boolean forceSend) {
        Long lastSentDate = apiCallProgressUpdateSentDateByTag.get(tag);
        lastSentDate = lastSentDate == null ? 0 : lastSentDate;

        if (forceSend
                || progress == 100
                || lastSentDate + getProgressUpdateFrequencyInMillis() < System.currentTimeMillis()) {

            post(new OnAPICallProgressUpdateEvent(action, tag, progress));

            // Reaching 100 clears the tag's timestamp, so the next run's first update is not
            // throttled.
            if (progress == 100) {
                apiCallProgressUpdateSentDateByTag.remove(tag);
                logHelper.debug("BusHelper", "onApiCallProgressUpdate Event Send and removed (reached 100)");
            } else {
                apiCallProgressUpdateSentDateByTag.put(tag, System.currentTimeMillis());
                logHelper.debug("BusHelper", "onApiCallProgressUpdate Event Send");
            }
        }
    }
}

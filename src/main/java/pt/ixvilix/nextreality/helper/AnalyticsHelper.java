/*
 * Wraps Google Analytics behind a lazily created singleton. initialize stores a Context, gets the
 * GoogleAnalytics instance, builds a tracker from the app_tracker XML config and sets its options.
 * sendEvent then tags that tracker with a screen name and sends one event hit. The instance and
 * the tracker live in public static fields, so initialize must run before any sendEvent call,
 * because sendEvent dereferences the tracker.
 */
package pt.ixvilix.nextreality.helper;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.Normalizer;

import pt.ixvilix.nextreality.R;

public class AnalyticsHelper {

    private static final String TAG = AnalyticsHelper.class.getSimpleName();

    //Category Names
    public final static String BACKGROUND_CATEGORY = "BACKGROUND";
    public final static String UI_CATEGORY = "UI";
    public final static String UX_CATEGORY = "UX";

    //Action Names
    public final static String SCREEN_LOADED = "screen loaded";
    public final static String SCREEN_LEFT = "screen left";
    public final static String NEXT_LAUNCHED = "next reality launched";
    public final static String EXPERIENCE_ACTIVATED = "experience activated";
    public static final String CLICK = "click";
    public static final String DRAG = "drag";
    public static final String LONG_CLICK = "long click";

    //Tracker & Analytics
    public static Tracker analyticsTracker = null;
    public static GoogleAnalytics analytics = null;

    private static AnalyticsHelper instance = null;
    private Context mContext = null;

    private String mPreviousScreen = "";
    private String mPreviousScreenTemp = "";
    private String mSort = "";

    private AnalyticsHelper() {}

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AnalyticsHelper getInstance() {

        if (instance == null) {

            instance = new AnalyticsHelper();
        }
        return instance;
    }

    /**
     * setContext must come first because initializeGoogleAnalytics reads mContext to get the
     * GoogleAnalytics instance.
     */
    public void initialize(Context context) {

        setContext(context);
        initializeGoogleAnalytics();
    }

    private void setContext(Context context) {

        this.mContext = context;
    }

    public Context getContext() {
        return this.mContext;
    }

    private void initializeGoogleAnalytics() {

        analytics = GoogleAnalytics.getInstance(this.mContext);
        // The period is in seconds, so queued hits are dispatched every 1800 s, which is every 30
        // minutes.
        analytics.setLocalDispatchPeriod(1800);

        analyticsTracker = analytics.newTracker(R.xml.app_tracker);

        // Advertising id collection is off, uncaught exceptions are reported, and automatic
        // activity screen tracking is off, so screens reach Analytics only through sendEvent.
        adsIdCollection(false);
        exceptionReporting(true);
        autoActivityTracking(false);

        setDryRun(false);

    }

    //Set Dry Run Mode the logs will not be sent to Google Analytics
    private void setDryRun(boolean isActive) {
        analytics.setDryRun(isActive);
    }

    //OptOut
    private void setOptOut() {
        analytics.setAppOptOut(true);
    }

    private void adsIdCollection(boolean isEnable) {
        analyticsTracker.enableAdvertisingIdCollection(isEnable);
    }

    private void exceptionReporting(boolean isEnable) {
        analyticsTracker.enableExceptionReporting(isEnable);
    }

    private void autoActivityTracking(boolean isEnable) {
        analyticsTracker.enableAutoActivityTracking(isEnable);
    }

    public void sendEvent(String screenName, String category, String action, String label) {
        // The screen name is set on the tracker itself, so it stays attached to later hits until
        // another call changes it.
        analyticsTracker.setScreenName(screenName);
        analyticsTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and the non-ASCII
     * filter then drops the marks; for example "Olá Mundo" becomes "Ola_Mundo".
     */
    private String getNormalizedString(String stringToNormalize) {

        String normalizedString = Normalizer.normalize(stringToNormalize, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "")
                .replace(" ", "_")
                .trim();

        return normalizedString;
    }

}

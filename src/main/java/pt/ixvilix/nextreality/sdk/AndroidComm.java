/*
 * Receives string-typed event calls, logs each one and forwards it with parsed arguments to a
 * single NextRealityHelperBase listener held by one shared instance. Events that arrive before
 * SetListener is called, or after it is set to null, are logged and dropped.
 */
package pt.ixvilix.nextreality.sdk;

import android.util.Log;

import pt.ixvilix.nextreality.sdk.helper.NextRealityHelperBase;

public class AndroidComm {

    private static final String TAG = "AndroidComm";

    /**
     * Created on the first instance() call and then reused; the constructor is the implicit public
     * one.
     */
    private static AndroidComm m_instance;

    private NextRealityHelperBase listener;

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void SetListener(NextRealityHelperBase listener){
        this.listener = listener;
    }

    public static AndroidComm instance() {
        if (m_instance == null) {
            m_instance = new AndroidComm();
        }
        return m_instance;
    }

    public void Started() {
        Log.d(TAG, "OnStarted");
        if(listener != null)
            listener.OnNextRealityStarted();
    }

    public void Ready() {
        Log.d(TAG, "OnReady");
        if(listener != null)
            listener.OnNextRealityReady();
    }

    public void Error(String error) {
        Log.d(TAG, "OnError " + error);
        if(listener != null)
            listener.OnNextRealityError(Integer.parseInt(error));
    }

    public void Ended() {
        Log.d(TAG, "OnEnded");
        if(listener != null)
            listener.OnNextRealityEnded();
    }

    public void ExperienceActivated(String experienceId) {
        Log.d(TAG, "OnExperienceActivated");

        if(listener != null)
            listener.OnNextRealityExperienceActivated(Long.parseLong(experienceId));
    }

    public void PreloadIsDone() {
        Log.d(TAG, "PreloadIsDone");
        if(listener != null)
            listener.OnNextRealityPreloadDone();
    }

    public void SendMessageToNative(String msg) {
        Log.d(TAG, "SendMessageToNative");
        if(listener != null)
            listener.OnNextRealitySendMessageToNative(msg);
    }

    public void AnalyticsEvent(String category, String action, String label, String value) {
        Log.d(TAG, "OnAnalyticsEvent");
        if(listener != null) {
            Long val = null;
            // A null value stays null so the listener can tell no value from zero; any other text
            // must parse as a long.
            if(value != null)
                val = Long.parseLong(value);
            listener.OnNextRealityAnalyticsEvent(category, action, label, val);
        }
    }

    public void AnalyticsTiming(String category, String label, String value) {
        Log.d(TAG, "AnalyticsTiming");
        if(listener != null) {
            Long val = null;
            if(value != null)
                val = Long.parseLong(value);
            listener.OnNextRealityAnalyticsTiming(category, label, val);
        }
    }

    public void AnalyticsException(String isFatal, String desc) {
        Log.d(TAG, "AnalyticsException");
        if(listener != null)
            listener.OnNextRealityAnalyticsException(Boolean.parseBoolean(isFatal), desc);
    }

    public void BackToNative() {
        Log.d(TAG, "BackToNative");
        if(listener != null)
            listener.OnNextRealityBackToNative();
    }

    public void DisposeComplete() {
        Log.d(TAG, "DisposeComplete");
        if(listener != null)
            listener.OnNextRealityDisposeComplete();
    }

}

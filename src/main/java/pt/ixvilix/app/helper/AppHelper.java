/*
 * A lazily created singleton counts activity resumes and pauses through lifecycle callbacks to
 * judge whether the app is in the foreground. Static methods read the package version, window
 * focus and keyboard configuration. Counting starts only once listenToAppStatusChanges has
 * registered the callbacks with the Application.
 */
package pt.ixvilix.app.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import pt.ixvilix.common.helper.LogHelper;

public class AppHelper {

    private static AppHelper instance = null;
    /**
     * Running totals that are never reset; foreground means more resumes than pauses. E.g. A
     * resumed gives (1,0), foreground; A paused gives (1,1), not foreground; B resumed gives
     * (2,1), foreground again.
     */
    private int resumed;
    private int paused;

    protected LogHelper logHelper = LogHelper.getInstance();

    private Application.ActivityLifecycleCallbacks lifecycleCallbackListener = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            paused++;

            // Logged after the increment, so during a switch between activities it reports false
            // until the next resume arrives.
            logHelper.info("test", "application is in foreground: " + (resumed > paused));
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }
    };

    private AppHelper() {
    }

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    public void setLogHelper(LogHelper logHelper) {
        this.logHelper = logHelper;
    }


    /**
     * Returns an empty string when the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        String result = "";

        try {
            result = context.getPackageManager().getPackageInfo(getAppPackage(context), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.getInstance().error("AppHelper", "getAppVersion", e);
        }

        return result;
    }

    public static String getAppPackage(Context context) {
        return context.getApplicationContext().getPackageName();
    }

    /**
     * False for null or for an activity without window focus.
     */
    public static boolean isRunning(Activity ctx) {
        return ctx != null && ctx.hasWindowFocus();
    }


    /**
     * True only for a QWERTY hardware keyboard configuration.
     */
    public static boolean isHardwareKeyboardAvailable(Context ctx) {
        return ctx.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY;
    }

    public boolean isApplicationInForeground() {
        return resumed > paused;
    }

    public void listenToAppStatusChanges(Application app) {
        app.registerActivityLifecycleCallbacks(lifecycleCallbackListener);
    }
}

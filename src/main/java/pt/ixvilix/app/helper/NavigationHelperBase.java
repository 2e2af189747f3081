/*
 * Keeps a Context given through setup and uses it to launch another installed app's launcher
 * activity, logging failures through a LogHelper that can be swapped out. It also defines
 * NavigationMode, whose int codes map back to constants through fromValue. setup must be called
 * before navigateToApp, because the context field starts out null.
 */
package pt.ixvilix.app.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import pt.ixvilix.common.base.EnumValueBase;
import pt.ixvilix.common.helper.LogHelper;

public abstract class NavigationHelperBase {

    public enum NavigationMode implements EnumValueBase {
        Replace(1),
        Add(2),
        Dialog(3);

        private final int value;

        private NavigationMode(final int newValue) {
            value = newValue;
        }

        public int getValue() { return value; }

        /**
         * Scans the constants in order. An unknown code such as 4 leaves result null, and the
         * method throws IllegalArgumentException instead of returning null.
         */
        public static NavigationMode fromValue(final int v) {
            NavigationMode result = null;
            for (NavigationMode cat : NavigationMode.values()) {
                if (cat.value == v) {
                    result = cat;
                    break;
                }
            }

            if (result == null) {
                throw new IllegalArgumentException();
            }

            return result;
        }

        @Override
        public int getIntValue() {
            return this.value;
        }
    }


    private static final String TAG = "NavigationHelperBase";

    private Context context = null;

    /**
     * Starts as the shared LogHelper instance; setLogHelper replaces it for this object only.
     */
    protected LogHelper logHelper = LogHelper.getInstance();

    public void setup(final Context cont) {
        setContext(cont);
    }

    private void setContext(final Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    public void setLogHelper(final LogHelper logHelper) {
        this.logHelper = logHelper;
    }

    public void navigateToApp(final String packageName) {
        PackageManager manager = context.getPackageManager();
        try {
            Intent intent = manager.getLaunchIntentForPackage(packageName);
            // getLaunchIntentForPackage gives null when the package is missing or has no launch
            // activity. Throwing here sends that case to the catch below, where it is logged
            // instead of crashing.
            if (intent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            context.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            logHelper.error(TAG, "Error when trying to navigate to main activity", e);
        }
    }
}

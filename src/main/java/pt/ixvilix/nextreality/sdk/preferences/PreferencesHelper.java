package pt.ixvilix.nextreality.sdk.preferences;

import android.content.Context;

import pt.ixvilix.api.helper.NRAPIPreferencesHelper;

/**
 * The SDK's preferences. The device id is the one NRAPIPreferencesHelper keeps.
 */
public class PreferencesHelper {

    private static PreferencesHelper instance = null;

    public static PreferencesHelper getInstance() {
        if (instance == null) {
            instance = new PreferencesHelper();
        }
        return instance;
    }

    /**
     * A UUID string, created on the first call and kept.
     */
    public String getDeviceID(Context context) {
        return NRAPIPreferencesHelper.getDeviceId(context);
    }
}

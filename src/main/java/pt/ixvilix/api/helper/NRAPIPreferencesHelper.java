/*
 * Supplies a per-installation device id kept in preferences under NR_Device_Id. When the stored
 * value is empty, a random UUID is generated, saved and returned, so later calls get that same id
 * back.
 */
package pt.ixvilix.api.helper;

import android.content.Context;

import java.util.UUID;

import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.common.helper.StringHelper;

public class NRAPIPreferencesHelper extends PreferencesHelper {

    private static final String DEVICE_ID = "NR_Device_Id";

    public static String getDeviceId(Context cont) {
        String deviceId = getPreferences(cont, DEVICE_ID, (String) null);

        if (StringHelper.isEmpty(deviceId)){
            deviceId = UUID.randomUUID().toString();
            setPreferences(cont, DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}

package pt.ixvilix.common.helper;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Screen and device facts, as sent in the device configuration.
 */
public class DeviceHelper {

    /**
     * Width of the screen in pixels, in the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceMaker() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModelVersion() {
        return Build.MODEL;
    }

    /**
     * Name of the network operator, empty when there is none (e.g. no SIM).
     */
    public static String getMobileOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }

    public static String getPlatformVersion() {
        return Build.VERSION.RELEASE;
    }
}

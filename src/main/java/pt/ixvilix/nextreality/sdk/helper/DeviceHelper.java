package pt.ixvilix.nextreality.sdk.helper;

import android.os.Build;

/**
 * Tells whether this device can run the AR engine.
 */
public class DeviceHelper {

    /**
     * The engine ships native libraries for ARM only (armeabi-v7a and arm64-v8a) and needs
     * Android 4.4 (API 19) or later.
     */
    public static boolean isNextRealitySupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return false;
        }

        String[] abis = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        for (String abi : abis) {
            if ("armeabi-v7a".equals(abi) || "arm64-v8a".equals(abi)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Static Bluetooth checks: whether the device declares Bluetooth Low Energy support and whether
 * its adapter is switched on.
 */
package pt.ixvilix.app.helper;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class BluetoothHelper {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isBLESupported(Context context) {
        return context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        // A device with no Bluetooth adapter reports false instead of failing.
        return adapter != null && adapter.isEnabled();
    }

}

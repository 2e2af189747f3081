/*
 * Reports whether a package is installed by asking the PackageManager for its info.
 */
package pt.ixvilix.app.helper;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageHelper {

    public static boolean isPackageInstalled(final String packagename, final Context context) {
        boolean result;

        try {
            // A missing package throws NameNotFoundException, which becomes false. The returned
            // info is not kept.
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);

            result = true;

        } catch (final PackageManager.NameNotFoundException e) {
            result = false;
        }

        return result;
    }
}

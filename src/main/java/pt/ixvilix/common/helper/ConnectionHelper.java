/*
 * Answers two connectivity questions from the active network that ConnectivityManager reports:
 * whether any network is active, and whether that network is Wi-Fi. Both public checks look it up
 * again on each call through getActiveNetwork, so nothing is cached between calls.
 */
package pt.ixvilix.common.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionHelper {

    public static boolean isWifiAvailable(Context context) {
        boolean result = false;
        NetworkInfo activeNetwork = getActiveNetwork(context);

        // The null check comes first because getActiveNetworkInfo gives null when no network is
        // active, which makes the answer false.
        if (activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            result = true;
        }

        return result;
    }

    public static boolean isNetworkAvaliable(Context context) {
        NetworkInfo activeNetwork = getActiveNetwork(context);
        return activeNetwork != null;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager connecManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connecManager.getActiveNetworkInfo();
    }
}

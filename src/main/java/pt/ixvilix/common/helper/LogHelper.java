package pt.ixvilix.common.helper;

import android.util.Log;

/**
 * Writes to android.util.Log. Not final, so a replacement can be given through the setLogHelper
 * methods of the classes that log.
 */
public class LogHelper {

    private static LogHelper instance = null;

    public static LogHelper getInstance() {
        if (instance == null) {
            instance = new LogHelper();
        }
        return instance;
    }

    public void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}

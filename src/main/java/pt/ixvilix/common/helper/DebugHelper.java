/*
 * Holds a process-wide debug flag that reads false until setup stores a value.
 */
package pt.ixvilix.common.helper;

public class DebugHelper {

    private static Boolean debug = null;


    public static void setup(boolean debugMode) {
        debug = debugMode;
    }


    public static boolean isDebug() {
        return debug != null ? debug : false;
    }
}

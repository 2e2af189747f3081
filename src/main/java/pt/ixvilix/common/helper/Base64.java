package pt.ixvilix.common.helper;

/**
 * Base64 on one line, fit for an HTTP Authorization header.
 */
public class Base64 {

    public static String encode(byte[] value) {
        return android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP);
    }
}

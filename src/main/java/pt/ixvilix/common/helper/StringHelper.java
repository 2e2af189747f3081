package pt.ixvilix.common.helper;

public class StringHelper {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}

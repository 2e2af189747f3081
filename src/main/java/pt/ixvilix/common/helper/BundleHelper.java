package pt.ixvilix.common.helper;

import android.os.Bundle;
import android.os.Parcelable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import pt.ixvilix.common.base.EnumValueBase;

/**
 * Typed reads and writes for Bundle entries. The getters return null, 0 or false when the key is
 * absent.
 */
public class BundleHelper {


    /**
     * item must not be null. A key stored with a null value still counts as present.
     */
    public static boolean hasKey(Bundle item, String key) {
        return item.containsKey(key);
    }


    /**
     * Return the String value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static String getString(Bundle item, String key) {
        // Returns null both for an absent key and for a key stored with a null value.
        String result = null;
        if (hasKey(item, key)) {
            result = item.getString(key);
        }
        return result;
    }

    public static double getDouble(Bundle item, String key) {
        double value = 0;
        if (hasKey(item, key)) {
            value = item.getDouble(key);
        }
        return value;
    }

    public static float getFloat(Bundle item, String key) {
        float value = 0;
        if (hasKey(item, key)) {
            value = item.getFloat(key);
        }
        return value;
    }

    /**
     * Return the Boolean value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static boolean getBoolean(Bundle item, String key) {
        boolean value = false;
        if (hasKey(item, key)) {
            value = item.getBoolean(key);
        }
        return value;
    }

    /**
     * Return the Integer value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static int getInt(Bundle item, String key) {
        int value = 0;
        if (hasKey(item, key)) {
            value = item.getInt(key);
        }
        return value;
    }


    public static List<Integer> getIntList(Bundle item, String key) {
        List<Integer> result = null;
        if (hasKey(item, key)) {
            result = item.getIntegerArrayList(key);
        }
        return result;
    }

    public static List<Long> getNullableLongList(Bundle item, String key) {
        List<Long> result = null;
        if (hasKey(item, key) && item.getLongArray(key) != null) {
            result = new ArrayList<>();
            for (Long val : item.getLongArray(key)) {
                result.add(val);
            }
        }
        return result;
    }

    /**
     * Expects the long[] written by put(Bundle, String, List<Long>). The values are copied into a
     * new ArrayList; a null array, stored for a null list, gives null.
     */
    public static List<Long> getLongList(Bundle item, String key) {
        List<Long> result = null;
        if (hasKey(item, key) && item.getLongArray(key) != null) {
            result = new ArrayList<>();
            for (Long val : item.getLongArray(key)) {
                result.add(val);
            }
        }
        return result;
    }


    /**
     * Return the Long value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static long getLong(Bundle item, String key) {
        long value = 0;
        if (hasKey(item, key)) {
            value = item.getLong(key);
        }
        return value;
    }

    /**
     * Return the byte array from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static byte[] getBinary(Bundle item, String key) {
        byte[] value = null;
        if (hasKey(item, key)) {
            value = item.getByteArray(key);
        }
        return value;
    }

    /**
     * Return the Char value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static char getChar(Bundle item, String key) {
        char value = 0;
        if (hasKey(item, key)) {
            // Reads the char entry that put(Bundle, String, char) writes.
            value = item.getChar(key);
        }
        return value;
    }

    /**
     * Return the UUID value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static UUID getUUID(Bundle item, String key) {
        UUID value = null;
        if (hasKey(item, key)) {
            // A malformed string throws IllegalArgumentException from UUID.fromString.
            value = UUID.fromString(item.getString(key));
        }
        return value;
    }

    /**
     * Return the List of String from the Bundle for the given key
     *
     * @param item
     * @param key
     */

    public static List<String> getStringList(Bundle item, String key) {
        List<String> result = null;
        if (hasKey(item, key)) {
            result = item.getStringArrayList(key);
        }
        return result;
    }


    /**
     * Return the Integer value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static Integer getNullableInt(Bundle item, String key) {
        // Unlike getInt, this tells an absent key (null) apart from a stored 0. A present key of
        // another type still yields 0, not null.
        Integer result = null;
        if (hasKey(item, key)) {
            result = item.getInt(key);
        }
        return result;
    }


    /**
     * Return the Boolean value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static Boolean getNullableBoolean(Bundle item, String key) {
        Boolean result = null;
        if (hasKey(item, key)) {
            result = item.getBoolean(key);
        }
        return result;
    }


    /**
     * Return the Long value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static Long getNullableLong(Bundle item, String key) {
        Long result = null;
        if (hasKey(item, key)) {
            result = item.getLong(key);
        }
        return result;
    }

    public static Float getNullableFloat(Bundle item, String key) {
        Float result = null;
        if (hasKey(item, key)) {
            result = item.getFloat(key);
        }
        return result;
    }

    public static Double getNullableDouble(Bundle item, String key) {
        Double result = null;
        if (hasKey(item, key)) {
            result = item.getDouble(key);
        }
        return result;
    }

    /**
     * Return the Char value from the Bundle for the given key
     *
     * @param item
     * @param key
     * @return
     */
    public static Character getNullableChar(Bundle item, String key) {
        Character value = null;
        if (hasKey(item, key)) {
            value = item.getChar(key);
        }
        return value;
    }

    /**
     * Return the Date value from the Bundle for the given key using the format "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
     *
     * @param item
     * @param key
     * @return
     */
    public static java.util.Date getDate(Bundle item, String key) {
        // An absent key, a null or empty string, and unparseable text all yield null. The
        // ParseException is swallowed.
        Date result = null;
        try {
            String dateStr = getString(item, key);
            // The text must match what put(Bundle, String, Date) writes: the same shared pattern,
            // with a numeric offset such as +0100.
            if (!StringHelper.isEmpty(dateStr)) {
                result = DateHelper.getDefaultDateFormat().parse(dateStr);
            }
        } catch (ParseException e) {
        }
        return result;
    }

    /**
     * Return the Parcelable from Bundle
     *
     * @param item
     * @param key
     * @param <TParcelable>
     * @return
     */
    public static <TParcelable extends Parcelable> TParcelable getParcelable(Bundle item, String key) {
        TParcelable result = null;
        if (hasKey(item, key)) {
            // This is an unchecked cast to the caller's type. A mismatch shows up as
            // ClassCastException where the result is used.
            result = item.getParcelable(key);
        }
        return result;
    }

    /**
     * A null date is stored as a null String, so hasKey reports the key but getDate returns null.
     */
    public static void put(Bundle bundle, String key, java.util.Date value) {
        String dateStr = null;
        if (value != null) {
            dateStr = DateHelper.getDefaultDateFormat().format(value);
        }

        bundle.putString(key, dateStr);
    }

    /**
     * Put a String in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, String value) {
        bundle.putString(key, value);
    }

    /**
     * Put a Long in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, long value) {
        bundle.putLong(key, value);
    }

    /**
     * Put a Boolean in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    /**
     * Put a byte[] in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, byte[] value) {
        bundle.putByteArray(key, value);
    }

    /**
     * Put a char in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, char value) {
        bundle.putChar(key, value);
    }

    /**
     * Put an {@link EnumValueBase} in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, EnumValueBase value) {
        // value must not be null. Read it back with getInt or getNullableInt.
        bundle.putInt(key, value.getIntValue());
    }

    /**
     * Put a Double in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, Double value) {
        // value is unboxed, so it must not be null.
        bundle.putDouble(key, value);
    }

    /**
     * Put a UUID in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, UUID value) {
        // value must not be null. It is stored in String form for getUUID.
        bundle.putString(key, value.toString());
    }

    /**
     * Put a List of <Long> in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, List<Long> value) {
        // A null list stores a null array. Elements are unboxed, so none may be null. Read it back
        // with getLongList.
        long[] values = null;
        if (value != null) {
            values = new long[value.size()];

            for (int i = 0 ; i < value.size() ; i++) {
                values[i] = value.get(i);
            }
        }
        bundle.putLongArray(key, values);
    }

    /**
     * Put a Float in the Bundle
     *
     * @param bundle
     * @param key
     * @param value
     */
    public static void put(Bundle bundle, String key, Float value) {
        // value is unboxed, so it must not be null.
        bundle.putFloat(key, value);
    }

    /**
     * Put a parcelable in the Bundle
     * @param bundle
     * @param key
     * @param value
     * @param <TParcelable>
     */
    public static <TParcelable extends Parcelable> void put(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}

/*
 * Reads typed values out of org.json objects and writes values back in a form JSON can hold. Each
 * parse method first checks hasKey, so a missing key and an explicit JSON null are handled alike.
 * Each also swallows conversion errors and returns a fallback instead of throwing: 0, false or
 * char 0 for primitive results, and null for object results. The nullable variants let callers
 * tell an absent value from a real zero. The format overloads mostly pass values through,
 * converting only bytes, enums, dates and UUIDs into the string forms the matching parse methods
 * read back.
 */
package pt.ixvilix.common.helper;

import android.util.Base64;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
	/**
	 * Treats {"a": null} the same as a missing "a", so every reader below falls back in both
	 * cases.
	 */
	public static boolean hasKey(JSONObject item, String key) {
		return item.has(key) && !item.isNull(key);
	}
	
	public static String parseString(JSONObject item, String key) {
		String result = null;
		try {
			if (hasKey(item, key))
				result = item.getString(key);
		} catch (JSONException e) {}
		return result;
	}
	
	/**
	 * Matches the text against constant names exactly through Enum.valueOf: for an enum with RED,
	 * "RED" gives RED, while "red" throws IllegalArgumentException, which is caught and gives
	 * null.
	 */
	public static <T extends Enum<T>> T parseEnum(JSONObject item, String key, Class<T> enumType) {
		T result = null;
		try {
			if (hasKey(item, key))
				result = Enum.valueOf(enumType, item.getString(key));
		} catch (JSONException | IllegalArgumentException e) {}
		return result;
	}

	/**
	 * Returns 0 both for an absent key and for a value getDouble cannot convert, so callers cannot
	 * tell these from a stored 0; parseNullableDouble keeps them apart.
	 */
	public static double parseDouble(JSONObject item, String key) {
		double value = 0;
		try {
			if (hasKey(item, key))
				value = item.getDouble(key);
		} catch (JSONException e) {}
		return value;
	}
	
	/**
	 * Reads a double and narrows it to float, so digits beyond float precision are dropped.
	 */
	public static float parseFloat(JSONObject item, String key) {
		float value = 0;
		try {
			if (hasKey(item, key))
				value = (float)item.getDouble(key);
		} catch (JSONException e) {}
		return value;
	}

	public static boolean parseBoolean(JSONObject item, String key) {
		boolean value = false;
		try {
			if (hasKey(item, key))
				value = item.getBoolean(key);
		} catch (JSONException e) {}
		return value;
	}
	
	public static int parseInt(JSONObject item, String key) {
		int value = 0;
		try {
			if (hasKey(item, key))
				value = item.getInt(key);
		} catch (JSONException e) {}
		return value;
	}

	public static List<Integer> parseIntList(JSONObject item, String key) {
		// Stays null only when the key is absent or JSON null.
		List<Integer> result = null;
		try {
			if (hasKey(item, key)) {
				// The list is created before the array is read, so a value that is not an array
				// returns an empty list rather than null. A bad element ends the loop and keeps
				// the earlier elements: [1, "x", 3] gives [1].
				result = new ArrayList<Integer>();
				JSONArray jsonList = item.getJSONArray(key);
				for(int i=0; i<jsonList.length(); i++) {
					result.add(jsonList.getInt(i));
				}
			}
		} catch (JSONException e) {}
		return result;
	}

	public static List<Long> parseNullableLongList(JSONObject item, String key) {
		List<Long> result = null;
		try {
			if (hasKey(item, key)) {
				result = new ArrayList<Long>();
				JSONArray jsonList = item.getJSONArray(key);
				for(int i=0; i<jsonList.length(); i++) {
					result.add(jsonList.getLong(i));
				}
			}
		} catch (JSONException e) {}
		return result;
	}

	public static List<Long> parseLongList(JSONObject item, String key) {
		List<Long> result = null;
		try {
			if (hasKey(item, key)) {
				result = new ArrayList<Long>();
				JSONArray jsonList = item.getJSONArray(key);
				for(int i=0; i<jsonList.length(); i++) {
					result.add(jsonList.getLong(i));
				}
			}
		} catch (JSONException e) {}
		return result;
	}

	public static long parseLong(JSONObject item, String key) {
		long value = 0;
		try {
			if (hasKey(item, key))
				value = item.getLong(key);
		} catch (JSONException e) {}
		return value;
	}

	/**
	 * Decodes Base64 text with the DEFAULT flags; text that is not valid Base64 makes decode throw
	 * IllegalArgumentException, which gives null.
	 */
	public static byte[] parseBinary(JSONObject item, String key) {
		byte[] value = null;
		try {
			if (hasKey(item, key))
				value = Base64.decode(item.getString(key), Base64.DEFAULT);
		} catch (JSONException | IllegalArgumentException e) {}
		return value;
	}

	/**
	 * Keeps only the first character, so "abc" gives 'a'; an empty string throws
	 * StringIndexOutOfBoundsException, caught to give char 0, the same as an absent key.
	 */
	public static char parseChar(JSONObject item, String key) {
		char value = 0;
		try {
			if (hasKey(item, key))
				value = item.getString(key).charAt(0);
		} catch (JSONException | StringIndexOutOfBoundsException e) {}
		return value;
	}

	/**
	 * Malformed text makes UUID.fromString throw IllegalArgumentException, caught to give null.
	 */
	public static UUID parseUUID(JSONObject item, String key) {
		UUID value = null;
		try {
			if (hasKey(item, key))
				value = UUID.fromString(item.getString(key));
		} catch (JSONException | IllegalArgumentException e) {}
		return value;
	}

	public static List<String> parseStringList(JSONObject item, String key) {
		List<String> result = null;
		try {
			if (hasKey(item, key)) {
				result = new ArrayList<String>();
				JSONArray jsonList = item.getJSONArray(key);
				for(int i=0; i<jsonList.length(); i++) {
					result.add(jsonList.getString(i));
				}
			}
		} catch (JSONException e) {}
		return result;
	}
	
	/**
	 * Returns null instead of 0 when the key is absent, JSON null or not convertible to int.
	 */
	public static Integer parseNullableInt(JSONObject item, String key) {
		Integer result = null;
		try {
			if (hasKey(item, key))
				result = item.getInt(key);
		} catch (JSONException e) {}
		return result;
	}
	
	public static Boolean parseNullableBoolean(JSONObject item, String key) {
		Boolean result = null;
		try {
			if (hasKey(item, key))
				result = item.getBoolean(key);
		} catch (JSONException e) {}
		return result;
	}
	
	public static Long parseNullableLong(JSONObject item, String key) {
		Long result = null;
		try {
			if (hasKey(item, key))
				result = item.getLong(key);
		} catch (JSONException e) {}
		return result;
	}
	
	public static Float parseNullableFloat(JSONObject item, String key) {
		Float result = null;
		try {
			if (hasKey(item, key))
				result = (float) item.getDouble(key);
		} catch (JSONException e) {}
		return result;
	}
	
	public static Double parseNullableDouble(JSONObject item, String key) {
		Double result = null;
		try {
			if (hasKey(item, key))
				result = item.getDouble(key);
		} catch (JSONException e) {}
		return result;
	}

	public static Character parseNullableChar(JSONObject item, String key) {
		Character value = null;
		try {
			if (hasKey(item, key))
				value = item.getString(key).charAt(0);
		} catch (JSONException | StringIndexOutOfBoundsException e) {}
		return value;
	}
	
	/**
	 * Goes through parseString, so an absent or null key gives null; text the default DateHelper
	 * format cannot parse also gives null through the caught ParseException.
	 */
	public static Date parseDate(JSONObject item, String key) {
		Date result = null;
		try {
			String dateStr = parseString(item, key);
			if (!StringHelper.isEmpty(dateStr))
				result = DateHelper.getDefaultDateFormat().parse(dateStr);
		} catch (ParseException e) {}
		return result;
	}
	
	/**
	 * Works like the overload above but parses with the caller's format through
	 * DateHelper.parseDate.
	 */
	public static Date parseDate(JSONObject item, String key, String format) {
		Date result = null;
		try {
			String dateStr = parseString(item, key);
			if (!StringHelper.isEmpty(dateStr))
				result = DateHelper.parseDate(dateStr, format);
		} catch (ParseException e) {}
		return result;
	}
	
	public static String formatDate(Date value) {
		String result = null;
		if (value != null) {
			result = DateHelper.getDefaultDateFormat().format(value);
		}
		return result;
	}

	/**
	 * The format overloads let callers write format(field) for any field type; most return the
	 * value unchanged so org.json can store it directly.
	 */
	public static String format(String value) {
		return value;
	}
	public static long format(long value) {
		return value;
	}
	public static boolean format(boolean value) {
		return value;
	}
	/**
	 * Counterpart of parseBinary: Base64 with DEFAULT flags, which breaks long output into lines.
	 */
	public static String format(byte[] value) {
		return Base64.encodeToString(value, Base64.DEFAULT);
	}
	public static char format(char value) {
		return value;
	}
	/**
	 * Writes the constant name, the text parseEnum reads back.
	 */
	public static <T extends Enum<T>> String format(Enum<T> value) {
		return value.name();
	}
	public static Double format(Double value) {
		return value;
	}
	public static String format(Date value) {
		return JsonHelper.formatDate(value);
	}
	/**
	 * The value must not be null, since toString is called on it.
	 */
	public static String format(UUID value) {
		return value.toString();
	}
	public static JSONArray format(List<Long> value) {
		return new JSONArray(value);
	}
	public static Float format(Float value) {
		return value;
	}

    /**
     * Copies ids into a new JSONArray in list order; ids must not be null.
     */
    public static JSONArray toJsonArray(List<Integer> ids) {
        JSONArray jsonList = new JSONArray();
        for (int i = 0; i < ids.size(); i++) {
            jsonList.put(ids.get(i));
        }
        return jsonList;
    }
}

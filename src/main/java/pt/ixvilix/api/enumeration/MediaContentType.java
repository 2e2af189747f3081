/*
 * Maps eight media content kinds to the integers 1 to 8. getValue and getIntValue return the same
 * number, and fromValue converts it back.
 */
package pt.ixvilix.api.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

public enum MediaContentType implements EnumValueBase {

    Image(1),
    Video(2),
    Streaming(3),
    Document(4),
    Bundle(5),
    RTBundle(6),
    UIBundle(7),
    WebLocal(8);

    private final int value;

    MediaContentType(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public static MediaContentType fromValue(int v) {
        MediaContentType result = null;
        // Returns the first constant whose value matches; any other number, e.g. 9, leaves result
        // null and throws IllegalArgumentException.
        for (MediaContentType cat : MediaContentType.values()) {
            if (cat.value == v) {
                result = cat;
                break;
            }
        }
        if (result == null) throw new IllegalArgumentException();
        return result;
    }

    @Override
    public int getIntValue() {
        return value;
    }

}

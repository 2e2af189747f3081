/*
 * Maps five platforms to the integers 1 to 5; Android, with value 1, is what
 * NRRequestBase.getPlatform reports. getValue and getIntValue return the same number.
 */
package pt.ixvilix.api.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

public enum PlatformType implements EnumValueBase {

    Android(1),
    iOS(2),
    WindowsPhone(3),
    Windows(4),
    Web(5);

    private final int value;

    PlatformType(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public static PlatformType fromValue(int v) {
        PlatformType result = null;
        // Scans every constant for an exact match; a value such as 0 or 6 throws
        // IllegalArgumentException rather than yielding null.
        for (PlatformType cat : PlatformType.values()) {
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

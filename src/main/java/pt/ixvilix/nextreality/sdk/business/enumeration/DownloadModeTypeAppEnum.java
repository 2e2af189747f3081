/*
 * Gives each download mode a fixed integer code from 0 to 4 and converts codes back to constants
 * through fromValue. getValue and getIntValue return the same code.
 */
package pt.ixvilix.nextreality.sdk.business.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

/**
 * Enumeration Download Mode Type for App
 */
public enum DownloadModeTypeAppEnum implements EnumValueBase {

    /** Default */
    Default(0),
    /** Local */
    Local(1),
    /** Auto */
    Auto(2),
    /** Preload */
    Preload(3),
    /** Descriptor */
    Descriptor(4),
    /**
     * A trailing comma before the semicolon is legal Java, so another constant can be added above
     * without editing this line.
     */
    ;

    private final int value;

    /**
     * Constructor for initialization
     * @param value
     */
    DownloadModeTypeAppEnum(final int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant whose code equals value, so 4 gives Descriptor and 0 gives Default. Any
     * code outside 0 to 4 leaves result null and throws IllegalArgumentException.
     */
    public static DownloadModeTypeAppEnum fromValue(int value) {
        DownloadModeTypeAppEnum result = null;
        for (DownloadModeTypeAppEnum cat : DownloadModeTypeAppEnum.values()) {
            if (cat.value == value) {
                result = cat;
                break;
            }
        }
        if (result == null) {
            throw  new IllegalArgumentException();
        }

        return result;
    }

    @Override
    public int getIntValue() {
        return value;
    }
}

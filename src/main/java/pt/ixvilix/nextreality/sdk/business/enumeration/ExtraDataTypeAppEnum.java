/*
 * Names three extra-data kinds with codes 1 to 3 and converts between constants and codes through
 * getValue, getIntValue and fromValue.
 */
package pt.ixvilix.nextreality.sdk.business.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

/**
 * Enumeration Extra Data Configuration type for App
 */
public enum ExtraDataTypeAppEnum implements EnumValueBase {

    /** JSONObject */
    JSONObject(1),
    /** JSONArray */
    JSONArray(2),
    /** String */
    String(3)
    ;

    /**
     * Inside this enum the simple name String means the constant declared above, so code here that
     * needs java.lang.String must write the qualified name.
     */
    private final int value;

    /**
     * Constructor for initialization
     * @param _value
     */
    ExtraDataTypeAppEnum(final int _value) {
        value = _value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Looks for a constant with a matching code, so 2 gives JSONArray. A 0 throws
     * IllegalArgumentException, since no constant uses it.
     */
    public static ExtraDataTypeAppEnum fromValue(int value) {
        ExtraDataTypeAppEnum result = null;
        for (ExtraDataTypeAppEnum cat : ExtraDataTypeAppEnum.values()) {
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

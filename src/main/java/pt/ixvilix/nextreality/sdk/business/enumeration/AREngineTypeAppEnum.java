/*
 * Maps each engine choice to a fixed integer code from 1 to 4 and back. getValue and getIntValue
 * return the same code, and fromValue turns a stored code into its constant.
 */
package pt.ixvilix.nextreality.sdk.business.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

/**
 * Enumeration AREngine type for App
 */
public enum AREngineTypeAppEnum implements EnumValueBase {

    /** None */
    None(1),
    /** Vuforia */
    Vuforia(2),
    /** Metaio */
    Metaio(3),
    /** IxviLix */
    IxviLix(4)
    ;

    /**
     * Each constant has its own code, so the first match found by fromValue is the only match.
     */
    private final int value;

    /**
     * Constructor for initialization
     * @param _value
     */
    AREngineTypeAppEnum(final int _value) {
        value = _value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code matches. For
     * example, 3 gives Metaio, while 0 or 5 match nothing and throw IllegalArgumentException
     * instead of returning null.
     */
    public static AREngineTypeAppEnum fromValue(int value) {
        AREngineTypeAppEnum result = null;
        for (AREngineTypeAppEnum cat : AREngineTypeAppEnum.values()) {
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

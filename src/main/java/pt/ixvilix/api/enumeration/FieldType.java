/*
 * Maps four field kinds to the integers 1 to 4. getValue and getIntValue return the same number,
 * and fromValue turns it back into a constant.
 */
package pt.ixvilix.api.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

public enum FieldType implements EnumValueBase {

    Text(1),
    Numeric(2),
    TrueOrFalse(3),
    Date(4);

    private final int value;

    FieldType(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public static FieldType fromValue(int v) {
        FieldType result = null;
        // Scans the constants in order; a value outside 1 to 4, such as 0, throws
        // IllegalArgumentException instead of returning null.
        for (FieldType cat : FieldType.values()) {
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

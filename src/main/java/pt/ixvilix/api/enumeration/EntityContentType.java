/*
 * Maps five content kinds to the integers 1 to 5, with no constant for 0. getValue and getIntValue
 * return the same number, and fromValue maps it back.
 */
package pt.ixvilix.api.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

public enum EntityContentType implements EnumValueBase {

    Field(1),
    EntityReference(2),
    MediaContentReference(3),
    AppReference(4),
    InAppPurchase(5);

    private final int value;

    EntityContentType(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public static EntityContentType fromValue(int v) {
        EntityContentType result = null;
        // Stops at the first matching constant; an unknown number, e.g. 0 or 6, leaves result null
        // and throws IllegalArgumentException.
        for (EntityContentType cat : EntityContentType.values()) {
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

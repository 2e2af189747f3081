/*
 * Maps three activity states to the integers 0, 1 and 2. getValue and getIntValue return the same
 * number, and fromValue reverses the mapping.
 */
package pt.ixvilix.api.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

public enum ActiveStatus implements EnumValueBase {

    Inactive(0),
    Test(1),
    Active(2);

    private final int value;

    ActiveStatus(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public static ActiveStatus fromValue(int v) {
        ActiveStatus result = null;
        // Linear scan over all constants; for a number with no match, e.g. 3, result stays null
        // and an IllegalArgumentException with no message is thrown instead of returning null.
        for (ActiveStatus cat : ActiveStatus.values()) {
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

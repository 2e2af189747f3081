/*
 * Maps entity reference kinds to integers grouped by tens: each family has its own tens digit,
 * with single, group and cluster on consecutive numbers (Poi 10 to 12, the rest x1 to x3).
 * getValue and getIntValue return the same number.
 */
package pt.ixvilix.api.enumeration;

import pt.ixvilix.common.base.EnumValueBase;

public enum EntityReferenceType implements EnumValueBase {

    Poi(10),
    PoiGroup(11),
    PoiCluster(12),
    Event(21),
    EventGroup(22),
    EventCluster(23),
    Item(31),
    ItemGroup(32),
    ItemCluster(33),
    Ar(41),
    ArGroup(42),
    ArCluster(43),
    NewsItem(51),
    NewsGroup(52),
    NewsCluster(53),
    Beacon(61),
    BeaconGroup(62),
    BeaconCluster(63);

    private final int value;

    EntityReferenceType(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }

    public static EntityReferenceType fromValue(int v) {
        EntityReferenceType result = null;
        // Only exact matches count; gaps in the numbering, e.g. 13, 20 or 24, leave result null
        // and throw IllegalArgumentException.
        for (EntityReferenceType cat : EntityReferenceType.values()) {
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

package pt.ixvilix.common.base;

/**
 * Implemented by enums that have an integer value
 */

public interface EnumValueBase {
    /**
     * The number BundleHelper.put stores in place of the enum constant.
     */
    int getIntValue();
}

/*
 * Declares an empty helper class with no members.
 */
package pt.ixvilix.common.helper;

public class ParcelableHelper {

}

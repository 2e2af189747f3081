/*
 * Empty abstract base type with no members; subclasses supply all behaviour.
 */
package pt.ixvilix.app.base;

public abstract class ManagerBase {
}

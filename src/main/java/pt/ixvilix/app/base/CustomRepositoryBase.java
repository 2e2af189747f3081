/*
 * Empty abstract subtype of RepositoryBase, declaring no members.
 */
package pt.ixvilix.app.base;

public abstract class CustomRepositoryBase extends RepositoryBase {
}

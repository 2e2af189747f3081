/*
 * Empty abstract root that ApiRepositoryBase, FileRepositoryBase and three other repository bases
 * extend.
 */
package pt.ixvilix.app.base;

public abstract class RepositoryBase {
}

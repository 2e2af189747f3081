/*
 * Empty abstract root for actions; EventBase stores one as its action.
 */
package pt.ixvilix.app.base;

public abstract class ActionBase {
}

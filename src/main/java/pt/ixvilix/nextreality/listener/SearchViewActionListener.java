/*
 * Declares one callback for a search view collapse that answers with a boolean.
 */
package pt.ixvilix.nextreality.listener;

public interface SearchViewActionListener
{
    boolean onSearchViewCollapsedListener();
}

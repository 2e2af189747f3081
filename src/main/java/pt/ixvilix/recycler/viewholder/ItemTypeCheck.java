package pt.ixvilix.recycler.viewholder;

/**
 * Resolves the view type of a dataset item
 * that is not wrapped in an ItemWrapper.
 */
public interface ItemTypeCheck {

    /**
     * The result must be registered on the ViewHolderFactory, or createViewHolder throws.
     */
    int getType(Object obj);

}

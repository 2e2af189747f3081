package pt.ixvilix.recycler.viewholder;

import android.view.ViewGroup;

/**
 * Builds an object of type ViewHolderBase.
 * Instances are registered on the ViewHolderFactory
 * through registerViewHolderBuilder, one per view type.
 */
public interface ViewHolderBuilder {

    /**
     * Builds an instance of the custom viewHolder, used by the ViewHolderFactory
     *
     * @param parent:ViewGroup. The parent layout
     * @return ViewHolderBase The built viewHolder
     */
    ViewHolderBase buildViewHolder(ViewGroup parent);

}

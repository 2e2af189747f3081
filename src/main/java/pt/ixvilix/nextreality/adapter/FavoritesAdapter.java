/*
 * Builds a recycler adapter for favorites whose view holder depends only on the display-mode
 * preference. The type check returns the stored mode, defaulting to grid, and the factory turns
 * that mode into a list or grid favorites view holder, so changing the preference switches layouts
 * for all items.
 */
package pt.ixvilix.nextreality.adapter;

import android.content.Context;
import android.view.ViewGroup;

import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.nextreality.Constants;
import pt.ixvilix.nextreality.viewholder.FavoritesGridViewHolder;
import pt.ixvilix.nextreality.viewholder.FavoritesListViewHolder;
import pt.ixvilix.recycler.adapter.RecyclerAdapter;
import pt.ixvilix.recycler.viewholder.ItemTypeCheck;
import pt.ixvilix.recycler.viewholder.ViewHolderBase;
import pt.ixvilix.recycler.viewholder.ViewHolderBuilder;
import pt.ixvilix.recycler.viewholder.ViewHolderFactory;

public class FavoritesAdapter extends RecyclerAdapter {

    /**
     * Assigned in the constructor; the anonymous typeCheck reads it at call time, not during field
     * initialization.
     */
    public Context mContext;

    private ItemTypeCheck typeCheck = new ItemTypeCheck() {
        @Override
        public int getType(Object item) {
            // The same value is returned for every item, so one list never mixes grid and list
            // rows.
            return PreferencesHelper.getPreferences(mContext, Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
        }
    };
    private ViewHolderBuilder listViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new FavoritesListViewHolder(parent);
        }
    };

    private ViewHolderBuilder gridViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new FavoritesGridViewHolder(parent);
        }
    };

    public FavoritesAdapter(Context context) {
        mContext = context;

        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        // Keys must match the values stored under DISPLAY_MODE_KEY: 1 selects the list holder, 0
        // the grid holder.
        viewHolderFactory.registerViewHolderBuilder(Constants.DISPLAY_AS_LIST, listViewHolderBuilder);
        viewHolderFactory.registerViewHolderBuilder(Constants.DISPLAY_AS_GRID, gridViewHolderBuilder);
        setViewHolderFactory(viewHolderFactory);

        setItemTypeCheck(typeCheck);
    }

}

/*
 * Configures a recycler adapter whose item layout follows the stored display-mode preference
 * rather than the item. Every item gets the same type, read from preferences with grid as default,
 * and a view holder factory maps that type to a list or grid channel view holder.
 */
package pt.ixvilix.nextreality.adapter;

import android.content.Context;
import android.view.ViewGroup;

import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.nextreality.Constants;
import pt.ixvilix.nextreality.viewholder.ChannelsGridViewHolder;
import pt.ixvilix.nextreality.viewholder.ChannelsListViewHolder;
import pt.ixvilix.recycler.adapter.RecyclerAdapter;
import pt.ixvilix.recycler.viewholder.ItemTypeCheck;
import pt.ixvilix.recycler.viewholder.ViewHolderBase;
import pt.ixvilix.recycler.viewholder.ViewHolderBuilder;
import pt.ixvilix.recycler.viewholder.ViewHolderFactory;

public class ChannelsAdapter extends RecyclerAdapter {

    /**
     * Read lazily by typeCheck, so the constructor assignment happens before any lookup.
     */
    public Context context;

    private ItemTypeCheck typeCheck = new ItemTypeCheck() {
        @Override
        public int getType(Object item) {
            // Ignores item and rereads the preference on each call; only 0 (grid) and 1 (list)
            // have builders registered below.
            return PreferencesHelper.getPreferences(context, Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
        }
    };

    private ViewHolderBuilder listViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new ChannelsListViewHolder(parent);
        }
    };
    private ViewHolderBuilder gridViewHolderBuilder = new ViewHolderBuilder() {
        @Override
        public ViewHolderBase buildViewHolder(ViewGroup parent) {
            return new ChannelsGridViewHolder(parent);
        }
    };

    public ChannelsAdapter(Context context) {
        this.context = context;

        // Registers one builder per display value; with the default 0, getType picks the grid
        // builder.
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(Constants.DISPLAY_AS_LIST, listViewHolderBuilder);
        viewHolderFactory.registerViewHolderBuilder(Constants.DISPLAY_AS_GRID, gridViewHolderBuilder);
        setViewHolderFactory(viewHolderFactory);

        setItemTypeCheck(typeCheck);
    }
}

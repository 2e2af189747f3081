package pt.ixvilix.recycler.viewholder;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class ViewHolderFactory {

    private Map<Integer, ViewHolderBuilder> viewHolderBuilders;

    public ViewHolderFactory() {
        viewHolderBuilders = new HashMap<>();
    }

    /**
     * Registers the viewType/viewBuilder objects to the internal map
     * to be used by createViewHolder
     *
     * @param viewType int The view type
     * @param builder  ViewHolderBuilder The viewHolder builder of
     *                 any subclass of ViewHolderBase
     *                 Allows multiple viewHolder types
     */
    public void registerViewHolderBuilder(int viewType,
                                          ViewHolderBuilder builder) {
        // Registering the same viewType again replaces the earlier builder.
        viewHolderBuilders.put(viewType, builder);
    }

    /**
     * Called on the overrided onCreateViewHolder method
     * method of RecyclerAdapter - everytime when is necessary to create a new viewHolder
     * based on the viewType
     *
     * @param viewGroup ViewGroup     The parent layout
     * @param viewType  int           The viewType
     * @return ViewHolderBase The built viewHolder
     * Each unregistered viewType will cause an exception
     */
    public ViewHolderBase createViewHolder(ViewGroup viewGroup,
                                           int viewType) {

        // An unregistered type yields null here. It is turned into an exception naming the
        // viewType rather than returning a null view holder.
        ViewHolderBuilder builder = viewHolderBuilders.get(viewType);

        if (builder == null)
            throw new RuntimeException("Not found ViewHolder builder for viewType: " + viewType);

        // A new holder is built on each call. RecyclerView calls this only when no recycled holder
        // of that type is free.
        return builder.buildViewHolder(viewGroup);
    }


}

package pt.ixvilix.recycler.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Base of the holders built by the ViewHolderFactory. It inflates the item layout into parent
 * without attaching it, then calls findViews once, so bindViewHolder can use the found views.
 */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {

    protected Context context;

    public ViewHolderBase(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        context = parent.getContext();
        findViews();
    }

    /**
     * Looks up the views of itemView. Runs from the constructor, so subclass fields set here must
     * not have initializers, which would run afterwards and overwrite them.
     */
    public abstract void findViews();

    /**
     * Fills the views from an item of the adapter's dataset.
     */
    public abstract void bindViewHolder(Object item);
}

/*
 * Feeds a RecyclerView from a plain list whose items are either ItemWrapper instances or raw
 * objects. For each position, the view type comes from the wrapper's type field or, for a raw
 * object, from the ItemTypeCheck. The ViewHolderFactory then builds a holder for that type, and
 * binding hands the holder the wrapped obj or the raw object. The factory, the type check (when
 * raw items exist) and the dataset must be set before the RecyclerView queries the adapter.
 */
package pt.ixvilix.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import pt.ixvilix.recycler.data.ItemWrapper;
import pt.ixvilix.recycler.viewholder.ItemTypeCheck;
import pt.ixvilix.recycler.viewholder.ViewHolderBase;
import pt.ixvilix.recycler.viewholder.ViewHolderFactory;

/**
 * Class used as the adapter for the Recycler List
 */
public class RecyclerAdapter extends RecyclerView.Adapter<ViewHolderBase> {

    private ViewHolderFactory factory = null;
    private ItemTypeCheck typeCheck = null;

    /**
     * The list passed in is kept as is, not copied.
     */
    private List mDataset;

    public void setViewHolderFactory(ViewHolderFactory factory) {
        this.factory = factory;
    }

    public void setItemTypeCheck(ItemTypeCheck typeCheck) {
        this.typeCheck = typeCheck;
    }

    public void updateDataset(List objList) {
        mDataset = objList;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return factory.createViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase viewHolder, int position) {

        Object obj = mDataset.get(position);

        if (obj instanceof ItemWrapper) {
            ItemWrapper itemWrapper = (ItemWrapper) obj;
            // Only the wrapped obj reaches the holder; the wrapper's extra is not passed on.
            viewHolder.bindViewHolder(itemWrapper.obj);
        } else {
            viewHolder.bindViewHolder(obj);
        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = mDataset.get(position);
        return obj instanceof ItemWrapper ? ((ItemWrapper) obj).type : typeCheck.getType(obj);
    }
}

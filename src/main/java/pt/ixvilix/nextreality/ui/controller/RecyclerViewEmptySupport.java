/*
 * Switches an empty-state view and a progress view from the adapter's change notifications.
 * setAdapter moves one shared observer from the old adapter to the new one, so only the current
 * adapter drives onDataArrived. Every insert, remove or full change hides the progress view and
 * shows the empty view only while the adapter has zero items. setEmptyView and setProgressBar only
 * store the views, so their visibility first changes on the next notification.
 */
package pt.ixvilix.nextreality.ui.controller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows an empty view while its adapter has no items, and hides a progress
 * view once data arrives (the adapter's first change notification).
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;

    private View progressBar;

    /**
     * One instance is kept so that unregister in setAdapter finds the same object registered
     * earlier; only these three callbacks are overridden, so item-change and move notifications do
     * not reach onDataArrived.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            onDataArrived();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataArrived();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataArrived();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregister first, otherwise the old adapter would keep calling onDataArrived, which
        // reads the count of whatever adapter is current.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    private void onDataArrived() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (emptyView != null) {
            // getAdapter() is non-null here because the observer is registered only on the adapter
            // currently set; e.g. removing the last 3 items leaves a count of 0 and shows the
            // empty view.
            emptyView.setVisibility(getAdapter().getItemCount() == 0 ? VISIBLE : GONE);
        }
    }
}

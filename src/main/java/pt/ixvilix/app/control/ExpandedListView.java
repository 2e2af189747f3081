/*
 * Renders every item of a ListAdapter as a child of a vertical LinearLayout, so the whole list is
 * laid out at once instead of being scrolled and recycled. setAdapter registers an inner observer,
 * and each change or invalidation notification from the adapter rebuilds all children. Clicks on
 * children become item-click callbacks whose position is the child's index. An optional empty view
 * is shown or hidden at each rebuild.
 */
package pt.ixvilix.app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class ExpandedListView extends LinearLayout implements View.OnClickListener
{

    private ListAdapter mAdapter;

    /**
     * The same observer instance is registered and unregistered, so a replaced adapter can be
     * detached.
     */
    private DataSetObserver mObserver = new ListObserver();

    private AdapterView.OnItemClickListener mItemClickListener;

    private View mEmptyView;


    public ExpandedListView(Context context)
    {
        super(context);
        setup();
    }

    public ExpandedListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup();
    }

    @SuppressLint("NewApi")
    public ExpandedListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup()
    {
        setOrientation(VERTICAL);
    }

    /**
     * Only registers the observer and builds no children, so the view stays empty until the
     * adapter sends its first change notification.
     */
    public void setAdapter(ListAdapter adapter)
    {
        // A replaced adapter stops notifying this view.
        if (mAdapter != null)
            mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(mObserver);
    }

    public void setEmptyView(View emptyView)
    {
        mEmptyView = emptyView;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener)
    {
        mItemClickListener = onItemClickListener;
    }

    private void createViews()
    {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++)
        {
            // No convert view is passed, so each rebuild inflates fresh views for all items.
            View view = mAdapter.getView(i, null, this);
            // The click hook is attached at build time, so a listener set later only reaches the
            // items after the next rebuild.
            if (mItemClickListener != null)
            {
                view.setOnClickListener(this);
            }
            addView(view);
        }

        if (mEmptyView != null)
        {
            // The empty view is likewise updated only at a rebuild; INVISIBLE keeps its layout
            // space when items exist, unlike GONE.
            if (getChildCount() == 0)
                mEmptyView.setVisibility(View.VISIBLE);
            else
                mEmptyView.setVisibility(View.INVISIBLE);
        }
    }

    @Override public void onClick(final View v)
    {
        if (mItemClickListener != null)
        {
            // Child index equals adapter position because children are added in adapter order and
            // nothing else is added; e.g. the third child maps to position 2. The AdapterView
            // argument is null because this class is not an AdapterView.
            int position = this.indexOfChild(v);
            mItemClickListener.onItemClick(null, v, position, mAdapter.getItemId(position));
        }
    }

    private class ListObserver extends DataSetObserver
    {
        @Override
        public void onChanged()
        {
            createViews();
        }

        @Override
        public void onInvalidated()
        {
            createViews();
        }
    }


}

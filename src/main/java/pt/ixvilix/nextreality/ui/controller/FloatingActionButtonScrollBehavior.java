/*
 * Coordinator behavior that hides a floating action button while a vertically scrolled list is
 * dragged, and shows it again once scrolling stops unless the list has reached its bottom. Only
 * vertical nested scrolls are accepted. On the first nested scroll the target view is kept as the
 * list and a scroll listener bound to the button is attached, and from then on that listener alone
 * decides when the button shows and hides.
 */
package pt.ixvilix.nextreality.ui.controller;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class FloatingActionButtonScrollBehavior extends FloatingActionButton.Behavior {

    private RecyclerView recycler;

    public FloatingActionButtonScrollBehavior(Context context, AttributeSet attributeSet) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // Equality rather than a bit test, so a scroll reported with both axes set is not
        // accepted.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // The null check attaches the listener only once. The target is cast, so it must be a
        // RecyclerView, and later nested scrolls from other targets keep using the first list.
        if (recycler == null) {
            this.recycler = (RecyclerView) target;
            recycler.addOnScrollListener(new CustomScrollListener(child));
        }
    }

    private class CustomScrollListener extends RecyclerView.OnScrollListener {

        private final FloatingActionButton child;

        CustomScrollListener(FloatingActionButton child) {
            this.child = child;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // canScrollVertically(1) asks whether the kept list can still move down, so this is
            // true once its bottom is reached.
            boolean hasEndedScroll = !recycler.canScrollVertically(1);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_SETTLING:
                    super.onScrollStateChanged(recyclerView, newState);
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    super.onScrollStateChanged(recyclerView, newState);
                    // At rest the button returns only if more content lies below; at the bottom it
                    // stays hidden.
                    if (!hasEndedScroll) {
                        child.show();
                    } else {
                        child.hide();
                    }
                    break;
                // Any drag hides the button, while settling leaves it as it is.
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    super.onScrollStateChanged(recyclerView, newState);
                    child.hide();
                    break;

            }

        }

    }

}

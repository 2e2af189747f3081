/*
 * Item decoration that adds spacing around each list item, except when the stored display mode is
 * the list mode. Both spacings come from the same dimension resource, read once at construction.
 * The mode is read from preferences on every offset request, so a mode change applies on the next
 * layout pass.
 */
package pt.ixvilix.nextreality.ui.controller;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pt.ixvilix.app.helper.DimensionHelper;
import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.nextreality.Constants;
import pt.ixvilix.nextreality.R;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private Context context;

    public SpaceItemDecoration(Context context) {
        this.context = context;
        horizontalSpace = DimensionHelper.pxToDp(context, context.getResources().getDimensionPixelSize(R.dimen.margin_activity_vertical), false);
        verticalSpace = DimensionHelper.pxToDp(context, context.getResources().getDimensionPixelSize(R.dimen.margin_activity_vertical), false);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int displayMode = PreferencesHelper.getPreferences(context, Constants.DISPLAY_MODE_KEY, Constants.DISPLAY_DEFAULT_MODE);
        if (displayMode != Constants.DISPLAY_AS_LIST) {
            // With no top space, the gap between rows comes only from each item's bottom space.
            outRect.top = 0;
            outRect.bottom = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        }
    }
}

/*
 * Taps the toolbar's display-mode item across two starts of the main screen and checks the span
 * count, the view holder class and the stored "display_mode" preference, which is 1 for one column
 * and 0 for the grid.
 */
package pt.ixvilix.nextreality;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;

import org.junit.Test;

import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.nextreality.viewholder.ChannelsGridViewHolder;
import pt.ixvilix.nextreality.viewholder.ChannelsListViewHolder;

import static org.junit.Assert.assertEquals;

/** The toolbar's display-mode item: grid (span R.integer.grid_items) or one column, kept for the next start. */
public class DisplayModeTest extends AppTestBase {

    @Test
    public void displayModeItemSwitchesGridAndListAndTheChoiceIsKept() {
        // The grid span is read from resources, so the test follows whatever R.integer.grid_items
        // is for this configuration.
        int gridSpan = app().getResources().getInteger(R.integer.grid_items);
        MainActivity activity = startMainActivity();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("the public groups", () -> list.getChildCount() == 4);
        assertEquals(gridSpan, span(list));

        tapDisplayMode(activity);
        waitFor("one column", () -> span(list) == 1);
        assertEquals(ChannelsListViewHolder.class, list.getChildViewHolder(list.getChildAt(0)).getClass());
        // The default of 0 means a missing preference would fail here, so the assertion proves
        // that 1 was written.
        assertEquals(1, PreferencesHelper.getPreferences(app(), "display_mode", 0));

        // The next start of the main screen comes up in one column, and a tap brings the grid back.
        MainActivity next = startMainActivity();
        RecyclerView nextList = next.findViewById(R.id.recyclerView);
        waitFor("the public groups", () -> nextList.getChildCount() > 0);
        assertEquals(1, span(nextList));

        tapDisplayMode(next);
        waitFor("the grid", () -> span(nextList) == gridSpan);
        assertEquals(ChannelsGridViewHolder.class, nextList.getChildViewHolder(nextList.getChildAt(0)).getClass());
        // The default is 1 here, so only a stored 0 passes.
        assertEquals(0, PreferencesHelper.getPreferences(app(), "display_mode", 1));
    }

    private static void tapDisplayMode(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the item's handler the same way a tap on the menu item
        // would.
        toolbar.getMenu().performIdentifierAction(R.id.action_display_mode, 0);
    }

    private static int span(RecyclerView list) {
        // Both modes use a StaggeredGridLayoutManager, which is why the cast holds for either
        // span.
        return ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount();
    }
}

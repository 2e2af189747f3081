/*
 * Drives the bottom bar, the FAB and Back, and after each step uses show() to wait until the
 * expected fragment is resumed in the container and to check that only its tab is highlighted.
 * Covers Back retracing visited tabs, the search view and the add-channel form each taking one
 * Back, and pages surviving both recreation and a restore from saved state into a fresh process.
 */
package pt.ixvilix.nextreality;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.nextreality.ui.fragment.AboutFragment;
import pt.ixvilix.nextreality.ui.fragment.AddChannelFragment;
import pt.ixvilix.nextreality.ui.fragment.ChannelsFragment;
import pt.ixvilix.nextreality.ui.fragment.FavoriteChannelsFragment;
import pt.ixvilix.onboarding.helper.OnboardingHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The bottom bar's three tabs, Back through the fragment back stack, and the highlighted tab.
 */
public class NavigationTest extends AppTestBase {

    /**
     * The position in this array is the tab number passed to show().
     */
    private static final int[] TABS = {R.id.bottomBarItemOne, R.id.bottomBarItemTwo, R.id.bottomBarItemThree};

    @Test
    public void tabsSwitchPagesBackReturnsAndTheHighlightFollows() {
        MainActivity activity = startMainActivity();
        show(activity, ChannelsFragment.class, 0);

        activity.findViewById(R.id.bottomBarItemTwo).performClick();
        show(activity, FavoriteChannelsFragment.class, 1);
        activity.findViewById(R.id.bottomBarItemThree).performClick();
        show(activity, AboutFragment.class, 2);

        // Back retraces the tab visits in reverse: About goes back to Favourites, then to
        // Channels.
        activity.onBackPressed();
        show(activity, FavoriteChannelsFragment.class, 1);
        activity.onBackPressed();
        show(activity, ChannelsFragment.class, 0);

        // The FAB opens AddChannelFragment; tapping the Channels tab again closes it.
        activity.findViewById(R.id.floatingActionButton).performClick();
        // AddChannelFragment keeps the Channels tab highlighted.
        show(activity, AddChannelFragment.class, 0);
        activity.findViewById(R.id.bottomBarItemOne).performClick();
        show(activity, ChannelsFragment.class, 0);
        // Tapping Channels while the form is open clears the back stack entirely, not just the
        // form's entry.
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());

        // The first page has no back stack entry: Back from it leaves the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAnOpenSearchFirstAndClosesAddChannel() {
        MainActivity activity = startMainActivity();
        show(activity, ChannelsFragment.class, 0);
        activity.findViewById(R.id.floatingActionButton).performClick();
        show(activity, AddChannelFragment.class, 0);
        activity.onBackPressed();
        show(activity, ChannelsFragment.class, 0);

        activity.findViewById(R.id.bottomBarItemTwo).performClick();
        show(activity, FavoriteChannelsFragment.class, 1);
        // The search item comes from the toolbar inside the Favourites fragment's own view.
        MenuItem search = ((Toolbar) shownFragment(activity).getView().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // expandActionView returns true only when the search view actually opened.
        assertTrue(search.expandActionView());
        // The first Back only collapses the search and stays on Favourites; the second Back
        // returns to Channels.
        activity.onBackPressed();
        waitFor("the search view to close", () -> !search.isActionViewExpanded());
        show(activity, FavoriteChannelsFragment.class, 1);
        activity.onBackPressed();
        show(activity, ChannelsFragment.class, 0);
    }

    @Test
    public void recreatedScreenKeepsItsPagesAndTab() {
        OnboardingHelper.saveOnboardPreference(app());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        show(controller.get(), ChannelsFragment.class, 0);
        controller.get().findViewById(R.id.bottomBarItemTwo).performClick();
        show(controller.get(), FavoriteChannelsFragment.class, 1);

        // Recreation keeps Favourites and its back stack, so Back still lands on Channels with no
        // entries left.
        controller.recreate();
        MainActivity activity = controller.get();
        show(activity, FavoriteChannelsFragment.class, 1);
        activity.onBackPressed();
        show(activity, ChannelsFragment.class, 0);
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());

        // A new process: new singletons, and the page restored from the saved state.
        Bundle state = new Bundle();
        // The lifecycle runs pause, then save state, then stop and destroy, matching the order in
        // which the system would capture state before killing the process.
        controller.pause().saveInstanceState(state).stop().destroy();
        // Clearing the singletons and rerunning the application's onCreate stands for a new
        // process.
        resetSingletons();
        app().onCreate();
        // The state was saved on Channels, so the restored activity shows Channels, and the tab
        // and Back below are checked on that restored instance.
        activity = Robolectric.buildActivity(MainActivity.class, launcher()).setup(state).get();
        show(activity, ChannelsFragment.class, 0);
        activity.findViewById(R.id.bottomBarItemThree).performClick();
        show(activity, AboutFragment.class, 2);
        activity.onBackPressed();
        show(activity, ChannelsFragment.class, 0);
    }

    /** Waits until the page is the resumed fragment in the container; only its tab is highlighted. */
    private static void show(MainActivity activity, Class<? extends Fragment> page, int tab) {
        // The fragment must be resumed as well as being the right class, so a page that is still
        // being attached is waited for.
        waitFor(page.getSimpleName(), () -> page.isInstance(shownFragment(activity)) && shownFragment(activity).isResumed());
        for (int i = 0; i < TABS.length; i++) {
            // The message names the tab index, so a failure shows which highlight is wrong.
            assertEquals("tab " + i + " highlighted", i == tab, activity.findViewById(TABS[i]).isSelected());
        }
    }
}

/*
 * Checks the toolbar SearchView of the Channels and Favourites tabs in a started MainActivity by
 * comparing the visible card titles after each query. Each test waits for its list to fill, opens
 * the search with openSearch, then sets queries and waits for the expected titles. The favourites
 * test hearts two cards first, and the last test stores two groups with a null field and restarts
 * the app before starting.
 */
package pt.ixvilix.nextreality;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;

import pt.ixvilix.nextreality.business.repository.CacheRepository;
import pt.ixvilix.nextreality.business.repository.PersistenceRepository;
import pt.ixvilix.nextreality.ui.activity.MainActivity;

/** The search views of the Channels and Favourites tabs. */
public class SearchTest extends AppTestBase {

    @Test
    public void channelsSearchFiltersTheCardsByNameOrDescriptionIgnoringCase() {
        MainActivity activity = startMainActivity();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The four cards are the public groups, and the search is opened only once they are shown.
        waitFor("the public groups", () -> list.getChildCount() == 4);
        SearchView search = openSearch(activity.findViewById(R.id.toolbar));

        // The mixed case is deliberate: "hARBOUR" must still find Harbour Lights, so matching
        // ignores case.
        search.setQuery("hARBOUR", false);
        waitFor("the card whose name matches", () -> titles(list).equals(Arrays.asList("Harbour Lights")));
        // This two-word query is found in Solar System's description, not in its name.
        search.setQuery("CLASSROOM Desk", false);
        waitFor("the card whose description matches", () -> titles(list).equals(Arrays.asList("Solar System")));
        // An empty query brings every card back, in the same alphabetical order.
        search.setQuery("", false);
        waitFor("all cards", () -> titles(list).equals(
                Arrays.asList("Castle Siege", "Dinosaur Park", "Harbour Lights", "Solar System")));
    }

    @Test
    public void favouritesSearchRunsOverTheFavouritesAndSubmitWorks() {
        MainActivity activity = startMainActivity();
        RecyclerView channels = activity.findViewById(R.id.recyclerView);
        waitFor("the public groups", () -> channels.getChildCount() == 4);
        tapHeart(channels, "Harbour Lights");
        tapHeart(channels, "Solar System");
        // This checks the cache, so both taps have taken effect before the tab switch.
        waitFor("two favourites", () -> CacheRepository.getInstance().getFavoriteExperiences().size() == 2);

        activity.findViewById(R.id.bottomBarItemTwo).performClick();
        waitFor("the Favourites tab", () -> activity.getFragmentManager().findFragmentByTag("FavoriteChannelsFragment") != null);
        View favourites = activity.getFragmentManager().findFragmentByTag("FavoriteChannelsFragment").getView();
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        waitFor("the favourites", () -> list.getChildCount() == 2);
        SearchView search = openSearch(favourites.findViewById(R.id.toolbar));

        // Here the query is submitted (second argument true) to cover submit, unlike the first
        // test.
        search.setQuery("harbour", true);
        waitFor("the favourite whose name matches", () -> titles(list).equals(Arrays.asList("Harbour Lights")));
        search.setQuery("DESK", true);
        waitFor("the favourite whose description matches", () -> titles(list).equals(Arrays.asList("Solar System")));
        // Castle Siege matches, but it is no favourite.
        search.setQuery("castle", true);
        waitFor("no card", () -> list.getChildCount() == 0);
        search.setQuery("", false);
        waitFor("all favourites", () -> titles(list).equals(Arrays.asList("Harbour Lights", "Solar System")));
    }

    /** A group without a name or a description is matched by its other field alone. */
    @Test
    public void aMissingNameOrDescriptionNeverMatches() throws Exception {
        PersistenceRepository.getInstance().savePublicExperiences(Arrays.asList(
                group(7, "Night Walk", null, false), group(8, null, "A walk along the old quay", false)));
        // Started again as a new process, so that the manager loads these into its cache.
        restartApp();

        MainActivity activity = startMainActivity();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The six items are the two stored groups plus the four public ones; getItemCount counts
        // adapter items, not only laid-out rows.
        waitFor("the stored and the public groups", () -> list.getAdapter().getItemCount() == 6);
        SearchView search = openSearch(activity.findViewById(R.id.toolbar));

        search.setQuery("lights", false);
        // Neither null field gets in the way: "lights" finds only Harbour Lights.
        waitFor("the one card that matches", () -> titles(list).equals(Arrays.asList("Harbour Lights")));
        search.setQuery("walk", false);
        // Night Walk matches by its name and the nameless group by its description, so two cards
        // remain.
        waitFor("the two stored cards", () -> list.getChildCount() == 2 && titles(list).contains("Night Walk"));
    }

    private static SearchView openSearch(Toolbar toolbar) {
        // This acts on the search item as a tap does, then returns the SearchView that is its
        // action view.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    private static void tapHeart(RecyclerView list, String title) {
        card(list, title).findViewById(R.id.imageView_favorite_heart).performClick();
    }
}

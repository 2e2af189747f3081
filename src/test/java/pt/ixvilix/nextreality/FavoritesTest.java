package pt.ixvilix.nextreality;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.repository.CacheRepository;
import pt.ixvilix.nextreality.ui.activity.MainActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 7 and 8: the heart on a card, the Favourites tab and its Undo.
 */
@Config(qualifiers = "h1000dp")
public class FavoritesTest extends AppTestBase {

    @Test
    public void heartAddsAndRemovesAFavouriteAndStoredFavouritesComeBackAfterARestart() throws Exception {
        MainActivity main = startMainActivity();
        tapHeart(main, "Harbour Lights");
        waitFor("Harbour's heart full", () -> heart(main, "Harbour Lights") == R.drawable.ic_favorite);
        tapHeart(main, "Harbour Lights");
        waitFor("Harbour's heart empty", () -> heart(main, "Harbour Lights") == R.drawable.ic_favorite_empty);
        tapHeart(main, "Dinosaur Park");
        waitFor("Dinosaur's heart full", () -> heart(main, "Dinosaur Park") == R.drawable.ic_favorite);

        // Each change reaches storage at once.
        waitFor("the favourite stored", () -> storedFavourites().equals(Arrays.asList("Dinosaur Park")));

        // A new process with the same storage.
        restartApp();
        MainActivity restarted = startMainActivity();
        restarted.findViewById(R.id.bottomBarItemTwo).performClick();
        waitFor("Favourites after the restart", () -> titles(shownList(restarted)).equals(Arrays.asList("Dinosaur Park")));
    }

    @Test
    public void favouritesTabListsTheFavouritesAndUndoBringsARemovedOneBack() throws Exception {
        MainActivity main = startMainActivity();
        tapHeart(main, "Harbour Lights");
        tapHeart(main, "Solar System");
        waitFor("Solar's heart full", () -> heart(main, "Solar System") == R.drawable.ic_favorite);
        main.findViewById(R.id.bottomBarItemTwo).performClick();
        List<String> both = Arrays.asList("Harbour Lights", "Solar System");
        waitFor("the two favourites listed", () -> titles(shownList(main)).equals(both));

        tapHeart(main, "Harbour Lights");
        waitFor("Harbour removed", () -> titles(shownList(main)).equals(Arrays.asList("Solar System")));
        View window = main.getWindow().getDecorView();
        waitFor("the Snackbar", () -> findText(window, "Undo") != null);
        assertNotNull(findText(window, "Removed from favourites"));
        findText(window, "Undo").performClick();
        waitFor("Harbour back", () -> titles(shownList(main)).equals(both));
    }

    /**
     * Taps the card's heart and waits, with the screen held still, until the bus's background
     * thread has changed the group's mark: the heart takes its drawable from the mark 300 ms into
     * its animation, and a slow machine must not reach that moment first.
     */
    private static void tapHeart(MainActivity main, String title) throws InterruptedException {
        waitFor("the card " + title, () -> card(shownList(main), title) != null);
        ExperienceGroupModel group = null;
        for (ExperienceGroupModel cached : CacheRepository.getInstance().getExperiences().values()) {
            group = title.equals(cached.getName()) ? cached : group;
        }
        boolean marked = group.getIsFavorite();
        card(shownList(main), title).findViewById(R.id.imageView_favorite_heart).performClick();
        for (long end = System.currentTimeMillis() + 30000; group.getIsFavorite() == marked; Thread.sleep(10)) {
            assertTrue("timed out waiting for " + title + "'s mark", System.currentTimeMillis() < end);
        }
    }

    /** The drawable resource the card's heart shows. */
    private static int heart(MainActivity main, String title) {
        ImageView heart = card(shownList(main), title).findViewById(R.id.imageView_favorite_heart);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }
}

package pt.ixvilix.nextreality;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;

import pt.ixvilix.nextreality.business.repository.CacheRepository;
import pt.ixvilix.nextreality.business.repository.PersistenceRepository;
import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.nextreality.ui.fragment.ChannelsFragment;
import pt.ixvilix.onboarding.helper.OnboardingHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start-up from stored groups. Robolectric has created the Application (and posted its
 * InitializeAction) before a test body runs, so a test stores its groups through the app's own
 * PersistenceRepository and then starts the app again as a new process does: the singletons are
 * reset as between tests and the Application's onCreate runs once more over the same preferences.
 */
public class StartupTest extends AppTestBase {

    /** The favourites come back only if the stored JSON keeps the flag and the cache lets a new group keep it. */
    @Test
    public void startLoadsStoredGroupsAndTheirFavouritesIntoTheCache() throws Exception {
        PersistenceRepository.getInstance().savePublicExperiences(Arrays.asList(
                group(1, "Harbour Lights", null, false), group(2, "Dinosaur Park", null, true)));
        PersistenceRepository.getInstance().savePrivateExperiences(Arrays.asList(group(5, "Museum Night", null, true)));

        restartApp();

        CacheRepository cache = CacheRepository.getInstance();
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L)), cache.getPublicExperiences().keySet());
        assertEquals(new HashSet<>(Arrays.asList(5L)), cache.getPrivateExperiences().keySet());
        assertEquals(new HashSet<>(Arrays.asList(2L, 5L)), cache.getFavoriteExperiences().keySet());
    }

    /** An explicit intent carries no action: it starts MainActivity on Channels and brings it back. */
    @Test
    public void anExplicitIntentWithoutAnActionStartsTheChannelsAndReturnsToThem() {
        OnboardingHelper.saveOnboardPreference(app());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        waitFor("the Channels page", () -> shownFragment(controller.get()) instanceof ChannelsFragment);
        controller.newIntent(new Intent(app(), MainActivity.class));
        waitFor("the Channels page again", () -> shownFragment(controller.get()) instanceof ChannelsFragment);
    }

    /** CacheRepository: a group already cached keeps its favourite mark when the service's copy comes. */
    @Test
    public void refreshFromTheServiceKeepsStoredFavouriteMarks() throws Exception {
        PersistenceRepository.getInstance().savePublicExperiences(Arrays.asList(group(2, "Dinosaur Park", null, true)));
        restartApp();

        RecyclerView list = startMainActivity().findViewById(R.id.recyclerView);
        waitFor("the service's four groups", () -> list.getChildCount() == 4);

        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            String title = ((TextView) card.findViewById(R.id.textView_experience_title)).getText().toString();
            ImageView heart = card.findViewById(R.id.imageView_favorite_heart);
            assertEquals(title + "'s heart", title.equals("Dinosaur Park") ? R.drawable.ic_favorite : R.drawable.ic_favorite_empty,
                    shadowOf(heart.getDrawable()).getCreatedFromResId());
        }
        assertEquals(Arrays.asList("Dinosaur Park"), storedFavourites());
    }
}

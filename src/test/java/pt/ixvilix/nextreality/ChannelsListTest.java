/*
 * Checks that the Channels tab fetches public groups from the local ExperienceService, shows them
 * as cards with thumbnails, and persists them together with an access token. A stale token gets
 * replaced, and when the service refuses the client credentials the screen and storage keep the
 * list from an earlier load. cards and storedNames sort what they read, so only the set of groups
 * is compared, not their order on screen or in storage.
 */
package pt.ixvilix.nextreality;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;
import experienceservice.ExperienceService;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.event.OnExperiencesEvent;
import pt.ixvilix.nextreality.business.repository.PersistenceRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** The Channels tab's list of public groups from the service. */
public class ChannelsListTest extends AppTestBase {

    /**
     * Each entry is title and description joined by " / " in sorted order, which is the form
     * cards() produces.
     */
    private static final List<String> SERVICE_CARDS = Arrays.asList(
            "Castle Siege / Knights defend a medieval fortress against catapults.",
            "Dinosaur Park / Life-size dinosaurs roam the table around the printed card.",
            "Harbour Lights / Boats and lighthouses of the old port come alive after dark.",
            "Solar System / Planets orbit the sun at the scale of a classroom desk.");

    @Test
    public void firstTabShowsThePublicGroupsAfterATokenAndStoresThem() throws Exception {
        RecyclerView list = startMainActivity().findViewById(R.id.recyclerView);
        // Four laid-out children means every public group has been bound to a card.
        waitFor("the public groups", () -> list.getChildCount() == 4);

        assertEquals(SERVICE_CARDS, cards(list));
        // Each card's thumbnail comes from the image URL in the group's content.
        waitFor("the thumbnails", () -> descendants(list).stream().filter(view -> view.getId() == R.id.imageView_experience_thumbnail)
                .allMatch(view -> ((ImageView) view).getDrawable() != null));
        // The first load leaves a token in storage, showing the token request came before the list
        // request.
        assertFalse(StringHelper.isEmpty(PersistenceRepository.getInstance().loadAccessToken()));
        assertEquals(Arrays.asList("Castle Siege", "Dinosaur Park", "Harbour Lights", "Solar System"), storedNames());
    }

    @Test
    public void aRefusedTokenIsReplacedAndTheListStillComes() {
        // The stored token is one the service does not accept, so the app must replace it before
        // the list can arrive.
        PersistenceRepository.getInstance().saveAccessToken("stale-token");

        RecyclerView list = startMainActivity().findViewById(R.id.recyclerView);
        waitFor("the public groups", () -> list.getChildCount() == 4);

        String token = PersistenceRepository.getInstance().loadAccessToken();
        assertFalse(StringHelper.isEmpty(token));
        // The new token differs from the seeded one, proving a fresh token was obtained.
        assertNotEquals("stale-token", token);
    }

    @Test
    public void refusedCredentialsLeaveTheListToWhatTheCacheHolds() throws Exception {
        RecyclerView list = startMainActivity().findViewById(R.id.recyclerView);
        waitFor("the public groups", () -> list.getChildCount() == 4);

        // The service now refuses the app's client credentials: no token, every request 403.
        int port = service.getPort();
        // The service is restarted on the same port, so the app still reaches it, but with a
        // different secret, so the app's credentials are refused.
        service.stop();
        service = ExperienceService.start(port, CLIENT_ID, "another-secret");
        try {
            Lists lists = new Lists();
            // Priority -1 is below the fragments' priority, so Lists hears each list only after
            // the fragment has already shown it.
            EventBus.getDefault().register(lists, -1);
            RecyclerView again = startMainActivity().findViewById(R.id.recyclerView);
            // A count of two is the cached list followed by the result of the refused refresh.
            waitFor("the cached list and the refused refresh", () -> lists.count == 2);

            // After the refused refresh, both the screen and storage still hold the four groups
            // from the earlier load.
            assertEquals(SERVICE_CARDS, cards(again));
            assertEquals(Arrays.asList("Castle Siege", "Dinosaur Park", "Harbour Lights", "Solar System"), storedNames());
        } finally {
            // The service is restored with the right secret even if an assertion fails, so later
            // tests get a service that accepts the client.
            service.stop();
            service = ExperienceService.start(port, CLIENT_ID, CLIENT_SECRET);
        }
    }

    /**
     * Counts the lists the manager sends to the main thread. Registered below the fragments'
     * priority, it hears each list after the fragment has shown it.
     */
    public static class Lists {
        /**
         * The count is volatile so that waitFor sees the latest value the bus wrote.
         */
        volatile int count;

        public void onEventMainThread(OnExperiencesEvent event) {
            count++;
        }
    }

    /**
     * Only laid-out children are read, so this reflects what is on screen, sorted so that card
     * order does not matter.
     */
    private static List<String> cards(RecyclerView list) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            cards.add(((TextView) card.findViewById(R.id.textView_experience_title)).getText() + " / "
                    + ((TextView) card.findViewById(R.id.textView_experience_description)).getText());
        }
        Collections.sort(cards);
        return cards;
    }

    /**
     * The names of the persisted public groups, sorted so that storage order does not matter.
     */
    private static List<String> storedNames() throws Exception {
        List<String> names = new ArrayList<>();
        for (ExperienceGroupModel group : PersistenceRepository.getInstance().loadPublicExperiences()) {
            names.add(group.getName());
        }
        Collections.sort(names);
        return names;
    }
}

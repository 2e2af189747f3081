package pt.ixvilix.nextreality;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.unity3d.player.UnityPlayer;

import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.repository.PersistenceRepository;
import pt.ixvilix.nextreality.sdk.AndroidComm;
import pt.ixvilix.nextreality.sdk.NextRealityActivity;
import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.onboarding.helper.OnboardingHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 11 and 12: a private group found by its code, typed in AddChannelFragment or from a deep
 * link.
 */
@Config(qualifiers = "h1000dp")
public class ChannelCodeTest extends AppTestBase {

    @Test
    public void theFabOpensAddChannelWhichChecksTheCodeAndAKnownCodeIsStoredListedAndLaunched() throws Exception {
        MainActivity main = startMainActivity();
        // Four cards means the public groups have loaded, so the screen is settled before the FAB
        // is tapped.
        waitFor("the cards", () -> titles(shownList(main)).size() == 4);
        main.findViewById(R.id.floatingActionButton).performClick();
        // The fragment must be both tagged AddChannelFragment and resumed before its views are
        // looked up, or findViewById could miss them.
        waitFor("AddChannelFragment", () -> shownFragment(main) != null && shownFragment(main).getTag().equals("AddChannelFragment")
                && shownFragment(main).isResumed());
        View submit = main.findViewById(R.id.login_button);
        TextView code = main.findViewById(R.id.editText_experience_code);
        TextView hint = main.findViewById(R.id.textView_error_hint);

        // An empty field is rejected at once: the hint is checked with no wait, so no request to
        // the service is involved.
        submit.performClick();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("Please type an experience code.", hint.getText().toString());

        // An unknown code is only rejected after the service answers, so the hint is polled with
        // waitFor rather than asserted directly.
        code.setText("NOSUCH1");
        submit.performClick();
        waitFor("the invalid-code hint", () -> hint.getVisibility() == View.VISIBLE
                && hint.getText().toString().equals("No experience has this code."));
        // getNextStartedActivity would return the AR screen's intent if one had been launched, so
        // null proves the bad code started nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());

        code.setText("MUSEUM42");
        submit.performClick();
        // peek leaves the intent in place, so startedArSetup can still read it below.
        waitFor("the AR screen started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // A successful code hides the error hint left over from the previous attempt.
        assertEquals(View.INVISIBLE, hint.getVisibility());
        // MUSEUM42 resolves to the single group 105, which is what Unity receives as the
        // experienceGroups array.
        assertEquals("[105]", startedArSetup().getJSONArray("experienceGroups").toString());
        // Unlike a deep link, a code typed in the form keeps the main screen open behind the AR
        // screen.
        assertFalse(main.isFinishing());
        // The private store should hold exactly the one group that the code found, compared here
        // by name.
        List<String> stored = new ArrayList<>();
        for (ExperienceGroupModel group : PersistenceRepository.getInstance().loadPrivateExperiences()) {
            stored.add(group.getName());
        }
        assertEquals(Arrays.asList("Museum Night"), stored);

        // Closing the form shows the list again, now with the private group among the four public
        // ones.
        main.onBackPressed();
        waitFor("the private group listed", () -> titles(shownList(main)).equals(Arrays.asList("Castle Siege",
                "Dinosaur Park", "Harbour Lights", "Museum Night", "Solar System")));
    }

    @Test
    public void aDeepLinkLaunchesArForThePrivateGroupAndFinishesMainActivity() throws Exception {
        // The onboarding preference is saved first, because a launch through
        // startMainActivity(Intent) would otherwise start the onboarding screen instead of the AR
        // screen.
        OnboardingHelper.saveOnboardPreference(app());
        // The code is the whole query after the question mark, with no parameter name, and a deep
        // link finishes MainActivity once AR is launched.
        MainActivity main = startMainActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("nextreality://experience?MUSEUM42")));
        waitFor("the AR screen started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertTrue(main.isFinishing());
        assertEquals("[105]", startedArSetup().getJSONArray("experienceGroups").toString());
    }

    @Test
    public void aDeepLinkToARunningMainActivityTakesTheCodeAfterTheQuestionMarkInAnyCase() throws Exception {
        OnboardingHelper.saveOnboardPreference(app());
        // setup() takes the activity through create, start and resume, so the already-running case
        // can then be tested with newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher()).setup();
        waitFor("the cards", () -> titles(shownList(controller.get())).size() == 4);
        // An extra path segment and a lower-case code still resolve, here to group 106.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("nextreality://experience/open?garden7")));
        waitFor("the AR screen started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        assertTrue(controller.get().isFinishing());
        assertEquals("[106]", startedArSetup().getJSONArray("experienceGroups").toString());
    }

    /** Brings up the AR screen the app started, plays Unity's Started and returns the setup Unity got. */
    private static JSONObject startedArSetup() throws Exception {
        Intent started = startedActivity();
        // The started intent must target the AR activity, or the Unity setup below would be read
        // from the wrong screen.
        assertEquals(NextRealityActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the recorded intent hands it the same extras that
        // MainActivity put there.
        Robolectric.buildActivity(NextRealityActivity.class, started).setup();
        AndroidComm.instance().Started();
        // Exactly one message is expected, so a duplicate or missing send fails here rather than
        // being parsed.
        assertEquals(1, UnityPlayer.getMessages().size());
        // The third element of the recorded message is parsed as the setup JSON.
        return new JSONObject(UnityPlayer.getMessages().get(0)[2]);
    }

}

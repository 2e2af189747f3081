package pt.ixvilix.nextreality;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONException;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.unity3d.player.UnityPlayer;

import de.greenrobot.event.EventBus;
import experienceservice.ExperienceService;
import pt.ixvilix.app.helper.BusHelper;
import pt.ixvilix.app.helper.FragmentHelper;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.manager.ExperienceManager;
import pt.ixvilix.nextreality.business.repository.CacheRepository;
import pt.ixvilix.nextreality.business.repository.PersistenceRepository;
import pt.ixvilix.nextreality.helper.AnalyticsHelper;
import pt.ixvilix.nextreality.helper.NavigationHelper;
import pt.ixvilix.nextreality.helper.NextRealityHelper;
import pt.ixvilix.nextreality.sdk.AndroidComm;
import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.onboarding.helper.OnboardingHelper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, against the stand-in experience service on this machine.
 * Robolectric creates NextRealityApplication from the manifest before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.AndroidBack.class)
public abstract class AppTestBase {

    /**
     * Android's Activity.onBackPressed pops the activity's fragment back stack before it closes
     * the activity, which MainActivity's Back relies on; Robolectric's own shadow only finishes.
     */
    @Implements(Activity.class)
    public static class AndroidBack extends ShadowActivity {
        @Implementation
        protected void onBackPressed() {
            FragmentManager fragments = realActivity.getFragmentManager();
            if (fragments.isStateSaved() || !fragments.popBackStackImmediate()) {
                realActivity.finish();
            }
        }
    }

    /** The app's auth_client_id and auth_client_secret, which the service accepts. */
    static final String CLIENT_ID = "nextreality-android";
    static final String CLIENT_SECRET = "local-stand-in-secret";

    static ExperienceService service;

    @BeforeClass
    public static void startService() throws IOException {
        // ExperienceAPI reads the addresses once, so the service keeps its port for the whole run.
        if (service == null) {
            service = ExperienceService.start(0, CLIENT_ID, CLIENT_SECRET);
            String url = "http://127.0.0.1:" + service.getPort();
            System.setProperty("nextreality.experience.url", url);
            System.setProperty("nextreality.auth.url", url);
        }
    }

    /**
     * The app's singletons outlive a test in Robolectric's class loader: the next test's
     * Application must find them new, as a new process does.
     */
    @After
    public void resetSingletons() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(BusHelper.class, "helperInstance", null);
        for (Class<?> c : new Class<?>[]{ExperienceManager.class, CacheRepository.class, PersistenceRepository.class,
                NavigationHelper.class, NextRealityHelper.class, AnalyticsHelper.class, FragmentHelper.class}) {
            ReflectionHelpers.setStaticField(c, "instance", null);
        }
        ReflectionHelpers.setStaticField(AndroidComm.class, "m_instance", null);
        UnityPlayer.getMessages().clear();
    }

    protected static NextRealityApplication app() {
        return (NextRealityApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, a frame at a time, while the bus's background threads work, until the
     * condition holds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the app again as a new process does, over the same stored preferences. */
    protected void restartApp() {
        resetSingletons();
        app().onCreate();
        waitFor("start-up", () -> BusHelper.getInstance().isInitialized());
    }

    protected static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** MainActivity from the launcher, for a returning user (onboarding done). */
    protected static MainActivity startMainActivity() {
        OnboardingHelper.saveOnboardPreference(app());
        return startMainActivity(launcher());
    }

    protected static MainActivity startMainActivity(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The next activity the app started (Robolectric hands the latest first). */
    protected static Intent startedActivity() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("an activity started", intent);
        return intent;
    }

    /** The fragment in MainActivity's container, or null. */
    protected static Fragment shownFragment(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The list of the fragment in MainActivity's container, or null while there is none. */
    protected static RecyclerView shownList(MainActivity activity) {
        Fragment shown = shownFragment(activity);
        return shown == null || shown.getView() == null ? null : (RecyclerView) shown.getView().findViewById(R.id.recyclerView);
    }

    /** The titles of the cards laid out in the list, sorted; none while there is no list. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textView_experience_title)).getText().toString());
        }
        Collections.sort(titles);
        return titles;
    }

    /** The card laid out in the list with that title, or null. */
    protected static View card(RecyclerView list, String title) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (title.equals(((TextView) card.findViewById(R.id.textView_experience_title)).getText().toString())) {
                return card;
            }
        }
        return null;
    }

    /** A group as the app stores it. */
    protected static ExperienceGroupModel group(long id, String name, String description, boolean favourite) {
        ExperienceGroupModel group = new ExperienceGroupModel();
        group.setId(id);
        group.setName(name);
        group.setDescription(description);
        group.setIsFavorite(favourite);
        return group;
    }

    /** The names of the stored groups, public then private, flagged as favourite. */
    protected static List<String> storedFavourites() {
        List<String> names = new ArrayList<>();
        try {
            for (List<ExperienceGroupModel> stored : Arrays.asList(PersistenceRepository.getInstance().loadPublicExperiences(),
                    PersistenceRepository.getInstance().loadPrivateExperiences())) {
                for (ExperienceGroupModel group : stored == null ? new ArrayList<ExperienceGroupModel>() : stored) {
                    if (group.getIsFavorite()) {
                        names.add(group.getName());
                    }
                }
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return names;
    }

    /** The view and all views below it. */
    protected static List<View> descendants(View root) {
        List<View> views = new ArrayList<>();
        views.add(root);
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    views.add(group.getChildAt(j));
                }
            }
        }
        return views;
    }

    /** The TextView under root that shows the text, or null. */
    protected static TextView findText(View root, String text) {
        for (View view : root == null ? new ArrayList<View>() : descendants(root)) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return (TextView) view;
            }
        }
        return null;
    }
}

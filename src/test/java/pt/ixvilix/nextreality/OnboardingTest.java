/*
 * Checks what a first run shows exactly once: the four onboarding pages on the first launch, and a
 * TapTargetView prompt over the FAB on the first visit to Channels. After finishing onboarding,
 * the next launch starts no other activity, and About's Help row opens the same four pages again.
 * shownPage finds the page by its left offset because the pager does not scroll visibly in
 * Robolectric, and prompt searches the window for the prompt view.
 */
package pt.ixvilix.nextreality;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import pt.ixvilix.nextreality.ui.activity.MainActivity;
import pt.ixvilix.onboarding.activity.OnBoardingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a new user sees once: the onboarding pages, and the prompt over the add-experience button.
 */
public class OnboardingTest extends AppTestBase {

    @Test
    public void freshInstallShowsTheFourPagesOnceAndHelpShowsThemAgain() {
        // No onboarding preference has been saved here, so a launch from the launcher intent
        // starts OnBoardingActivity.
        startMainActivity(launcher());
        Intent intent = startedActivity();
        assertEquals(OnBoardingActivity.class.getName(), intent.getComponent().getClassName());
        // The onboarding activity is built from the started intent, so it sees the same extras.
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
        ViewPager pager = onboarding.findViewById(R.id.viewPager_tutorial);
        View next = onboarding.findViewById(R.id.btn_next);
        View finish = onboarding.findViewById(R.id.btn_finish);
        List<String> titles = Arrays.asList("Welcome", "Browse", "Favourites", "Private experiences");
        assertEquals(4, pager.getAdapter().getCount());
        // On each page the title is awaited on the page laid out at the current position; Next is
        // shown on pages 0 to 2, and Finish only on page 3.
        for (int page = 0; page < 4; page++) {
            String title = titles.get(page);
            waitFor(title, () -> findText(shownPage(pager), title) != null);
            assertEquals(page < 3, next.getVisibility() == View.VISIBLE);
            assertEquals(page == 3, finish.getVisibility() == View.VISIBLE);
            if (page < 3) {
                next.performClick();
            }
        }
        finish.performClick();
        assertTrue(onboarding.isFinishing());

        // The next start goes straight to the app; About's Help row opens the pages again.
        MainActivity activity = startMainActivity(launcher());
        // Nothing is started on this launch, so finishing onboarding stored that it had been seen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        activity.findViewById(R.id.bottomBarItemThree).performClick();
        // The Help row is searched for inside the fragment container, which holds About after the
        // tab tap.
        waitFor("the Help row", () -> findText(activity.findViewById(R.id.fragment_container), "Help") != null);
        findText(activity.findViewById(R.id.fragment_container), "Help").performClick();
        Intent help = startedActivity();
        assertEquals(OnBoardingActivity.class.getName(), help.getComponent().getClassName());
        // Help opens the same four-page pager, starting again at Welcome.
        ViewPager again = Robolectric.buildActivity(OnBoardingActivity.class, help).setup().get().findViewById(R.id.viewPager_tutorial);
        assertEquals(4, again.getAdapter().getCount());
        waitFor("Welcome", () -> findText(shownPage(again), "Welcome") != null);
    }

    @Test
    public void firstVisitToChannelsPromptsOverTheAddButtonOnce() {
        MainActivity activity = startMainActivity();
        waitFor("the prompt", () -> prompt(activity) != null);
        TapTargetView prompt = prompt(activity);
        // The prompt's title and target, as TapTargetView keeps them.
        assertEquals("Add an experience", ReflectionHelpers.getField(prompt, "title").toString());
        assertSame(activity.findViewById(R.id.floatingActionButton),
                ReflectionHelpers.getField(ReflectionHelpers.getField(prompt, "target"), "view"));

        // A second start of the main screen shows no prompt, so the first prompt was recorded as
        // seen.
        MainActivity next = startMainActivity();
        waitFor("the Channels page", () -> next.getFragmentManager().findFragmentById(R.id.fragment_container) != null
                && next.getFragmentManager().findFragmentById(R.id.fragment_container).isResumed());
        assertNull(prompt(next));
    }

    /**
     * The page laid out at the pager's current position (Robolectric draws no frames, so the
     * pager's smooth scroll does not move).
     */
    private static View shownPage(ViewPager pager) {
        // Page n sits at n times the sum of width and margin; for example, with a width of 480 and
        // a margin of 0, item 2 has its left edge at 960.
        int left = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == left) {
                return pager.getChildAt(i);
            }
        }
        // This returns null while the page is not laid out yet, so callers wrap it in waitFor.
        return null;
    }

    private static TapTargetView prompt(Activity activity) {
        // The first TapTargetView anywhere under the decor view is returned, because the prompt is
        // added over the whole window.
        for (View view : descendants(activity.getWindow().getDecorView())) {
            if (view instanceof TapTargetView) {
                return (TapTargetView) view;
            }
        }
        return null;
    }

}

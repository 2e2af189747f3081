/*
 * Robolectric tests that open the About tab of MainActivity and check the texts of its rows and
 * the intents those rows start. openAbout starts the activity as a returning user, waits for the
 * first tab's fragment, taps the third bottom-bar item and waits until the list has laid out eight
 * rows. The row helpers find a text and walk up to the nearest view with a click listener, so a
 * test taps what a user would. Started activities are read from the application's shadow, and
 * dialogs and toasts from Robolectric's shadows.
 */
package pt.ixvilix.nextreality;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import pt.ixvilix.nextreality.ui.activity.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The About tab: the page AboutFragment builds with AboutPage, and what its rows open. The
 * screen is tall enough to show every row without scrolling.
 */
@Config(qualifiers = "h1000dp")
public class AboutTest extends AppTestBase {

    @Test
    public void pageShowsLogoNameVersionRowsAndRightsAndTheLogoOpensTheSite() {
        MainActivity activity = openAbout();
        List<String> texts = new ArrayList<>();
        // Texts are gathered in the order descendants visits views, level by level from the list.
        for (View view : descendants(shownList(activity))) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        assertEquals(Arrays.asList("NextReality", "Version 3.0.15", "Help", "Send feedback",
                "Open source licences", "Rate this app",
                Calendar.getInstance().get(Calendar.YEAR) + " NextReality. All rights reserved."), texts);

        // The logo is the list's first child.
        ImageView logo = (ImageView) shownList(activity).getChildAt(0);
        // Compares the resource the drawable was loaded from, not its pixels.
        assertEquals(R.drawable.ic_product_launcher, shadowOf(logo.getDrawable()).getCreatedFromResId());
        logo.performClick();
        Intent site = startedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.url_next_reality)), site.getData());
    }

    @Test
    public void feedbackRowSendsAnEmailThroughAChooser() {
        MainActivity activity = openAbout();
        row(activity, "Send feedback").performClick();
        // Feedback goes through a chooser; the email intent itself sits in its EXTRA_INTENT extra.
        Intent chooser = startedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{activity.getString(R.string.email_feedback)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("NextReality feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateRowOpensTheStorePageOfThisPackage() {
        MainActivity activity = openAbout();
        row(activity, "Rate this app").performClick();
        Intent store = startedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), store.getData());
    }

    @Test
    public void licencesRowListsTheLibrariesAndARowOpensItsLicence() {
        MainActivity activity = openAbout();
        row(activity, "Open source licences").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The licence list fills in after the dialog shows, so wait for its last title before
        // reading titles by their id.
        waitFor("the licences", () -> findText(dialog.getWindow().getDecorView(), "BottomBar") != null);
        List<String> titles = new ArrayList<>();
        for (View view : descendants(dialog.getWindow().getDecorView())) {
            if (view.getId() == R.id.title_license) {
                titles.add(((TextView) view).getText().toString());
            }
        }
        assertEquals(Arrays.asList("OKHttp", "EventBus", "Glide", "BottomBar"), titles);

        // Uses the root form of row, since the dialog's views are not in the About list.
        row(dialog.getWindow().getDecorView(), "Glide").performClick();
        Intent licence = startedActivity();
        assertEquals(Intent.ACTION_VIEW, licence.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.url_glide)), licence.getData());
    }

    @Test
    public void whenNoAppCanOpenALinkAToastSaysSo() {
        MainActivity activity = openAbout();
        String noApp = activity.getString(R.string.browser_error_no_client_installed);
        // With activity checking on, a start with no matching activity fails instead of being
        // recorded, so the app's error-toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        row(activity, "Rate this app").performClick();
        assertEquals(noApp, ShadowToast.getTextOfLatestToast());
        shownList(activity).getChildAt(0).performClick();
        // The logo reports a different message from the rows.
        assertEquals(activity.getString(R.string.error_application_not_installed), ShadowToast.getTextOfLatestToast());
        row(activity, "Open source licences").performClick();
        View licences = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("the licences", () -> findText(licences, "Glide") != null);
        // Clears earlier toasts so the next check cannot pass on the first toast with the same
        // text.
        ShadowToast.reset();
        row(licences, "Glide").performClick();
        assertEquals(noApp, ShadowToast.getTextOfLatestToast());
        // None of the failed launches was recorded as started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static MainActivity openAbout() {
        MainActivity activity = startMainActivity();
        // Wait for the first tab's page so the bottom bar can take the tap.
        waitFor("the Channels page", () -> shownFragment(activity) != null);
        activity.findViewById(R.id.bottomBarItemThree).performClick();
        // Eight rows: logo, name, version, Help, feedback, licences, rate, rights.
        waitFor("the About page", () -> shownList(activity) != null && shownList(activity).getChildCount() == 8);
        return activity;
    }

    /** The row of the About list whose text is the given one. */
    private static View row(MainActivity activity, String text) {
        return row(shownList(activity), text);
    }

    /** The clickable view that shows the text (a button, or the layout around a text). */
    private static View row(View root, String text) {
        // Climb parents until one has a click listener; at the root the parent is not a View, the
        // loop yields null and the assertion fails.
        View view = findText(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("a clickable row " + text, view);
        return view;
    }

}

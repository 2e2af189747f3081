/*
 * Robolectric tests of what an experience card does: a tap starts NextRealityActivity, its
 * download icon opens the marker link, and calls made through AndroidComm on Unity's behalf feed
 * back into the app. UnityPlayer.getMessages records each message the app sends to Unity as
 * receiver, method and payload, and the tests read them after AndroidComm's Started. Cards come
 * from the experience service, so the card helper waits until the titled card is laid out.
 * Analytics hits are read as maps from AnalyticsHelper.analyticsTracker, the latest last.
 */
package pt.ixvilix.nextreality;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.unity3d.player.UnityPlayer;

import pt.ixvilix.nextreality.helper.AnalyticsHelper;
import pt.ixvilix.nextreality.sdk.AndroidComm;
import pt.ixvilix.nextreality.sdk.NextRealityActivity;
import pt.ixvilix.nextreality.sdk.helper.NextRealityHelperBase;
import pt.ixvilix.nextreality.ui.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 9, 10 and 18: a card launches the AR screen, its download icon opens the marker, and
 * Unity's callbacks close the AR screen or reach analytics.
 */
public class CardLaunchTest extends AppTestBase {

    @Test
    public void aTapOnACardLaunchesArWhichGetsTheGroupsSetupWhenUnityStarts() throws Exception {
        MainActivity main = startMainActivity();
        launchAr(main, "Dinosaur Park");
        // Nothing goes to Unity at launch; the setup is sent only once Unity reports Started.
        assertTrue(UnityPlayer.getMessages().isEmpty());

        AndroidComm.instance().Started();
        assertEquals(1, UnityPlayer.getMessages().size());
        String[] message = UnityPlayer.getMessages().get(0);
        assertEquals("NextRealitySetup", message[0]);
        assertEquals("Setup", message[1]);
        // The payload's experienceGroups array holds just the tapped card's group id.
        assertEquals("[102]", new JSONObject(message[2]).getJSONArray("experienceGroups").toString());
    }

    @Test
    public void theDownloadIconOpensTheMarker() {
        MainActivity main = startMainActivity();
        card(main, "Solar System").findViewById(R.id.imageView_download_pdf).performClick();
        // The marker opens after background work, so wait with peek, which does not consume the
        // intent, then take it with startedActivity.
        waitFor("the marker opened", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent view = startedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/markers/solar-system.pdf", view.getDataString());
    }

    @Test
    public void unitysEndedClosesTheArScreenAndTheNextLaunchSendsItsOwnGroup() throws Exception {
        MainActivity main = startMainActivity();
        NextRealityActivity ar = launchAr(main, "Harbour Lights");
        AndroidComm.instance().Started();
        AndroidComm.instance().Ended();
        // Ended finishes the AR activity.
        assertTrue(ar.isFinishing());

        // A second launch sends its own group when Unity starts again.
        launchAr(main, "Castle Siege");
        AndroidComm.instance().Started();
        // Messages pile up within one test and are cleared only in the @After reset, so the second
        // launch's setup is at index 1.
        assertEquals(2, UnityPlayer.getMessages().size());
        assertEquals("[104]", new JSONObject(UnityPlayer.getMessages().get(1)[2]).getJSONArray("experienceGroups").toString());
    }

    @Test
    public void unitysExperienceActivatedAndAnalyticsEventReachAnalytics() {
        MainActivity main = startMainActivity();
        launchAr(main, "Harbour Lights");
        AndroidComm.instance().ExperienceActivated("101");
        // An activation is logged under screen NextReality and category UI, with the experience id
        // as label.
        assertEquals(hit("NextReality", "UI", "experience activated", "101"), lastHit());
        AndroidComm.instance().AnalyticsEvent("Tour", "step", "intro", "3");
        // The last two arguments are joined by a space into the label: "intro" and "3" give "intro
        // 3".
        assertEquals(hit("NextReality", "Tour", "step", "intro 3"), lastHit());
    }

    /** The SDK's own helper, as Unity's listener, takes an error that leaves the AR screen open. */
    @Test
    public void unitysErrorReachesThePlainSdkHelper() {
        // No assertion: the test passes when Error returns without throwing.
        AndroidComm.instance().SetListener(new NextRealityHelperBase());
        AndroidComm.instance().Error("1");
    }

    @Test
    public void anUnsupportedDeviceGetsTheNotSupportedDialogInsteadOfAr() {
        String[] abis = Build.SUPPORTED_ABIS;
        // With no ARM entry in SUPPORTED_ABIS the device check fails; the field is static, so
        // finally restores it for later tests.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"x86_64", "x86"});
        try {
            MainActivity main = startMainActivity();
            card(main, "Castle Siege").performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertEquals("Device not supported", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            // The unsupported path shows the dialog and starts no activity.
            assertNull(shadowOf(app()).getNextStartedActivity());
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
        }
    }

    /** Taps the card and brings up the AR screen it starts. */
    private static NextRealityActivity launchAr(MainActivity main, String title) {
        card(main, title).performClick();
        Intent started = startedActivity();
        assertEquals(NextRealityActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent, so the AR activity is built from it here.
        return Robolectric.buildActivity(NextRealityActivity.class, started).setup().get();
    }

    private static View card(MainActivity main, String title) {
        waitFor("the card " + title, () -> card(shownList(main), title) != null);
        // The lambda's lookup is discarded, so the card is looked up again once it exists.
        return card(shownList(main), title);
    }

    private static Map<String, String> lastHit() {
        List<Map<String, String>> hits = AnalyticsHelper.analyticsTracker.getHits();
        // Assumes at least one hit was recorded, or the index is -1.
        return hits.get(hits.size() - 1);
    }

    private static Map<String, String> hit(String screenName, String category, String action, String label) {
        Map<String, String> hit = new HashMap<>();
        hit.put("screenName", screenName);
        hit.put("category", category);
        hit.put("action", action);
        hit.put("label", label);
        return hit;
    }
}

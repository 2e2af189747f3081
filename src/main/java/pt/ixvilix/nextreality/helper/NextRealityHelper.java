/*
 * Configures and starts the AR experience screen for one experience id, and routes the SDK's
 * callbacks into analytics and logging. initialize must run first, since it stores the Context
 * that buildNextRealitySetup reads resources from. A launch goes from setupAndLaunch or
 * setupAndLaunchClearTask to buildNextRealitySetup, then to trackEvent, then to the matching
 * navigate method. That method writes the setup as JSON into the inherited setupJson field and
 * then starts NextRealityActivity. Experience activations and SDK analytics events go to the
 * shared AnalyticsHelper under the screen name "NextReality".
 */
package pt.ixvilix.nextreality.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import org.json.JSONException;

import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.legacy.LegacySetupModel;
import pt.ixvilix.nextreality.sdk.NextRealityActivity;
import pt.ixvilix.nextreality.sdk.business.enumeration.AREngineTypeAppEnum;
import pt.ixvilix.nextreality.sdk.business.enumeration.DownloadModeTypeAppEnum;
import pt.ixvilix.nextreality.sdk.business.model.AREngineConfigurationModel;
import pt.ixvilix.nextreality.sdk.business.model.SetupModel;
import pt.ixvilix.nextreality.sdk.helper.DeviceHelper;
import pt.ixvilix.nextreality.sdk.helper.NextRealityHelperBase;
import pt.ixvilix.nextreality.ui.activity.MainActivity;

public class NextRealityHelper extends NextRealityHelperBase {

    private static final String TAG = NextRealityHelper.class.getSimpleName();
    /**
     * Taken at construction; its events are sent only once AnalyticsHelper.initialize has set up
     * the tracker.
     */
    private AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();

    private static NextRealityHelper instance;

    private Context context;

    public static NextRealityHelper getInstance(){
        if (instance == null){
            instance = new NextRealityHelper();
        }
        return instance;
    }

    @Override
    public void initialize(Context context, String apiKey) {
        super.initialize(context, apiKey);
        SetupModel.setConnectionErrorAlertMessageStringRes(R.string.connection_error_alert_message);
        SetupModel.setConnectionErrorAlertTitleStringRes(R.string.connection_error_alert_title);
        SetupModel.setBackStringRes(R.string.back);
        this.context = context;
    }

    /**
     * Starts from the base setup and narrows it to one experience group that holds only id. It
     * uses the Vuforia engine keyed from a string resource, fetches bundles on demand, keeps them
     * for 999 days and sets a minimum download size of 1048576 bytes, which is 1024 x 1024.
     */
    public SetupModel buildNextRealitySetup(Long id) {
        final SetupModel setup = super.buildNextRealitySetup();
        final AREngineConfigurationModel arEngineConfiguration = new AREngineConfigurationModel();
        arEngineConfiguration.setAREngine(AREngineTypeAppEnum.Vuforia);
        arEngineConfiguration.setKey(ResourceHelper.getText(context, R.string.key_vuforia));
        setup.setAREngine(arEngineConfiguration);
        setup.setLoadBundlesOnDemand(true);
        setup.setUpdateMessage(ResourceHelper.getText(context, R.string.hint_next_reality_download));
        setup.setExperienceGroups(new ArrayList<>());
        setup.getExperienceGroups().add(id);
        setup.setAppIdentifier("pt.ixvilix.nextreality");
        setup.setDaysToKeep(999);
        setup.setDownloadMode(DownloadModeTypeAppEnum.Default);
        setup.setMinimumDownloadSize(1048576L); //1MB
        setup.setUIBundlePath(ResourceHelper.getText(context, R.string.url_setup_bundle));
        return setup;
    }

    /**
     * The inherited overload that takes a ready SetupModel does nothing here; launches go through
     * the overloads that take an experience id.
     */
    @Override
    public void setupAndLaunch(Activity activity, SetupModel setup) {
    }

    public void setupAndLaunch(Activity activity, Long id) {
        try {
            SetupModel mysetupModel = buildNextRealitySetup(id);
            // trackEvent appends the screen name to the label, so with id 42 the label sent is
            // "Experience ID:42NextRealityHelper"; the category is "next reality launched" and the
            // action is "click".
            trackEvent(TAG, "next reality launched", "click", "Experience ID:" + id);
            navigateToNextReality(activity, mysetupModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setupAndLaunchClearTask(Activity activity, Long id) {
        try {
            SetupModel mysetupModel = buildNextRealitySetup(id);
            trackEvent(TAG, "next reality launched", "click", "Experience ID:" + id);
            navigateToNextRealityClearTask(activity, mysetupModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigateToNextReality(Context context, SetupModel setup) throws JSONException {

        // On an unsupported device the alert is shown and nothing is launched; setupJson keeps its
        // previous value.
        if (!DeviceHelper.isNextRealitySupported()) {
            showNotSupportedAlertDialog(context);
            return;
        }

        Intent intent = new Intent(context, NextRealityActivity.class);
        // SINGLE_TOP reuses a NextRealityActivity already at the top of the task instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        LegacySetupModel mysetupModel = new LegacySetupModel(setup);
        // The setup reaches the activity through the inherited setupJson field, not through the
        // Intent, so it must be written before startActivity.
        setupJson = mysetupModel.toJson().toString();

        context.startActivity(intent);
    }

    public void navigateToNextRealityClearTask(Context context, SetupModel setup) throws JSONException {

        if (!DeviceHelper.isNextRealitySupported()) {
            showNotSupportedAlertDialog(context);
            return;
        }

        Intent intent = new Intent(context, NextRealityActivity.class);
        // NEW_TASK with CLEAR_TASK discards the existing task so the AR screen becomes its root;
        // context must be a MainActivity for the finish call below, or the cast throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        LegacySetupModel mysetupModel = new LegacySetupModel(setup);
        setupJson = mysetupModel.toJson().toString();

        context.startActivity(intent);
        ((MainActivity)context).finish();
    }

    @Override
    public void OnNextRealityExperienceActivated(Long nextRealityExperienceId) {

        analyticsHelper.sendEvent("NextReality", AnalyticsHelper.UI_CATEGORY, AnalyticsHelper.EXPERIENCE_ACTIVATED, String.valueOf(nextRealityExperienceId));
    }

    @Override
    public void OnNextRealitySendMessageToNative(String message) {

        LogHelper.getInstance().info("OnSendMessageToNative", "open about");
    }

    @Override
    public void OnNextRealityError(int errorCode) {
        LogHelper.getInstance().info(TAG, "NextReality error was raised " + errorCode);
    }

    @Override
    public void OnNextRealityAnalyticsEvent(String category, String action, String label, Long value) {

        // Label and value are joined with a space: "menu" and 3 give "menu 3", and a null value
        // gives "menu null".
        analyticsHelper.sendEvent("NextReality", category, action, label + " " + value);
    }

    @Override
    public void doBackToNative() {
        super.doBackToNative();
    }

    @Override
    public void OnNextRealityEnded() {
        super.OnNextRealityEnded();
    }

    protected void trackEvent(String screenName, String category, String action, String label) {
        analyticsHelper.sendEvent(screenName, category, action, label + screenName);
    }
}

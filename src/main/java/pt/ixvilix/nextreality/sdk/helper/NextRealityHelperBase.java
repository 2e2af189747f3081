/*
 * Connects a host app to the NextReality Unity activity. initialize stores the API key and context
 * and registers this helper with SetupModel, and buildNextRealitySetup turns that state plus
 * device data into a SetupModel. setupAndLaunch then either shows a not-supported dialog, or
 * serializes the setup and starts NextRealityActivity. The serialized setupJson is held until
 * Unity reports its start through OnNextRealityStarted, which forwards it to the Unity scene.
 * Several Unity callbacks close the session through doBackToNative, which needs
 * nextRealityActivity to have been set by setNextRealityActivity beforehand.
 */
package pt.ixvilix.nextreality.sdk.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.UUID;

import org.json.JSONException;

import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.nextreality.sdk.NextRealityActivity;
import pt.ixvilix.nextreality.sdk.R;
import pt.ixvilix.nextreality.sdk.business.enumeration.NextRealityErrorEnum;
import pt.ixvilix.nextreality.sdk.business.model.DeviceConfigurationModel;
import pt.ixvilix.nextreality.sdk.business.model.SetupModel;
import pt.ixvilix.nextreality.sdk.preferences.PreferencesHelper;

public class NextRealityHelperBase {
    public static final String TAG = "NextRealityHelperBase";
    public static final String SETUP = "setup";


    public String apiKey;
    public String appIdentifier;
    public Context context = null;
    public NextRealityActivity nextRealityActivity;
    /**
     * Filled by navigateToNextReality only after the device passes the support check, and read
     * later by OnNextRealityStarted; it stays null until then.
     */
    public String setupJson = null;
    /**
     * Gates sendSetupMessageToUnity and is set to true only by OnNextRealityStarted, so any
     * message sent before Unity reports its start is dropped.
     */
    public boolean isUnityRunning = false;


    /**
     * This method is used to initialize the NextReality SDK
     * @param context The context used to resolve the app package and device data.
     * @param apiKey The Api Key sent in the setup.
     */
    public void initialize(Context context, String apiKey) {

        this.context = context;
        this.apiKey = apiKey;
        // Derived from the application context's package name, so the identifier is the same
        // whichever Activity or Context is passed in.
        this.appIdentifier = getAppPackage(context);
        // Registered with SetupModel last, after the fields above are filled.
        SetupModel.setNextRealityHelper(this);
    }


    /**
     * Requires initialize to have run first, because the device ID, app version and mobile
     * operator lookups all read the stored context; loading bundles on demand is always switched
     * on.
     */
    public SetupModel buildNextRealitySetup() {

        SetupModel setup = new SetupModel();

        setup.setApiKey(apiKey);
        setup.setAppIdentifier(this.appIdentifier);
        setup.setLoadBundlesOnDemand(true);
        setup.setDeviceConfiguration(new DeviceConfigurationModel());
        // The stored device ID must be in UUID text form, e.g.
        // 123e4567-e89b-12d3-a456-426614174000; otherwise UUID.fromString throws
        // IllegalArgumentException and the whole build fails.
        setup.getDeviceConfiguration().setDeviceId(UUID.fromString(PreferencesHelper.getInstance().getDeviceID(this.context)));
        setup.getDeviceConfiguration().setAppVersion(getAppVersion(this.context));
        setup.getDeviceConfiguration().setDeviceMaker(pt.ixvilix.common.helper.DeviceHelper.getDeviceMaker());
        setup.getDeviceConfiguration().setDeviceModelVersion(pt.ixvilix.common.helper.DeviceHelper.getDeviceModelVersion());
        setup.getDeviceConfiguration().setMobileOperator(pt.ixvilix.common.helper.DeviceHelper.getMobileOperator(this.context));
        setup.getDeviceConfiguration().setPlatformVersion(pt.ixvilix.common.helper.DeviceHelper.getPlatformVersion());

        return setup;
    }

    public Context getContext() { return context; }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public boolean isUnityRunning() { return isUnityRunning; }

    public NextRealityActivity getNextRealityActivity() {
        return this.nextRealityActivity;
    }

    /**
     * This method is used to launch the NextReality SDK activity, or to show a dialog when the device is not supported.
     * @param context The Activity used to launch the NextReality SDK activity.
     * @param setup The setup to send, as returned from the {@link NextRealityHelperBase#buildNextRealitySetup()} method.
     */
    public void setupAndLaunch(Activity context, SetupModel setup) {

        System.gc();

        // A JSONException from serializing the setup is only printed, so the activity is not
        // started and no dialog is shown.
        try {
            navigateToNextReality(context, setup);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static String getAppVersion(final Context context) {
        // Returns an empty string when the package cannot be found; a null versionName is returned
        // as is.
        String version = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(getAppPackage(context), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogHelper.getInstance().error(TAG, "getAppVersion", e);
        }

        return version;
    }

    public static String getAppPackage(final Context context) {
        Context appContext = context.getApplicationContext();

        return appContext.getPackageName();
    }

    public void setNextRealityActivity(NextRealityActivity nextRealityActivity) {
        this.nextRealityActivity = nextRealityActivity;
    }

    public void navigateToNextReality(Context context, SetupModel setup) throws JSONException {
        // This unqualified DeviceHelper resolves to the class in this package, not the
        // pt.ixvilix.common.helper.DeviceHelper used in buildNextRealitySetup.
        if (DeviceHelper.isNextRealitySupported() == false) {
            showNotSupportedAlertDialog(context);
            return;
        }

        Intent i = new Intent(context, NextRealityActivity.class);
        // The setup is serialized and kept before startActivity so it is ready when Unity later
        // calls OnNextRealityStarted; the intent itself carries no setup data.
        this.setupJson = setup.toJson().toString();
        context.startActivity(i);
    }

    public void showNotSupportedAlertDialog(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.title_next_reality_not_supported)
                .setMessage(R.string.hint_next_reality_not_supported)
                .setCancelable(true)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    public void OnNextRealityStarted() {

        // The flag is set before sending because sendSetupMessageToUnity drops messages while
        // isUnityRunning is false.
        this.isUnityRunning = true;
        this.sendSetupMessageToUnity(this.setupJson);
    }

    public void sendSetupMessageToUnity(String setupMessage) {
        if (this.isUnityRunning) {
            UnityPlayer.UnitySendMessage("NextRealitySetup", "Setup", setupMessage);
        }
    }

    public void OnNextRealityReady() { }

    /**
     * Only CANCELED_BY_USER closes the Unity activity; every other error code is just logged.
     */
    public void OnNextRealityError(int error) {
        Log.v(TAG, "Error Has Ocurred: " + error);
        NextRealityErrorEnum errorEnum = NextRealityErrorEnum.getErrorTypeFromInt(error);

        switch (errorEnum) {
            case CANCELED_BY_USER:
                doBackToNative();
                break;
            default:
                break;
        }
    }

    public void OnNextRealityEnded() {

        doBackToNative();
    }

    public void OnNextRealityExperienceActivated(Long experienceId) { }

    public void OnNextRealityPreloadDone() {
        doBackToNative();
    }

    public void OnNextRealityBackToNative() {

        doBackToNative();
    }

    public void OnNextRealityDisposeComplete() {
        doBackToNative();
    }

    public void OnNextRealitySendMessageToNative(String message) { }

    public void OnNextRealityAnalyticsEvent(String category, String action, String label, Long v) { }

    public void OnNextRealityAnalyticsTiming(String category, String name, Long ms) { }

    public void OnNextRealityAnalyticsException(boolean isFatal, String message) { }

    /**
     * nextRealityActivity must already be set through setNextRealityActivity, since it is
     * dereferenced at once. The work is posted to that activity's UI thread, so this may be called
     * from any thread, and quitUnity runs before finish inside the same Runnable.
     */
    public void doBackToNative() {

        nextRealityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                nextRealityActivity.quitUnity();
                Log.v(TAG, "NavigationHelper.navigateToMain(this)");
                nextRealityActivity.finish();
            }
        });




    }
}

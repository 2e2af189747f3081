/*
 * Holds the shared settings of an API client and stamps them onto outgoing requests. setup must
 * run first: it stores the application package name, a device id from NRAPIPreferencesHelper, the
 * default locale's language and the API key, then marks the client initialized. configRequest
 * copies only the language and device id into each NRRequestBase and throws
 * NotInitializedException if setup has not run. Values are captured once, so a later locale change
 * is not seen until setup is called again. loggedUsername is separate from this flow and can be
 * set at any time.
 */
package pt.ixvilix.api.base;

import android.content.Context;

import java.util.Locale;

import pt.ixvilix.api.helper.NRAPIPreferencesHelper;
import pt.ixvilix.common.exception.NotInitializedException;

public abstract class NRApiBase extends ApiBase {

    // ===========================================================================
    // Fields
    // ===========================================================================

    private String apiKey;

    private String appIdentifier = null;
    private String deviceId = null;
    private String language = null;

    private String loggedUsername = null;

    private boolean initialized = false;

    // ===========================================================================
    // Methods
    // ===========================================================================

    public void setup(Context context, String apiKey) {
        // The flag is set only after all four values are stored, so if any lookup above throws,
        // configRequest keeps rejecting requests.
        setAppIdentifier(getAppPackage(context));
        setDeviceId(NRAPIPreferencesHelper.getDeviceId(context));
        setLanguage(getUserLanguage());
        setApiKey(apiKey);
        initialized = true;
    }

    public void configRequest(NRRequestBase req) {
        // Without this guard a request built before setup would go out with a null language and
        // device id, which NRRequestBase.toJson then leaves out of the JSON.
        if (!initialized) throw new NotInitializedException("Api not yet initialized. Please call api.initialize()");

        // The API key and app identifier are not copied to the request here; only these two fields
        // travel with it.
        req.setLanguage(getLanguage());
        req.setDeviceId(getDeviceId());
    }

    // =======================================================================
    // Getters and Setters
    // =======================================================================

    public String getAppIdentifier() {
        return appIdentifier;
    }

    private void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public String getDeviceId() {
        return deviceId;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getLanguage() {
        return language;
    }

    private void setLanguage(String language) {
        this.language = language;
    }

    public String getLoggedUsername() {
        return loggedUsername;
    }

    public void setLoggedUsername(String loggedUsername) {
        this.loggedUsername = loggedUsername;
    }

    public String getApiKey() {
        return apiKey;
    }

    private void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    private String getUserLanguage() {
        // Reads the default locale's language code, e.g. a default locale of en_US gives "en".
        return Locale.getDefault().getLanguage();
    }

    private String getAppPackage(Context context) {
        // Goes through the application context, so any Context from the same app yields the same
        // package name.
        return context.getApplicationContext().getPackageName();
    }

}

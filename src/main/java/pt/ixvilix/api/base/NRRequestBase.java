/*
 * Adds platform, language and device id to the JSON of every request built on it. toJson extends
 * the parent's object: Platform is always written from getPlatform, while Language and DeviceId
 * appear only when set. fromJson reads Language and DeviceId back when present but never Platform,
 * because getPlatform is fixed by the class. The language and device id are normally filled by
 * NRApiBase.configRequest before the request is serialized.
 */
package pt.ixvilix.api.base;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.api.enumeration.PlatformType;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.common.helper.JsonHelperRefactored;

public abstract class NRRequestBase extends RequestBase {

    // ===========================================================================
    // Constants
    // ===========================================================================

    protected static final String JSON_LANGUAGE = "Language";
    protected static final String JSON_PLATFORM = "Platform";
    protected static final String JSON_DEVICE_ID = "DeviceId";

    // ===========================================================================
    // Fields
    // ===========================================================================

    private String language;
    private String deviceId;

    // =======================================================================
    // Getters and Setters
    // =======================================================================

    public PlatformType getPlatform() {
        // Fixed to Android; a subclass may override this, and toJson writes whatever it returns.
        return PlatformType.Android;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    // =======================================================================
    // JSON
    // =======================================================================

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);

        // Platform cannot be set back, it's set by the implementation

        if (JsonHelper.hasKey(json, JSON_LANGUAGE)) setLanguage(JsonHelper.parseString(json, JSON_LANGUAGE));
        // A key missing from the JSON leaves the current value untouched instead of resetting it
        // to null.
        if (JsonHelper.hasKey(json, JSON_DEVICE_ID)) setDeviceId(JsonHelper.parseString(json, JSON_DEVICE_ID));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // Starts from the parent's object, an empty JSONObject in RequestBase, so subclasses that
        // call super.toJson receive these keys and add their own.
        JSONObject obj = super.toJson();

        // Written on every call, with no null check, unlike the two fields below.
        obj.put(JSON_PLATFORM, JsonHelperRefactored.getInstance().format(getPlatform()));
        // Null fields are left out rather than written as JSON null, so a request never passed
        // through configRequest carries no Language or DeviceId keys.
        if (language != null) obj.put(JSON_LANGUAGE, JsonHelper.format(language));
        if (deviceId != null) obj.put(JSON_DEVICE_ID, JsonHelper.format(deviceId));

        return obj;
    }

}

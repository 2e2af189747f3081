/*
 * Holds one setup configuration and converts it between a JSON object and typed fields, and
 * between JSON arrays and lists of SetupModel. fromJson overwrites only the fields whose key is
 * present, so values set earlier stay in place for missing keys. toJson leaves out most null
 * fields but writes download mode, minimum download size, app identifier, API key and
 * load-on-demand on every call. Nested configuration objects and set lists are read by building
 * their models from the nested JSON objects, and written by calling each model's own toJson. The
 * Parcel methods add nothing beyond the superclass.
 */
package pt.ixvilix.nextreality.sdk.business.model.generated;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.common.helper.JsonHelperRefactored;
import pt.ixvilix.nextreality.sdk.business.enumeration.DownloadModeTypeAppEnum;
import pt.ixvilix.nextreality.sdk.business.model.AREngineConfigurationModel;
import pt.ixvilix.nextreality.sdk.business.model.DeviceConfigurationModel;
import pt.ixvilix.nextreality.sdk.business.model.ExperienceGroupSetModel;
import pt.ixvilix.nextreality.sdk.business.model.ExperienceSetModel;
import pt.ixvilix.nextreality.sdk.business.model.ExtraDataConfigurationModel;
import pt.ixvilix.nextreality.sdk.business.model.SetupModel;

/**
 * Abstract base that SetupModel extends. fromJsonArray builds SetupModel instances directly, so
 * list conversion always yields the concrete subclass.
 */
public abstract class SetupModelGenerated extends ModelBase {

    /**
     * fromJson reads these keys and toJson writes them. Renaming one changes the JSON format in
     * both directions at once.
     */
    protected static final String JSON_DAYS_TO_KEEP = "daysToKeep";
    protected static final String JSON_DOWNLOAD_MODE = "downloadMode";
    protected static final String JSON_MINIMUM_DOWNLOAD_SIZE = "minimumDownloadSize";
    protected static final String JSON_UPDATE_MESSAGE = "updateMessage";
    protected static final String JSON_EXPERIENCE_GROUPS = "experienceGroups";
    protected static final String JSON_EXPERIENCES = "experiences";
    protected static final String JSON_APP_IDENTIFIER = "appIdentifier";
    protected static final String JSON_API_KEY = "apiKey";
    protected static final String JSON_USERNAME = "username";
    protected static final String JSON_ENVIRONMENT = "environment";
    protected static final String JSON_U_IBUNDLE_PATH = "uIBundlePath";
    protected static final String JSON_EXPERIENCE_DESCRIPTOR = "experienceDescriptor";
    protected static final String JSON_A_RENGINE = "aREngine";
    protected static final String JSON_EXTRA_DATA = "extraData";
    protected static final String JSON_EXPERIENCE_SETS = "experienceSets";
    protected static final String JSON_EXPERIENCE_GROUP_SETS = "experienceGroupSets";
    protected static final String JSON_DEVICE_CONFIGURATION = "deviceConfiguration";
    protected static final String JSON_LOAD_BUNDLES_ON_DEMAND = "loadBundlesOnDemand";

    /**
     * Boxed so that null can mean "not set". toJson then leaves the key out instead of writing a
     * number.
     */
    private Integer daysToKeep;
    private DownloadModeTypeAppEnum downloadMode;
    /**
     * Primitive, so it has no unset state and toJson writes it on every call, even when it is 0.
     */
    private long minimumDownloadSize;
    private String updateMessage;
    private List<Long> experienceGroups;
    private List<Long> experiences;
    private String appIdentifier;
    private String apiKey;
    private String username;
    private String environment;
    private String uIBundlePath;
    private String experienceDescriptor;
    private AREngineConfigurationModel aREngine;
    private ExtraDataConfigurationModel extraData;
    private List<ExperienceSetModel> experienceSets;
    private List<ExperienceGroupSetModel> experienceGroupSets;
    private DeviceConfigurationModel deviceConfiguration;
    /**
     * Primitive like minimumDownloadSize, so it is written on every call. It reads false until
     * setDefaultValues or fromJson assigns it.
     */
    private boolean loadBundlesOnDemand;

    public SetupModelGenerated() {
    }

    public SetupModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public SetupModelGenerated(Parcel in) {
        super(in);
    }

    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();
        this.setDaysToKeep(30);
        this.setDownloadMode(DownloadModeTypeAppEnum.Default);
        this.setMinimumDownloadSize(1048576);
        this.setLoadBundlesOnDemand(true);
    }

    public Integer getDaysToKeep() {
        return daysToKeep;
    }

    public void setDaysToKeep(Integer daysToKeep) {
        this.daysToKeep = daysToKeep;
    }

    public DownloadModeTypeAppEnum getDownloadMode() {
        return downloadMode;
    }

    public void setDownloadMode(DownloadModeTypeAppEnum downloadMode) {
        this.downloadMode = downloadMode;
    }

    public long getMinimumDownloadSize() {
        return minimumDownloadSize;
    }

    public void setMinimumDownloadSize(long minimumDownloadSize) {
        this.minimumDownloadSize = minimumDownloadSize;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public List<Long> getExperienceGroups() {
        return experienceGroups;
    }

    public void setExperienceGroups(List<Long> experienceGroups) {
        this.experienceGroups = experienceGroups;
    }

    public List<Long> getExperiences() {
        return experiences;
    }

    public void setExperiences(List<Long> experiences) {
        this.experiences = experiences;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getUIBundlePath() {
        return uIBundlePath;
    }

    public void setUIBundlePath(String uiBundlePath) {
        this.uIBundlePath = uiBundlePath;
    }

    public String getExperienceDescriptor() {
        return experienceDescriptor;
    }

    public void setExperienceDescriptor(String experienceDescriptor) {
        this.experienceDescriptor = experienceDescriptor;
    }

    public AREngineConfigurationModel getAREngine() {
        return aREngine;
    }

    public void setAREngine(AREngineConfigurationModel aREngine) {
        this.aREngine = aREngine;
    }

    public ExtraDataConfigurationModel getExtraData() {
        return extraData;
    }

    public void setExtraData(ExtraDataConfigurationModel extraData) {
        this.extraData = extraData;
    }

    public List<ExperienceSetModel> getExperienceSets() {
        return experienceSets;
    }

    public void setExperienceSets(List<ExperienceSetModel> experienceSets) {
        this.experienceSets = experienceSets;
    }

    public List<ExperienceGroupSetModel> getExperienceGroupSets() {
        return experienceGroupSets;
    }

    public void setExperienceGroupSets(List<ExperienceGroupSetModel> experienceGroupSets) {
        this.experienceGroupSets = experienceGroupSets;
    }

    public DeviceConfigurationModel getDeviceConfiguration() {
        return deviceConfiguration;
    }

    public void setDeviceConfiguration(DeviceConfigurationModel deviceConfiguration) {
        this.deviceConfiguration = deviceConfiguration;
    }

    public boolean getLoadBundlesOnDemand() {
        return loadBundlesOnDemand;
    }

    public void setLoadBundlesOnDemand(boolean loadBundlesOnDemand) {
        this.loadBundlesOnDemand = loadBundlesOnDemand;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Every key is guarded by hasKey, so a partial JSON object updates only the fields it
        // names. For example, {"apiKey":"k"} changes apiKey and leaves daysToKeep at 30 if the
        // defaults were applied.
        if (JsonHelper.hasKey(json, JSON_DAYS_TO_KEEP)) this.setDaysToKeep(JsonHelper.parseNullableInt(json, JSON_DAYS_TO_KEEP));
        // The mode is sent as an integer and mapped back to the enum through fromValue. The
        // mapping for unknown integers is decided by DownloadModeTypeAppEnum.
        if (JsonHelper.hasKey(json, JSON_DOWNLOAD_MODE)) this.setDownloadMode(DownloadModeTypeAppEnum.fromValue(JsonHelper.parseInt(json, JSON_DOWNLOAD_MODE)));
        if (JsonHelper.hasKey(json, JSON_MINIMUM_DOWNLOAD_SIZE)) this.setMinimumDownloadSize(JsonHelper.parseLong(json, JSON_MINIMUM_DOWNLOAD_SIZE));
        if (JsonHelper.hasKey(json, JSON_UPDATE_MESSAGE)) this.setUpdateMessage(JsonHelper.parseString(json, JSON_UPDATE_MESSAGE));
        if (JsonHelper.hasKey(json, JSON_EXPERIENCE_GROUPS)) this.setExperienceGroups(JsonHelper.parseLongList(json, JSON_EXPERIENCE_GROUPS));
        if (JsonHelper.hasKey(json, JSON_EXPERIENCES)) this.setExperiences(JsonHelper.parseLongList(json, JSON_EXPERIENCES));
        if (JsonHelper.hasKey(json, JSON_APP_IDENTIFIER)) this.setAppIdentifier(JsonHelper.parseString(json, JSON_APP_IDENTIFIER));
        if (JsonHelper.hasKey(json, JSON_API_KEY)) this.setApiKey(JsonHelper.parseString(json, JSON_API_KEY));
        if (JsonHelper.hasKey(json, JSON_USERNAME)) this.setUsername(JsonHelper.parseString(json, JSON_USERNAME));
        if (JsonHelper.hasKey(json, JSON_ENVIRONMENT)) this.setEnvironment(JsonHelper.parseString(json, JSON_ENVIRONMENT));
        if (JsonHelper.hasKey(json, JSON_U_IBUNDLE_PATH)) this.setUIBundlePath(JsonHelper.parseString(json, JSON_U_IBUNDLE_PATH));
        if (JsonHelper.hasKey(json, JSON_EXPERIENCE_DESCRIPTOR)) this.setExperienceDescriptor(JsonHelper.parseString(json, JSON_EXPERIENCE_DESCRIPTOR));
        // getJSONObject throws JSONException when the value under the key is not a JSON object.
        // That exception leaves the fields assigned by earlier lines already changed.
        if (JsonHelper.hasKey(json, JSON_A_RENGINE)) this.setAREngine(new AREngineConfigurationModel(json.getJSONObject(JSON_A_RENGINE)));
        if (JsonHelper.hasKey(json, JSON_EXTRA_DATA)) this.setExtraData(new ExtraDataConfigurationModel(json.getJSONObject(JSON_EXTRA_DATA)));
        // Builds a new list and replaces the old one instead of merging into it. An empty JSON
        // array gives an empty list, not null, so toJson writes an empty array back. Each element
        // must be a JSON object, or getJSONObject(i) throws partway through.
        if (JsonHelper.hasKey(json, JSON_EXPERIENCE_SETS)) {
            JSONArray jsonExperienceSets = json.getJSONArray(JSON_EXPERIENCE_SETS);
            ArrayList<ExperienceSetModel> array = new ArrayList<>();
            for (int i = 0; i < jsonExperienceSets.length(); i++) {
                array.add(new ExperienceSetModel(jsonExperienceSets.getJSONObject(i)));
            }
            this.setExperienceSets(array);
        }
        // Follows the same steps as experience sets. Element order in the array is kept in the
        // resulting list.
        if (JsonHelper.hasKey(json, JSON_EXPERIENCE_GROUP_SETS)) {
            JSONArray jsonExperienceGroupSets = json.getJSONArray(JSON_EXPERIENCE_GROUP_SETS);
            ArrayList<ExperienceGroupSetModel> array = new ArrayList<>();
            for (int i = 0; i < jsonExperienceGroupSets.length(); i++) {
                array.add(new ExperienceGroupSetModel(jsonExperienceGroupSets.getJSONObject(i)));
            }
            this.setExperienceGroupSets(array);
        }
        if (JsonHelper.hasKey(json, JSON_DEVICE_CONFIGURATION)) this.setDeviceConfiguration(new DeviceConfigurationModel(json.getJSONObject(JSON_DEVICE_CONFIGURATION)));
        if (JsonHelper.hasKey(json, JSON_LOAD_BUNDLES_ON_DEMAND)) this.setLoadBundlesOnDemand(JsonHelper.parseBoolean(json, JSON_LOAD_BUNDLES_ON_DEMAND));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        // Omitted when null, so fromJson on the result leaves daysToKeep as it was instead of
        // clearing it.
        if (daysToKeep != null)
            obj.put(JSON_DAYS_TO_KEEP, JsonHelper.format(daysToKeep.intValue()));
        // Written without a null check, through the JsonHelperRefactored singleton. The output for
        // a null mode is decided by that helper.
        obj.put(JSON_DOWNLOAD_MODE, JsonHelperRefactored.getInstance().format(downloadMode));
        obj.put(JSON_MINIMUM_DOWNLOAD_SIZE, JsonHelper.format(minimumDownloadSize));
        if (updateMessage != null)
            obj.put(JSON_UPDATE_MESSAGE, JsonHelper.format(updateMessage));
        // Each Long is put into the array as is, keeping list order. A null list omits the key
        // entirely, which is distinct from an empty list producing [].
        if (experienceGroups != null) {
            JSONArray jsonExperienceGroups = new JSONArray();
            for (int i = 0; i < experienceGroups.size(); i++) {
                jsonExperienceGroups.put(experienceGroups.get(i));
            }
            obj.put(JSON_EXPERIENCE_GROUPS, jsonExperienceGroups);
        }
        if (experiences != null) {
            JSONArray jsonExperiences = new JSONArray();
            for (int i = 0; i < experiences.size(); i++) {
                jsonExperiences.put(experiences.get(i));
            }
            obj.put(JSON_EXPERIENCES, jsonExperiences);
        }
        // These two are written with no null check, unlike the other string fields. How null is
        // formatted is left to JsonHelper.format.
        obj.put(JSON_APP_IDENTIFIER, JsonHelper.format(appIdentifier));
        obj.put(JSON_API_KEY, JsonHelper.format(apiKey));
        if (username != null)
            obj.put(JSON_USERNAME, JsonHelper.format(username));
        if (environment != null)
            obj.put(JSON_ENVIRONMENT, JsonHelper.format(environment));
        if (uIBundlePath != null)
            obj.put(JSON_U_IBUNDLE_PATH, JsonHelper.format(uIBundlePath));
        if (experienceDescriptor != null)
            obj.put(JSON_EXPERIENCE_DESCRIPTOR, JsonHelper.format(experienceDescriptor));
        // Nested models serialize themselves. A null object drops its key, so a round trip does
        // not recreate an empty nested object.
        if (aREngine != null)
            obj.put(JSON_A_RENGINE, aREngine.toJson());
        if (extraData != null)
            obj.put(JSON_EXTRA_DATA, extraData.toJson());
        // Every element must be non-null, because toJson is called on each one. Order matches the
        // list, so fromJson rebuilds the same sequence.
        if (experienceSets != null) {
            JSONArray jsonExperienceSets = new JSONArray();
            for (int i = 0; i < experienceSets.size(); i++) {
                jsonExperienceSets.put(experienceSets.get(i).toJson());
            }
            obj.put(JSON_EXPERIENCE_SETS, jsonExperienceSets);
        }
        if (experienceGroupSets != null) {
            JSONArray jsonExperienceGroupSets = new JSONArray();
            for (int i = 0; i < experienceGroupSets.size(); i++) {
                jsonExperienceGroupSets.put(experienceGroupSets.get(i).toJson());
            }
            obj.put(JSON_EXPERIENCE_GROUP_SETS, jsonExperienceGroupSets);
        }
        if (deviceConfiguration != null)
            obj.put(JSON_DEVICE_CONFIGURATION, deviceConfiguration.toJson());
        // Always written, so a round trip through fromJson keeps an explicit false instead of
        // falling back to the default true.
        obj.put(JSON_LOAD_BUNDLES_ON_DEMAND, JsonHelper.format(loadBundlesOnDemand));
        return obj;
    }

    /**
     * Serializes each model in list order. An empty list gives an empty array, and the list itself
     * must not be null since size() is called on it.
     */
    public static JSONArray toJsonArray(List<SetupModel> models) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < models.size(); i++) {
            result.put(models.get(i).toJson());
        }
        return result;
    }

    /**
     * Creates a SetupModel from each element through its JSONObject constructor, keeping array
     * order. A non-object element throws JSONException, and no partial list is returned.
     */
    public static List<SetupModel> fromJsonArray(JSONArray array) throws JSONException {
        List<SetupModel> models = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            models.add(new SetupModel(array.getJSONObject(i)));
        }
        return models;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

}

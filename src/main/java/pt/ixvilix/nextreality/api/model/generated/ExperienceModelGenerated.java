package pt.ixvilix.nextreality.api.model.generated;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.api.enumeration.ActiveStatus;
import pt.ixvilix.common.base.ModelBase;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.nextreality.api.model.ExperienceContentModel;
import pt.ixvilix.nextreality.api.model.ExperienceModel;

/**
 * Experience model base class. Auto-generated.
 */
public abstract class ExperienceModelGenerated extends ModelBase {

    // Live model fields
    private List<String> tags;
    private List<ExperienceContentModel> contents;
    private long id;
    private ActiveStatus activeStatus;
    private String friendlyId;
    private String name;
    private String description;
    private Long order;
    private String version;


    // JSON keys
    protected static final String JSON_TAGS = "tags";
    protected static final String JSON_OWNER = "owner";
    protected static final String JSON_F_K__PROJECT__ID = "fK_Project_Id";
    protected static final String JSON_F_K__SUB_PROJECT__ID = "fK_SubProject_Id";
    protected static final String JSON_CONTENTS = "contents";
    protected static final String JSON_ID = "id";
    protected static final String JSON_ACTIVE_STATUS = "activeStatus";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";


    /**
     * Standard constructor.
     */
    public ExperienceModelGenerated() {
        super();
    }


    /**
     * Auto-generated generic constructor from JSON. Do not edit!
     *
     * @param json JSON object.
     */
    public ExperienceModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }


    /**
     * Auto-generated generic constructor from Parcel. Do not edit!
     *
     * @param in Parcel to unmarshal the model from.
     */
    public ExperienceModelGenerated(Parcel in) {
        super(in);
    }


    /**
     * Set default values for fields.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

        setActiveStatus(ActiveStatus.Inactive);
    }


    /**
     * Get field Tags.
     *
     * @return Requested property value.
     */
    public List<String> getTags() {
        return tags;
    }


    /**
     * Set field Tags.
     *
     * @param tags New property value.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }


    /**
     * Get field Contents.
     *
     * @return Requested property value.
     */
    public List<ExperienceContentModel> getContents() {
        return contents;
    }


    /**
     * Set field Contents.
     *
     * @param contents New property value.
     */
    public void setContents(List<ExperienceContentModel> contents) {
        this.contents = contents;
    }


    /**
     * Object ID field value.
     * Get field Id.
     *
     * @return Requested property value.
     */
    public long getId() {
        return id;
    }


    /**
     * Object ID field value.
     * Set field Id.
     *
     * @param id New property value.
     */
    public void setId(long id) {
        this.id = id;
    }


    /**
     * Get field Active Status.
     *
     * @return Requested property value.
     */
    public ActiveStatus getActiveStatus() {
        return activeStatus;
    }


    /**
     * Set field Active Status.
     *
     * @param activeStatus New property value.
     */
    public void setActiveStatus(ActiveStatus activeStatus) {
        this.activeStatus = activeStatus;
    }


    /**
     * Get field Friendly Id.
     *
     * @return Requested property value.
     */
    public String getFriendlyId() {
        return friendlyId;
    }


    /**
     * Set field Friendly Id.
     *
     * @param friendlyId New property value.
     */
    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }


    /**
     * Get field Name.
     *
     * @return Requested property value.
     */
    public String getName() {
        return name;
    }


    /**
     * Set field Name.
     *
     * @param name New property value.
     */
    public void setName(String name) {
        this.name = name;
    }


    /**
     * Get field Description.
     *
     * @return Requested property value.
     */
    public String getDescription() {
        return description;
    }


    /**
     * Set field Description.
     *
     * @param description New property value.
     */
    public void setDescription(String description) {
        this.description = description;
    }


    /**
     * Get field Order.
     *
     * @return Requested property value.
     */
    public Long getOrder() {
        return order;
    }


    /**
     * Set field Order.
     *
     * @param order New property value.
     */
    public void setOrder(Long order) {
        this.order = order;
    }


    /**
     * Get field Version.
     *
     * @return Requested property value.
     */
    public String getVersion() {
        return version;
    }


    /**
     * Set field Version.
     *
     * @param version New property value.
     */
    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Auto-generated. DO NOT EDIT!
     *
     * @param json JSON object.
     * @throws JSONException
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        if (JsonHelper.hasKey(json, JSON_TAGS)) {
            setTags(JsonHelper.parseStringList(json, JSON_TAGS));
        }
        if (JsonHelper.hasKey(json, JSON_CONTENTS)) {
            JSONArray jsonContents = json.getJSONArray(JSON_CONTENTS);
            ArrayList<ExperienceContentModel> array = new ArrayList<>();
            for (int i = 0; i < jsonContents.length(); i++) {
                array.add(new ExperienceContentModel(jsonContents.getJSONObject(i)));
            }
            setContents(array);
        }
        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID));
        }
        if (JsonHelper.hasKey(json, JSON_ACTIVE_STATUS)) {
            setActiveStatus(JsonHelper.parseEnum(json, JSON_ACTIVE_STATUS, ActiveStatus.class));
        }
        if (JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
        }
        if (JsonHelper.hasKey(json, JSON_NAME)) {
            setName(JsonHelper.parseString(json, JSON_NAME));
        }
        if (JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
            setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));
        }
        if (JsonHelper.hasKey(json, JSON_ORDER)) {
            setOrder(JsonHelper.parseNullableLong(json, JSON_ORDER));
        }
        if (JsonHelper.hasKey(json, JSON_VERSION)) {
            setVersion(JsonHelper.parseString(json, JSON_VERSION));
        }
    }


    /**
     * Auto-generated. DO NOT EDIT!
     *
     * @return Requested JSON object.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();

        if (tags != null && tags != null) {
            JSONArray jsonTags = new JSONArray();
            for (int i = 0; i < tags.size(); i++) {
                jsonTags.put(tags.get(i));
            }
            obj.put(JSON_TAGS, jsonTags);
        }
        if (contents != null) {
            JSONArray jsonContents = new JSONArray();
            for (int i = 0; i < contents.size(); i++) {
                jsonContents.put(contents.get(i).toJson());
            }
            obj.put(JSON_CONTENTS, jsonContents);
        }
        obj.put(JSON_ID, JsonHelper.format(id));
        obj.put(JSON_ACTIVE_STATUS, JsonHelper.format(activeStatus));
        if (friendlyId != null) {
            obj.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        }
        if (name != null) {
            obj.put(JSON_NAME, JsonHelper.format(name));
        }
        if (description != null) {
            obj.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }
        if (order != null) {
            obj.put(JSON_ORDER, JsonHelper.format(order.longValue()));
        }
        obj.put(JSON_VERSION, JsonHelper.format(version));

        return obj;
    }


    /**
     * Auto-generated. DO NOT EDIT!
     *
     * @param models List of models.
     * @return Requested JSON array with the models.
     */
    public static JSONArray toJsonArray(List<ExperienceModel> models) throws JSONException {

        JSONArray result = new JSONArray();

        for (int i = 0; i < models.size(); i++) {
            result.put(models.get(i).toJson());
        }

        return result;
    }


    /**
     * Auto-generated. DO NOT EDIT!
     *
     * @param array JSON array with models.
     * @return Parsed models list.
     * @throws JSONException
     */
    public static List<ExperienceModel> fromJsonArray(JSONArray array) throws JSONException {

        List<ExperienceModel> models = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            models.add(new ExperienceModel(array.getJSONObject(i)));
        }

        return models;
    }


    /**
     * Auto-generated, do NOT customize.
     *
     * @param dest  Created parcel.
     * @param flags Additional information flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);


    }


    /**
     * Auto-generated, do NOT customize.
     *
     * @param in Parcel with data.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);


    }
}

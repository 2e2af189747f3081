/*
 * Converts an experience group between its JSON form and typed fields, for both API answers and
 * the copy the app stores. The JSON constructor lets ModelBase call fromJson, which reads key by
 * key, while toJson writes the fields back, nesting each content through
 * ExperienceGroupContentModel's own JSON methods. The static list helpers apply the same pair to
 * whole arrays, building the concrete ExperienceGroupModel. The app-set favourite flag survives
 * only through toJson output, since the API never sends it.
 */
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
import pt.ixvilix.nextreality.api.model.ExperienceGroupContentModel;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

/**
 * Generated base model: {@link ExperienceGroupModel}
 */
public abstract class ExperienceGroupModelGenerated extends ModelBase {
    /**
     * Each field pairs with the JSON_ constant of the same name below. No field has an
     * initializer, since ModelBase runs fromJson before initializers would run.
     */
    private List<String> tags;
    /**
     * Replaced as a whole list whenever fromJson sees the key; old and new contents are never
     * merged.
     */
    private List<ExperienceGroupContentModel> contents;
    /**
     * A primitive, so a group never given an id holds 0, and toJson writes that 0 as it would any
     * other id.
     */
    private long id;
    private ActiveStatus activeStatus;
    private String friendlyId;
    private String name;
    private String description;
    /**
     * Boxed so that it can be null; toJson then leaves the key out, whereas a primitive would have
     * written 0.
     */
    private Long order;
    private String version;
    /**
     * Set by the app, never by the API. It is written to the stored JSON so that start-up can
     * rebuild the favourites; an answer from the API lacks the key, so it reads as false.
     */
    private boolean isFavorite;

    protected static final String JSON_TAGS = "tags";
    protected static final String JSON_CONTENTS = "contents";
    protected static final String JSON_ID = "id";
    protected static final String JSON_ACTIVE_STATUS = "activeStatus";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";
    protected static final String JSON_IS_FAVORITE = "isFavorite";

    public ExperienceGroupModelGenerated() {
        super();
    }

    public ExperienceGroupModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    public ExperienceGroupModelGenerated(Parcel in) {
        super(in);
    }

    /**
     * Inactive is the starting status. fromJson replaces it only when the activeStatus key is
     * present.
     */
    @Override
    protected void setDefaultValues() {
        // Calling super first keeps whatever defaults ModelBase sets, then adds this class's one.
        super.setDefaultValues();
        setActiveStatus(ActiveStatus.Inactive);
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<ExperienceGroupContentModel> getContents() {
        return contents;
    }

    public void setContents(List<ExperienceGroupContentModel> contents) {
        this.contents = contents;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setActiveStatus(ActiveStatus activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getFriendlyId() {
        return friendlyId;
    }

    public void setFriendlyId(String friendlyId) {
        this.friendlyId = friendlyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * A field whose key is absent keeps its current value.
     */
    @Override
    public void fromJson(JSONObject json) throws JSONException {
        // Keys are read in a fixed order, so if a later key throws, the fields set before it keep
        // their new values.
        if (JsonHelper.hasKey(json, JSON_TAGS)) {
            setTags(JsonHelper.parseStringList(json, JSON_TAGS));
        }
        if (JsonHelper.hasKey(json, JSON_CONTENTS)) {
            // getJSONArray throws JSONException when the value is not an array, such as a JSON
            // null, ending the parse with tags already updated.
            JSONArray jsonContents = json.getJSONArray(JSON_CONTENTS);
            List<ExperienceGroupContentModel> array = new ArrayList<>();
            for (int i = 0; i < jsonContents.length(); i++) {
                // Each element goes through the content model's JSON constructor, and an element
                // that is not an object makes getJSONObject throw. The list is set only after
                // every element parsed, so a failure leaves the old contents in place.
                array.add(new ExperienceGroupContentModel(jsonContents.getJSONObject(i)));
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
        if (JsonHelper.hasKey(json, JSON_IS_FAVORITE)) {
            setIsFavorite(JsonHelper.parseBoolean(json, JSON_IS_FAVORITE));
        }
    }

    /**
     * Null lists and strings are left out; id, activeStatus, version and isFavorite are always
     * written.
     */
    @Override
    public JSONObject toJson() throws JSONException {
        // Built fresh on each call from the current fields.
        JSONObject obj = new JSONObject();

        if (tags != null) {
            JSONArray jsonTags = new JSONArray();
            for (int i = 0; i < tags.size(); i++) {
                jsonTags.put(tags.get(i));
            }
            obj.put(JSON_TAGS, jsonTags);
        }
        if (contents != null) {
            JSONArray jsonContents = new JSONArray();
            for (int i = 0; i < contents.size(); i++) {
                // Each content writes itself, giving back the object shape that fromJson turns
                // into an ExperienceGroupContentModel.
                jsonContents.put(contents.get(i).toJson());
            }
            obj.put(JSON_CONTENTS, jsonContents);
        }
        // Written even when it is still 0, so a reader cannot tell an unset id from id 0.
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
            // Unboxed only here, after the null check, so a missing order never throws.
            obj.put(JSON_ORDER, JsonHelper.format(order.longValue()));
        }
        obj.put(JSON_VERSION, JsonHelper.format(version));
        obj.put(JSON_IS_FAVORITE, JsonHelper.format(isFavorite));

        return obj;
    }

    /**
     * Keeps list order, so index i of the array is models.get(i); an empty list gives an empty
     * array, and the list itself must not be null since size() is called on it.
     */
    public static JSONArray toJsonArray(List<ExperienceGroupModel> models) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < models.size(); i++) {
            result.put(models.get(i).toJson());
        }
        return result;
    }

    /**
     * Inverse of toJsonArray: each object becomes a new ExperienceGroupModel through its JSON
     * constructor; a non-object element makes getJSONObject throw, and no partial list is
     * returned.
     */
    public static List<ExperienceGroupModel> fromJsonArray(JSONArray array) throws JSONException {
        List<ExperienceGroupModel> models = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            models.add(new ExperienceGroupModel(array.getJSONObject(i)));
        }
        return models;
    }
}

/*
 * Holds one cluster content record as plain fields and converts it to and from a JSON object, with
 * static helpers for whole arrays. fromJson fills only the fields whose keys are present, and
 * toJson writes back the fields that are set. The array helpers apply these per element, in order,
 * and always build the concrete ExperienceClusterContentModel subclass. Constructors,
 * setDefaultValues and the Parcel hooks only pass on to ModelBase. The key constants are the
 * single spelling that reading and writing share.
 */
package pt.ixvilix.nextreality.api.model.generated;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.api.enumeration.EntityContentType;
import pt.ixvilix.api.enumeration.EntityReferenceType;
import pt.ixvilix.api.enumeration.FieldType;
import pt.ixvilix.api.enumeration.MediaContentType;
import pt.ixvilix.api.enumeration.PlatformType;
import pt.ixvilix.common.base.ModelBase;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.nextreality.api.model.ExperienceClusterContentModel;

public abstract class ExperienceClusterContentModelGenerated extends ModelBase {

    /* JSON parser keys ----------------------------------------------------------------------------------------------- */

    protected static final String JSON_TAGS = "tags";
    /**
     * Each key is spelled exactly as it appears in the JSON payload. fromJson and toJson both read
     * these constants, so changing one changes both directions at once.
     */
    protected static final String JSON_F_K__EXPERIENCE_CLUSTER__ID = "fK_ExperienceCluster_Id";
    protected static final String JSON_PLATFORM = "platform";
    protected static final String JSON_VALUE = "value";
    protected static final String JSON_ENTITY_CONTENT_TYPE = "entityContentType";
    protected static final String JSON_MEDIA_CONTENT_TYPE = "mediaContentType";
    protected static final String JSON_MEDIA_CONTENT_URL = "mediaContentUrl";
    protected static final String JSON_ENTITY_REFERENCE_TYPE = "entityReferenceType";
    protected static final String JSON_APP_ID = "appId";
    protected static final String JSON_DEEP_LINK = "deepLink";
    protected static final String JSON_FIELD_TYPE = "fieldType";
    protected static final String JSON_METADATA = "metadata";
    protected static final String JSON_ID = "id";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_F_K__PROJECT__ID = "fK_Project_Id";
    protected static final String JSON_F_K__SUB_PROJECT__ID = "fK_SubProject_Id";

    /* Properties ----------------------------------------------------------------------------------------------------- */

    private List<String> tags;
    /**
     * A nullable Long, unlike id, so an absent cluster reference stays null and toJson leaves its
     * key out.
     */
    private Long fK_ExperienceCluster_Id;
    private PlatformType platform;
    private String value;
    /**
     * Enum fields are parsed with JsonHelper.parseEnum against their own enum class and written
     * back with JsonHelper.format.
     */
    private EntityContentType entityContentType;
    private MediaContentType mediaContentType;
    private String mediaContentUrl;
    private EntityReferenceType entityReferenceType;
    private String appId;
    private String deepLink;
    private FieldType fieldType;
    private String metadata;
    /**
     * A primitive long, so it is 0 until set, and toJson always writes it, even when it is 0.
     */
    private long id;
    private String name;
    private String description;
    /**
     * Nullable like fK_ExperienceCluster_Id. toJson unboxes it with longValue only after its null
     * check.
     */
    private Long order;

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceClusterContentModelGenerated() {}
    /**
     * Hands the JSON object to ModelBase unchanged, and any JSONException from there propagates.
     */
    public ExperienceClusterContentModelGenerated(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceClusterContentModelGenerated(final Parcel parcel) { super(parcel); }

    /* Override ------------------------------------------------------------------------------------------------------- */

    @Override
    protected void setDefaultValues() {
        // Adds no defaults of its own, so fields that neither the caller nor the JSON sets keep
        // Java defaults: null, or 0 for id.
        super.setDefaultValues();
    }

    /* Getter and Setter ---------------------------------------------------------------------------------------------- */

    public List<String> getTags() {
        // Returns the stored list itself, so a caller that edits it changes this model.
        return tags;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in this
     * model and in toJson.
     */
    public void setTags(final List<String> value) {
        tags = value;
    }

    public Long getFK_ExperienceCluster_Id() {
        return fK_ExperienceCluster_Id;
    }

    public void setFK_ExperienceCluster_Id(final Long value) {
        fK_ExperienceCluster_Id = value;
    }

    public PlatformType getPlatform() {
        return platform;
    }

    public void setPlatform(final PlatformType value) {
        platform = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(final String value) {
        // this is needed because the parameter has the field's name; a bare value = value would
        // leave the field unchanged.
        this.value = value;
    }

    public EntityContentType getEntityContentType() {
        return entityContentType;
    }

    public void setEntityContentType(final EntityContentType value) {
        entityContentType = value;
    }

    public MediaContentType getMediaContentType() {
        return mediaContentType;
    }

    public void setMediaContentType(final MediaContentType value) {
        mediaContentType = value;
    }

    public String getMediaContentUrl() {
        return mediaContentUrl;
    }

    public void setMediaContentUrl(final String value) {
        mediaContentUrl = value;
    }

    public EntityReferenceType getEntityReferenceType() {
        return entityReferenceType;
    }

    public void setEntityReferenceType(final EntityReferenceType value) {
        entityReferenceType = value;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(final String value) {
        appId = value;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(final String value) {
        deepLink = value;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(final FieldType value) {
        fieldType = value;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(final String value) {
        metadata = value;
    }

    public long getId() {
        return id;
    }

    /**
     * Takes a primitive, so id can never be null and its only unset state is 0.
     */
    public void setId(final long value) {
        id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String value) {
        description = value;
    }

    public Long getOrder() {
        return order;
    }

    public void setOrder(final Long value) {
        order = value;
    }

    /* JSON ----------------------------------------------------------------------------------------------------------- */

    @Override
    public void fromJson(final JSONObject obj) throws JSONException {
        // Each field is assigned only when hasKey reports its key, so missing keys keep whatever
        // the model held before. Calling fromJson on an already filled model merges into it rather
        // than resetting it.
        if (JsonHelper.hasKey(obj, JSON_TAGS))
            setTags(JsonHelper.parseStringList(obj, JSON_TAGS));

        if (JsonHelper.hasKey(obj, JSON_F_K__EXPERIENCE_CLUSTER__ID))
            setFK_ExperienceCluster_Id(JsonHelper.parseNullableLong(obj, JSON_F_K__EXPERIENCE_CLUSTER__ID));

        if (JsonHelper.hasKey(obj, JSON_PLATFORM))
            setPlatform(JsonHelper.parseEnum(obj, JSON_PLATFORM, PlatformType.class));

        if (JsonHelper.hasKey(obj, JSON_VALUE))
            setValue(JsonHelper.parseString(obj, JSON_VALUE));

        if (JsonHelper.hasKey(obj, JSON_ENTITY_CONTENT_TYPE))
            setEntityContentType(JsonHelper.parseEnum(obj, JSON_ENTITY_CONTENT_TYPE, EntityContentType.class));

        if (JsonHelper.hasKey(obj, JSON_MEDIA_CONTENT_TYPE))
            setMediaContentType(JsonHelper.parseEnum(obj, JSON_MEDIA_CONTENT_TYPE, MediaContentType.class));

        if (JsonHelper.hasKey(obj, JSON_MEDIA_CONTENT_URL))
            setMediaContentUrl(JsonHelper.parseString(obj, JSON_MEDIA_CONTENT_URL));

        if (JsonHelper.hasKey(obj, JSON_ENTITY_REFERENCE_TYPE))
            setEntityReferenceType(JsonHelper.parseEnum(obj, JSON_ENTITY_REFERENCE_TYPE, EntityReferenceType.class));

        if (JsonHelper.hasKey(obj, JSON_APP_ID))
            setAppId(JsonHelper.parseString(obj, JSON_APP_ID));

        if (JsonHelper.hasKey(obj, JSON_DEEP_LINK))
            setDeepLink(JsonHelper.parseString(obj, JSON_DEEP_LINK));

        if (JsonHelper.hasKey(obj, JSON_FIELD_TYPE))
            setFieldType(JsonHelper.parseEnum(obj, JSON_FIELD_TYPE, FieldType.class));

        if (JsonHelper.hasKey(obj, JSON_METADATA))
            setMetadata(JsonHelper.parseString(obj, JSON_METADATA));

        // parseLong feeds the primitive id, while the Long fields fK_ExperienceCluster_Id and
        // order go through parseNullableLong.
        if (JsonHelper.hasKey(obj, JSON_ID))
            setId(JsonHelper.parseLong(obj, JSON_ID));

        if (JsonHelper.hasKey(obj, JSON_NAME))
            setName(JsonHelper.parseString(obj, JSON_NAME));

        if (JsonHelper.hasKey(obj, JSON_DESCRIPTION))
            setDescription(JsonHelper.parseString(obj, JSON_DESCRIPTION));

        if (JsonHelper.hasKey(obj, JSON_ORDER))
            setOrder(JsonHelper.parseNullableLong(obj, JSON_ORDER));
    }

    @Override
    public JSONObject toJson() throws JSONException {
        // id and entityContentType are put every time. Every other field is added only when it is
        // non-null, so unset optional fields produce no key.
        JSONObject obj = new JSONObject();

        if (getTags() != null && tags != null) {
            // Copies the strings one by one, in list order, into a new array. An empty list still
            // writes an empty array under tags.
            JSONArray tagsArray = new JSONArray();
            for (int i = 0; i < tags.size(); i++)
                tagsArray.put(tags.get(i));

            obj.put(JSON_TAGS, tagsArray);
        }

        // The null check has to come first, because longValue on a null Long throws
        // NullPointerException.
        if (getFK_ExperienceCluster_Id() != null)
            obj.put(JSON_F_K__EXPERIENCE_CLUSTER__ID, JsonHelper.format(fK_ExperienceCluster_Id.longValue()));

        if (getPlatform() != null)
            obj.put(JSON_PLATFORM, JsonHelper.format(platform));

        if (getValue() != null)
            obj.put(JSON_VALUE, JsonHelper.format(value));

        // Put with no null guard, unlike the other optional fields, so what a null
        // entityContentType produces depends on JsonHelper.format and JSONObject.put.
        obj.put(JSON_ENTITY_CONTENT_TYPE, JsonHelper.format(entityContentType));

        if (getMediaContentType() != null)
            obj.put(JSON_MEDIA_CONTENT_TYPE, JsonHelper.format(mediaContentType));

        if (getMediaContentUrl() != null)
            obj.put(JSON_MEDIA_CONTENT_URL, JsonHelper.format(mediaContentUrl));

        if (getEntityReferenceType() != null)
            obj.put(JSON_ENTITY_REFERENCE_TYPE, JsonHelper.format(entityReferenceType));

        if (getAppId() != null)
            obj.put(JSON_APP_ID, JsonHelper.format(appId));

        if (getDeepLink() != null)
            obj.put(JSON_DEEP_LINK, JsonHelper.format(deepLink));

        if (getFieldType() != null)
            obj.put(JSON_FIELD_TYPE, JsonHelper.format(fieldType));

        if (getMetadata() != null)
            obj.put(JSON_METADATA, JsonHelper.format(metadata));

        // Always present, since a primitive cannot be null; an id that was never set is written as
        // 0.
        obj.put(JSON_ID, JsonHelper.format(id));

        if (getName() != null)
            obj.put(JSON_NAME, JsonHelper.format(name));

        if (getDescription() != null)
            obj.put(JSON_DESCRIPTION, JsonHelper.format(description));

        if (getOrder() != null)
            obj.put(JSON_ORDER, JsonHelper.format(order.longValue()));

        return obj;
    }

    /**
     * Creates json array with all the models in the list
     **/
    public static JSONArray toJsonArray(final List<ExperienceClusterContentModel> models) throws JSONException {
        // Keeps list order, so element i of models becomes element i of the array. An empty list
        // gives an empty array, and a null list or a null element throws NullPointerException.
        JSONArray array = new JSONArray();
        for (int i = 0; i < models.size(); i++)
            array.put(models.get(i).toJson());

        return array;
    }

    /**
     * Creates list of models from a json array
     **/
    public static List<ExperienceClusterContentModel> fromJsonArray(final JSONArray array) throws JSONException {
        // Every array element must be a JSON object, because getJSONObject throws JSONException
        // otherwise. That exception ends the whole parse, and no partial list is returned. An
        // empty array gives an empty list.
        List<ExperienceClusterContentModel> models = new ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            models.add(new ExperienceClusterContentModel(array.getJSONObject(i)));

        return models;
    }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes only what ModelBase writes. Anything added here must be read back in the same
        // order in readFromParcel.
        super.writeToParcel(dest, flags);
    }

    @Override
    public void readFromParcel(final Parcel in) {
        // Mirrors writeToParcel by deferring wholly to ModelBase. The two must stay in step, or
        // later reads come out of alignment with what was written.
        super.readFromParcel(in);
    }
}

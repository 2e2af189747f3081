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
import pt.ixvilix.nextreality.api.model.ExperienceGroupContentModel;

/**
 * Experiencegroupcontent model base class. Auto-generated.
 */
public abstract class ExperienceGroupContentModelGenerated extends ModelBase {

    // Live model fields
    private List<String> tags;
    private Long fK_ExperienceGroup_Id;
    private PlatformType platform;
    private String value;
    private EntityContentType entityContentType;
    private MediaContentType mediaContentType;
    private String mediaContentUrl;
    private EntityReferenceType entityReferenceType;
    private String appId;
    private String deepLink;
    private FieldType fieldType;
    private String metadata;
    private long id;
    private String name;
    private String description;
    private Long order;


    // JSON keys
    protected static final String JSON_TAGS = "tags";
    protected static final String JSON_F_K__PROJECT__ID = "fK_Project_Id";
    protected static final String JSON_F_K__SUB_PROJECT__ID = "fK_SubProject_Id";
    protected static final String JSON_F_K__EXPERIENCE_GROUP__ID = "fK_ExperienceGroup_Id";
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


    /**
     * Standard constructor.
     */
    public ExperienceGroupContentModelGenerated() {
        super();
    }


    /**
     * Auto-generated generic constructor from JSON. Do not edit!
     *
     * @param json JSON object.
     */
    public ExperienceGroupContentModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }


    /**
     * Auto-generated generic constructor from Parcel. Do not edit!
     *
     * @param in Parcel to unmarshal the model from.
     */
    public ExperienceGroupContentModelGenerated(Parcel in) {
        super(in);
    }


    /**
     * Set default values for fields.
     */
    @Override
    protected void setDefaultValues() {
        super.setDefaultValues();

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
     * Get field F K Experience Group Id.
     *
     * @return Requested property value.
     */
    public Long getFK_ExperienceGroup_Id() {
        return fK_ExperienceGroup_Id;
    }


    /**
     * Set field F K Experience Group Id.
     *
     * @param fK_ExperienceGroup_Id New property value.
     */
    public void setFK_ExperienceGroup_Id(Long fK_ExperienceGroup_Id) {
        this.fK_ExperienceGroup_Id = fK_ExperienceGroup_Id;
    }


    /**
     * Get field Platform.
     *
     * @return Requested property value.
     */
    public PlatformType getPlatform() {
        return platform;
    }


    /**
     * Set field Platform.
     *
     * @param platform New property value.
     */
    public void setPlatform(PlatformType platform) {
        this.platform = platform;
    }


    /**
     * Get field Value.
     *
     * @return Requested property value.
     */
    public String getValue() {
        return value;
    }


    /**
     * Set field Value.
     *
     * @param value New property value.
     */
    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Get field Entity Content Type.
     *
     * @return Requested property value.
     */
    public EntityContentType getEntityContentType() {
        return entityContentType;
    }


    /**
     * Set field Entity Content Type.
     *
     * @param entityContentType New property value.
     */
    public void setEntityContentType(EntityContentType entityContentType) {
        this.entityContentType = entityContentType;
    }


    /**
     * Get field Media Content Type.
     *
     * @return Requested property value.
     */
    public MediaContentType getMediaContentType() {
        return mediaContentType;
    }


    /**
     * Set field Media Content Type.
     *
     * @param mediaContentType New property value.
     */
    public void setMediaContentType(MediaContentType mediaContentType) {
        this.mediaContentType = mediaContentType;
    }


    /**
     * Get field Media Content Url.
     *
     * @return Requested property value.
     */
    public String getMediaContentUrl() {
        return mediaContentUrl;
    }


    /**
     * Set field Media Content Url.
     *
     * @param mediaContentUrl New property value.
     */
    public void setMediaContentUrl(String mediaContentUrl) {
        this.mediaContentUrl = mediaContentUrl;
    }


    /**
     * Get field Entity Reference Type.
     *
     * @return Requested property value.
     */
    public EntityReferenceType getEntityReferenceType() {
        return entityReferenceType;
    }


    /**
     * Set field Entity Reference Type.
     *
     * @param entityReferenceType New property value.
     */
    public void setEntityReferenceType(EntityReferenceType entityReferenceType) {
        this.entityReferenceType = entityReferenceType;
    }


    /**
     * Get field App Id.
     *
     * @return Requested property value.
     */
    public String getAppId() {
        return appId;
    }


    /**
     * Set field App Id.
     *
     * @param appId New property value.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }


    /**
     * Get field Deep Link.
     *
     * @return Requested property value.
     */
    public String getDeepLink() {
        return deepLink;
    }


    /**
     * Set field Deep Link.
     *
     * @param deepLink New property value.
     */
    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }


    /**
     * Get field Field Type.
     *
     * @return Requested property value.
     */
    public FieldType getFieldType() {
        return fieldType;
    }


    /**
     * Set field Field Type.
     *
     * @param fieldType New property value.
     */
    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }


    /**
     * Get field Metadata.
     *
     * @return Requested property value.
     */
    public String getMetadata() {
        return metadata;
    }


    /**
     * Set field Metadata.
     *
     * @param metadata New property value.
     */
    public void setMetadata(String metadata) {
        this.metadata = metadata;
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
        if (JsonHelper.hasKey(json, JSON_F_K__EXPERIENCE_GROUP__ID)) {
            setFK_ExperienceGroup_Id(JsonHelper.parseNullableLong(json, JSON_F_K__EXPERIENCE_GROUP__ID));
        }
        if (JsonHelper.hasKey(json, JSON_PLATFORM)) {
            setPlatform(JsonHelper.parseEnum(json, JSON_PLATFORM, PlatformType.class));
        }
        if (JsonHelper.hasKey(json, JSON_VALUE)) {
            setValue(JsonHelper.parseString(json, JSON_VALUE));
        }
        if (JsonHelper.hasKey(json, JSON_ENTITY_CONTENT_TYPE)) {
            setEntityContentType(JsonHelper.parseEnum(json, JSON_ENTITY_CONTENT_TYPE, EntityContentType.class));
        }
        if (JsonHelper.hasKey(json, JSON_MEDIA_CONTENT_TYPE)) {
            setMediaContentType(JsonHelper.parseEnum(json, JSON_MEDIA_CONTENT_TYPE, MediaContentType.class));
        }
        if (JsonHelper.hasKey(json, JSON_MEDIA_CONTENT_URL)) {
            setMediaContentUrl(JsonHelper.parseString(json, JSON_MEDIA_CONTENT_URL));
        }
        if (JsonHelper.hasKey(json, JSON_ENTITY_REFERENCE_TYPE)) {
            setEntityReferenceType(JsonHelper.parseEnum(json, JSON_ENTITY_REFERENCE_TYPE, EntityReferenceType.class));
        }
        if (JsonHelper.hasKey(json, JSON_APP_ID)) {
            setAppId(JsonHelper.parseString(json, JSON_APP_ID));
        }
        if (JsonHelper.hasKey(json, JSON_DEEP_LINK)) {
            setDeepLink(JsonHelper.parseString(json, JSON_DEEP_LINK));
        }
        if (JsonHelper.hasKey(json, JSON_FIELD_TYPE)) {
            setFieldType(JsonHelper.parseEnum(json, JSON_FIELD_TYPE, FieldType.class));
        }
        if (JsonHelper.hasKey(json, JSON_METADATA)) {
            setMetadata(JsonHelper.parseString(json, JSON_METADATA));
        }
        if (JsonHelper.hasKey(json, JSON_ID)) {
            setId(JsonHelper.parseLong(json, JSON_ID));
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
        if (fK_ExperienceGroup_Id != null) {
            obj.put(JSON_F_K__EXPERIENCE_GROUP__ID, JsonHelper.format(fK_ExperienceGroup_Id.longValue()));
        }
        if (platform != null) {
            obj.put(JSON_PLATFORM, JsonHelper.format(platform));
        }
        if (value != null) {
            obj.put(JSON_VALUE, JsonHelper.format(value));
        }
        obj.put(JSON_ENTITY_CONTENT_TYPE, JsonHelper.format(entityContentType));
        if (mediaContentType != null) {
            obj.put(JSON_MEDIA_CONTENT_TYPE, JsonHelper.format(mediaContentType));
        }
        if (mediaContentUrl != null) {
            obj.put(JSON_MEDIA_CONTENT_URL, JsonHelper.format(mediaContentUrl));
        }
        if (entityReferenceType != null) {
            obj.put(JSON_ENTITY_REFERENCE_TYPE, JsonHelper.format(entityReferenceType));
        }
        if (appId != null) {
            obj.put(JSON_APP_ID, JsonHelper.format(appId));
        }
        if (deepLink != null) {
            obj.put(JSON_DEEP_LINK, JsonHelper.format(deepLink));
        }
        if (fieldType != null) {
            obj.put(JSON_FIELD_TYPE, JsonHelper.format(fieldType));
        }
        if (metadata != null) {
            obj.put(JSON_METADATA, JsonHelper.format(metadata));
        }
        obj.put(JSON_ID, JsonHelper.format(id));
        if (name != null) {
            obj.put(JSON_NAME, JsonHelper.format(name));
        }
        if (description != null) {
            obj.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }
        if (order != null) {
            obj.put(JSON_ORDER, JsonHelper.format(order.longValue()));
        }

        return obj;
    }


    /**
     * Auto-generated. DO NOT EDIT!
     *
     * @param models List of models.
     * @return Requested JSON array with the models.
     */
    public static JSONArray toJsonArray(List<ExperienceGroupContentModel> models) throws JSONException {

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
    public static List<ExperienceGroupContentModel> fromJsonArray(JSONArray array) throws JSONException {

        List<ExperienceGroupContentModel> models = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            models.add(new ExperienceGroupContentModel(array.getJSONObject(i)));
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

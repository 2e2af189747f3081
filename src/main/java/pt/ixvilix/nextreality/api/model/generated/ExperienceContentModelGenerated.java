/*
 * Maps one piece of experience content between org.json objects and Java fields. This covers its
 * platform, value, entity and media content types, media URL, reference type, app id, deep link,
 * field type, metadata, and the id, name, description and order. fromJson checks each known key
 * with hasKey and hands the value to the setter through a JsonHelper parser that matches the
 * field's type: string list, string, long, nullable long or enum. toJson builds a fresh JSONObject
 * from the current fields and mostly skips the ones that are null. The static helpers apply the
 * per-object conversion to whole arrays of ExperienceContentModel, and the constructors, defaults
 * and Parcel methods hand off to ModelBase.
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
import pt.ixvilix.nextreality.api.model.ExperienceContentModel;

/**
 * Generated base model: {@link ExperienceContentModel}
 */
public abstract class ExperienceContentModelGenerated extends ModelBase {
    /**
     * The tags are written as a JSON array of strings only when the list is not null.
     */
    private List<String> tags;
    /**
     * This is a boxed Long so that the link can be missing: fromJson reads it with
     * parseNullableLong, and toJson leaves it out when it is null.
     */
    private Long fK_Experience_Id;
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
    /**
     * The id is a primitive, so it reads 0 until it is set, and toJson always writes it.
     */
    private long id;
    private String name;
    private String description;
    private Long order;

    /**
     * The same constants name the keys in both fromJson and toJson, so changing one string changes
     * both the key that is read and the key that is written.
     */
    protected static final String JSON_TAGS = "tags";
    protected static final String JSON_F_K__EXPERIENCE__ID = "fK_Experience_Id";
    protected static final String JSON_F_K__PROJECT__ID = "fK_Project_Id";
    protected static final String JSON_F_K__SUB_PROJECT__ID = "fK_SubProject_Id";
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

    public ExperienceContentModelGenerated() {
        // default constructor
    }

    public ExperienceContentModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    @SuppressWarnings("unchecked")
	public ExperienceContentModelGenerated(Parcel in) {
        super(in);
    }
    
    /**
     * Nothing beyond the ModelBase defaults is set here, so unlike the cluster model no field of
     * this class gets a default.
     */
    @Override
	protected void setDefaultValues() {
		super.setDefaultValues();
    }
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
    public Long getFK_Experience_Id() {
        return fK_Experience_Id;
    }

    public void setFK_Experience_Id(Long fK_Experience_Id) {
        this.fK_Experience_Id = fK_Experience_Id;
    }
    public PlatformType getPlatform() {
        return platform;
    }

    public void setPlatform(PlatformType platform) {
        this.platform = platform;
    }
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
    public EntityContentType getEntityContentType() {
        return entityContentType;
    }

    public void setEntityContentType(EntityContentType entityContentType) {
        this.entityContentType = entityContentType;
    }
    public MediaContentType getMediaContentType() {
        return mediaContentType;
    }

    public void setMediaContentType(MediaContentType mediaContentType) {
        this.mediaContentType = mediaContentType;
    }
    public String getMediaContentUrl() {
        return mediaContentUrl;
    }

    public void setMediaContentUrl(String mediaContentUrl) {
        this.mediaContentUrl = mediaContentUrl;
    }
    public EntityReferenceType getEntityReferenceType() {
        return entityReferenceType;
    }

    public void setEntityReferenceType(EntityReferenceType entityReferenceType) {
        this.entityReferenceType = entityReferenceType;
    }
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
    public FieldType getFieldType() {
        return fieldType;
    }

    public void setFieldType(FieldType fieldType) {
        this.fieldType = fieldType;
    }
    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
    	// Each key is applied only when it is present, so a partial object updates only the fields
    	// it names. For example, {"value":"x","order":3} sets value and order and leaves platform,
    	// id and the others as they were.
    	if(JsonHelper.hasKey(json, JSON_TAGS)) {
            this.setTags(JsonHelper.parseStringList(json, JSON_TAGS));
    	}
    	// The nullable parser matches the boxed fK_Experience_Id field.
    	if(JsonHelper.hasKey(json, JSON_F_K__EXPERIENCE__ID)) {
            this.setFK_Experience_Id(JsonHelper.parseNullableLong(json, JSON_F_K__EXPERIENCE__ID));
    	}
    	// The enum keys platform, entityContentType, mediaContentType, entityReferenceType and
    	// fieldType are all parsed through parseEnum with their own enum class. How an unknown
    	// constant is handled depends on parseEnum.
    	if(JsonHelper.hasKey(json, JSON_PLATFORM)) {
            this.setPlatform(JsonHelper.parseEnum(json, JSON_PLATFORM, PlatformType.class));
    	}
    	if(JsonHelper.hasKey(json, JSON_VALUE)) {
            this.setValue(JsonHelper.parseString(json, JSON_VALUE));
    	}
    	if(JsonHelper.hasKey(json, JSON_ENTITY_CONTENT_TYPE)) {
            this.setEntityContentType(JsonHelper.parseEnum(json, JSON_ENTITY_CONTENT_TYPE, EntityContentType.class));
    	}
    	if(JsonHelper.hasKey(json, JSON_MEDIA_CONTENT_TYPE)) {
            this.setMediaContentType(JsonHelper.parseEnum(json, JSON_MEDIA_CONTENT_TYPE, MediaContentType.class));
    	}
    	if(JsonHelper.hasKey(json, JSON_MEDIA_CONTENT_URL)) {
            this.setMediaContentUrl(JsonHelper.parseString(json, JSON_MEDIA_CONTENT_URL));
    	}
    	if(JsonHelper.hasKey(json, JSON_ENTITY_REFERENCE_TYPE)) {
            this.setEntityReferenceType(JsonHelper.parseEnum(json, JSON_ENTITY_REFERENCE_TYPE, EntityReferenceType.class));
    	}
    	if(JsonHelper.hasKey(json, JSON_APP_ID)) {
            this.setAppId(JsonHelper.parseString(json, JSON_APP_ID));
    	}
    	if(JsonHelper.hasKey(json, JSON_DEEP_LINK)) {
            this.setDeepLink(JsonHelper.parseString(json, JSON_DEEP_LINK));
    	}
    	if(JsonHelper.hasKey(json, JSON_FIELD_TYPE)) {
            this.setFieldType(JsonHelper.parseEnum(json, JSON_FIELD_TYPE, FieldType.class));
    	}
    	if(JsonHelper.hasKey(json, JSON_METADATA)) {
            this.setMetadata(JsonHelper.parseString(json, JSON_METADATA));
    	}
    	// The id uses parseLong because the field is a primitive long, while order below uses the
    	// nullable reader for its boxed Long.
    	if(JsonHelper.hasKey(json, JSON_ID)) {
            this.setId(JsonHelper.parseLong(json, JSON_ID));
    	}
    	if(JsonHelper.hasKey(json, JSON_NAME)) {
            this.setName(JsonHelper.parseString(json, JSON_NAME));
    	}
    	if(JsonHelper.hasKey(json, JSON_DESCRIPTION)) {
            this.setDescription(JsonHelper.parseString(json, JSON_DESCRIPTION));
    	}
    	if(JsonHelper.hasKey(json, JSON_ORDER)) {
            this.setOrder(JsonHelper.parseNullableLong(json, JSON_ORDER));
    	}
    }

    @Override
    public JSONObject toJson() throws JSONException {
    	// Keys are added in the same order as the fields are declared. Most optional fields are
    	// added only when they are non-null, so a round trip through fromJson leaves the missing
    	// ones untouched.
    	JSONObject obj = new JSONObject();
    	
    	if(tags != null) {
            if(tags != null) {
                JSONArray jsonTags = new JSONArray();
                for(int i = 0; i < tags.size(); i++) {
                	jsonTags.put(tags.get(i));
                }
                obj.put(JSON_TAGS, jsonTags);
            }
        }
    	// The boxed id is unboxed with longValue only after the null check, which keeps this line
    	// from throwing a NullPointerException.
    	if(fK_Experience_Id != null) {
            obj.put(JSON_F_K__EXPERIENCE__ID, JsonHelper.format(fK_Experience_Id.longValue()));
        }
    	if(platform != null) {
            obj.put(JSON_PLATFORM, JsonHelper.format(platform));
        }
    	if(value != null) {
            obj.put(JSON_VALUE, JsonHelper.format(value));
        }
        // The entityContentType is put with no null check, unlike the other enum fields around it.
        obj.put(JSON_ENTITY_CONTENT_TYPE, JsonHelper.format(entityContentType));
    	if(mediaContentType != null) {
            obj.put(JSON_MEDIA_CONTENT_TYPE, JsonHelper.format(mediaContentType));
        }
    	if(mediaContentUrl != null) {
            obj.put(JSON_MEDIA_CONTENT_URL, JsonHelper.format(mediaContentUrl));
        }
    	if(entityReferenceType != null) {
            obj.put(JSON_ENTITY_REFERENCE_TYPE, JsonHelper.format(entityReferenceType));
        }
    	if(appId != null) {
            obj.put(JSON_APP_ID, JsonHelper.format(appId));
        }
    	if(deepLink != null) {
            obj.put(JSON_DEEP_LINK, JsonHelper.format(deepLink));
        }
    	if(fieldType != null) {
            obj.put(JSON_FIELD_TYPE, JsonHelper.format(fieldType));
        }
    	if(metadata != null) {
            obj.put(JSON_METADATA, JsonHelper.format(metadata));
        }
        // The id is written on every call, so an id that was never set goes out as 0.
        obj.put(JSON_ID, JsonHelper.format(id));
    	if(name != null) {
            obj.put(JSON_NAME, JsonHelper.format(name));
        }
    	if(description != null) {
            obj.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }
    	// The order follows the same pattern as fK_Experience_Id: it is checked for null and then
    	// unboxed.
    	if(order != null) {
            obj.put(JSON_ORDER, JsonHelper.format(order.longValue()));
        }

        return obj;
    }

	/**
	 * The output keeps the list order, and an empty list gives an empty JSONArray. A null list, or
	 * a null element, throws a NullPointerException.
	 */
	public static JSONArray toJsonArray(List<ExperienceContentModel> models) throws JSONException {
    	JSONArray result = new JSONArray();
    	for(int i = 0; i < models.size(); i++) {
    		result.put(models.get(i).toJson());
    	}
    	return result;
    }

    /**
     * A new ExperienceContentModel is built from each element, in order. getJSONObject throws
     * JSONException on any non-object element, and the whole call then fails with no partial list.
     */
    public static List<ExperienceContentModel> fromJsonArray(JSONArray array) throws JSONException {
    	List<ExperienceContentModel> models = new ArrayList<ExperienceContentModel>();
    	for(int i = 0; i < array.length(); i++) {
    		models.add(new ExperienceContentModel(array.getJSONObject(i)));
    	}
    	return models;
    }

	/**
	 * Only the ModelBase parcel logic runs here, so this method and readFromParcel below have to
	 * be changed together for the Parcel data to stay aligned.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

	@Override
	public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
    }

}

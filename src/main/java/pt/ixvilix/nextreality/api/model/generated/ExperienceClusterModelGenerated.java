/*
 * Maps an experience cluster between org.json objects and Java fields. fromJson copies each key
 * present in the input into the matching field through its setter, and toJson builds a new
 * JSONObject from the current field values. The nested contents and experienceGroupList arrays are
 * read by building an ExperienceClusterContentModel or ExperienceGroupModel from each array
 * element, and are written back through each element's own toJson. The static helpers apply the
 * same per-object conversion to whole arrays of ExperienceClusterModel, and the constructors,
 * defaults and Parcel methods hand off to ModelBase.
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
import pt.ixvilix.nextreality.api.model.ExperienceClusterContentModel;
import pt.ixvilix.nextreality.api.model.ExperienceClusterModel;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;

/**
 * Generated base model: {@link ExperienceClusterModel}
 */
public abstract class ExperienceClusterModelGenerated extends ModelBase {
    /**
     * Tags are kept as plain strings, and toJson emits them as a JSON array only when the list is
     * not null.
     */
    private List<String> tags;
    private List<ExperienceClusterContentModel> contents;
    private List<ExperienceGroupModel> experienceGroupList;
    /**
     * The id is a primitive long, so it reads 0 until it is set, and toJson writes it on every
     * call.
     */
    private long id;
    private ActiveStatus activeStatus;
    private String friendlyId;
    private String name;
    private String description;
    /**
     * The order is a boxed Long so it can be absent: toJson leaves out a null order, and fromJson
     * reads it with parseNullableLong.
     */
    private Long order;
    private String version;

    /**
     * These key names are shared by fromJson and toJson, so renaming one changes both the key that
     * is read and the key that is written.
     */
    protected static final String JSON_TAGS = "tags";
    protected static final String JSON_CONTENTS = "contents";
    protected static final String JSON_EXPERIENCE_GROUP_LIST = "experienceGroupList";
    protected static final String JSON_ID = "id";
    protected static final String JSON_ACTIVE_STATUS = "activeStatus";
    protected static final String JSON_FRIENDLY_ID = "friendlyId";
    protected static final String JSON_NAME = "name";
    protected static final String JSON_DESCRIPTION = "description";
    protected static final String JSON_OWNER = "owner";
    protected static final String JSON_F_K__PROJECT__ID = "fK_Project_Id";
    protected static final String JSON_F_K__SUB_PROJECT__ID = "fK_SubProject_Id";
    protected static final String JSON_ORDER = "order";
    protected static final String JSON_VERSION = "version";

    public ExperienceClusterModelGenerated() {
        // default constructor
    }

    public ExperienceClusterModelGenerated(JSONObject json) throws JSONException {
        super(json);
    }

    @SuppressWarnings("unchecked")
	public ExperienceClusterModelGenerated(Parcel in) {
        super(in);
    }
    
    /**
     * The super call runs first, then activeStatus is set to Inactive, so Inactive is the last
     * value this method assigns to that field.
     */
    @Override
	protected void setDefaultValues() {
		super.setDefaultValues();
        this.setActiveStatus(ActiveStatus.Inactive);
    }
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
    public List<ExperienceClusterContentModel> getContents() {
        return contents;
    }

    public void setContents(List<ExperienceClusterContentModel> contents) {
        this.contents = contents;
    }
    public List<ExperienceGroupModel> getExperienceGroupList() {
        return experienceGroupList;
    }

    public void setExperienceGroupList(List<ExperienceGroupModel> experienceGroupList) {
        this.experienceGroupList = experienceGroupList;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
    public ActiveStatus getActiveStatus() {
        return activeStatus;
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
    public Long getOrder() {
        return order;
    }

    public void setOrder(Long order) {
        this.order = order;
    }
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void fromJson(JSONObject json) throws JSONException {
    	// Every block is guarded by hasKey, so a partial object overwrites only the fields it
    	// names. For example, the input {"name":"A"} changes name and leaves id, tags and
    	// activeStatus as they were.
    	if(JsonHelper.hasKey(json, JSON_TAGS)) {
            this.setTags(JsonHelper.parseStringList(json, JSON_TAGS));
    	}
    	// A new ArrayList replaces contents as a whole rather than merging with the old list, and
    	// an empty JSON array gives an empty list, not null. getJSONObject throws JSONException
    	// when an element is not an object, and any fields handled earlier in this method stay
    	// set.
    	if(JsonHelper.hasKey(json, JSON_CONTENTS)) {
            JSONArray jsonContents = json.getJSONArray(JSON_CONTENTS);
            List<ExperienceClusterContentModel> array = new ArrayList<ExperienceClusterContentModel>();
            for(int i = 0; i < jsonContents.length(); i++) {
            	array.add(new ExperienceClusterContentModel(jsonContents.getJSONObject(i)));
            }
            this.setContents(array);
        }
    	if(JsonHelper.hasKey(json, JSON_EXPERIENCE_GROUP_LIST)) {
            JSONArray jsonExperienceGroupList = json.getJSONArray(JSON_EXPERIENCE_GROUP_LIST);
            List<ExperienceGroupModel> array = new ArrayList<ExperienceGroupModel>();
            for(int i = 0; i < jsonExperienceGroupList.length(); i++) {
            	array.add(new ExperienceGroupModel(jsonExperienceGroupList.getJSONObject(i)));
            }
            this.setExperienceGroupList(array);
        }
    	if(JsonHelper.hasKey(json, JSON_ID)) {
            // The id is read with parseLong into the primitive field. The nullable reader is used
            // only for the boxed order further down.
            this.setId(JsonHelper.parseLong(json, JSON_ID));
    	}
    	if(JsonHelper.hasKey(json, JSON_ACTIVE_STATUS)) {
            this.setActiveStatus(JsonHelper.parseEnum(json, JSON_ACTIVE_STATUS, ActiveStatus.class));
    	}
    	if(JsonHelper.hasKey(json, JSON_FRIENDLY_ID)) {
            this.setFriendlyId(JsonHelper.parseString(json, JSON_FRIENDLY_ID));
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
    	if(JsonHelper.hasKey(json, JSON_VERSION)) {
            this.setVersion(JsonHelper.parseString(json, JSON_VERSION));
    	}
    }

    @Override
    public JSONObject toJson() throws JSONException {
    	// Optional fields that are null are left out of the output. When that object is fed back
    	// into fromJson, the missing keys leave the target's fields unchanged.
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
    	if(contents != null) {
            JSONArray jsonContents = new JSONArray();
            for(int i = 0; i < contents.size(); i++) {
            	// Each element serializes itself, so a null entry in the list throws a
            	// NullPointerException here.
            	jsonContents.put(contents.get(i).toJson());
            }
            obj.put(JSON_CONTENTS, jsonContents);
        }
    	if(experienceGroupList != null) {
            JSONArray jsonExperienceGroupList = new JSONArray();
            for(int i = 0; i < experienceGroupList.size(); i++) {
            	jsonExperienceGroupList.put(experienceGroupList.get(i).toJson());
            }
            obj.put(JSON_EXPERIENCE_GROUP_LIST, jsonExperienceGroupList);
        }
        // The id and activeStatus are written with no null or zero check, so an id that was never
        // set goes out as 0.
        obj.put(JSON_ID, JsonHelper.format(id));
        obj.put(JSON_ACTIVE_STATUS, JsonHelper.format(activeStatus));
    	if(friendlyId != null) {
            obj.put(JSON_FRIENDLY_ID, JsonHelper.format(friendlyId));
        }
    	if(name != null) {
            obj.put(JSON_NAME, JsonHelper.format(name));
        }
    	if(description != null) {
            obj.put(JSON_DESCRIPTION, JsonHelper.format(description));
        }
    	if(order != null) {
            // The Long is unboxed only after the null check above it.
            obj.put(JSON_ORDER, JsonHelper.format(order.longValue()));
        }
        obj.put(JSON_VERSION, JsonHelper.format(version));

        return obj;
    }

	/**
	 * The output keeps the list order, and an empty list gives an empty JSONArray. The list itself
	 * must not be null, because size() is called on it.
	 */
	public static JSONArray toJsonArray(List<ExperienceClusterModel> models) throws JSONException {
    	JSONArray result = new JSONArray();
    	for(int i = 0; i < models.size(); i++) {
    		result.put(models.get(i).toJson());
    	}
    	return result;
    }

    /**
     * A new ExperienceClusterModel is built for each element, in array order. A non-object element
     * throws JSONException, and no partial list is returned.
     */
    public static List<ExperienceClusterModel> fromJsonArray(JSONArray array) throws JSONException {
    	List<ExperienceClusterModel> models = new ArrayList<ExperienceClusterModel>();
    	for(int i = 0; i < array.length(); i++) {
    		models.add(new ExperienceClusterModel(array.getJSONObject(i)));
    	}
    	return models;
    }

	/**
	 * This hands off entirely to ModelBase, and it has to stay symmetric with readFromParcel
	 * below, or fields will be read out of step with how they were written.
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

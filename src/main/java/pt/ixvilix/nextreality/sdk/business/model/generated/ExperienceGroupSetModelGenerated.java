package pt.ixvilix.nextreality.sdk.business.model.generated;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.nextreality.sdk.business.model.ExperienceGroupSetModel;

/**
 * Representation Model of a ExperienceGroupSet
 * This class is generated and expected to contain the plain properties of the relative object
 */
public abstract class ExperienceGroupSetModelGenerated  extends ModelBase {

/**
 * Shared by fromJson and toJson, so the key name must stay identical on both sides.
 */
protected static final String JSON_EXPERIENCE_GROUP_IDS = "experienceGroupIds";

	// ____________________________________________________________________________________________________ //
	// ________________________________ Constructor(s) of the class ______________________________________ //
	// __________________________
	// ______________________________________________ //

	/**
	 * Constructor for the class
	 */
	public ExperienceGroupSetModelGenerated() {
		super();
	}

	/**
	 * Constructor populating the model with the values of a json object
	 * @param json Object with the json values
	 * @throws JSONException
	 */
	public ExperienceGroupSetModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}

	/**
	 * Contructor reading and parsing the parcel
	 * @param in The parcel to get values from
	 */
	public ExperienceGroupSetModelGenerated(Parcel in) {
		super(in);
	}

	// ____________________________________________________________________________________________________ //
	// ____________________________________ Overriden Methods ___________________________________________ //
	// ________________________
	// ______________________________________________ //

	/**
	 * Sets the default values (in case of having values to use)
	 */
	@Override
	protected void setDefaultValues() {
		// No default list is created, so experienceGroupIds stays null until set or read, and
		// toJson then omits the key.
		super.setDefaultValues();
	}

	// ____________________________________________________________________________________________________ //
	// ___________________________________Getters and Setters________________________________________ //
	// ________________________
	// ______________________________________________ //

	public List<Long> getExperienceGroupIds() {
		return this.experienceGroupIds;
	}

	/**
	 * The caller's list is stored without copying, so later changes to it show up in
	 * getExperienceGroupIds and in toJson.
	 */
	public void setExperienceGroupIds(List<Long> experienceGroupIds) {
		this.experienceGroupIds = experienceGroupIds;
	}

	// ____________________________________________________________________________________________________ //
	// ____________________________________ JSON Methods _____________________________ 
	// ______________________________________________ //

	/**
	 * Sets the values of the object in the json object to the correspondent property in the class
	 * @param json The object with all the values
	 * @throws JSONException
	 */
	@Override
	public void fromJson(JSONObject json) throws JSONException {

		// When the key is present, the parsed list replaces the current one entirely. Ids are
		// never merged with an earlier list.
		if (JsonHelper.hasKey(json,JSON_EXPERIENCE_GROUP_IDS)) {
			this.setExperienceGroupIds(JsonHelper.parseLongList(json,JSON_EXPERIENCE_GROUP_IDS));
		} 

	}

	/**
	 * Returns a JSON representation of the current model
	 * @return The new JSON with all the values
	 * @throws JSONException
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();

		// A null list omits the key, while an empty list writes an empty array, so the two states
		// stay distinct.
		if (this.experienceGroupIds != null) {
			JSONArray jsonExperienceGroupIds = new JSONArray();
			for (int i = 0; i < this.experienceGroupIds.size(); i++) {
				// Each id is put as a Long, so the array holds numbers in list order.
				jsonExperienceGroupIds.put(this.experienceGroupIds.get(i));
			}
			obj.put(JSON_EXPERIENCE_GROUP_IDS, jsonExperienceGroupIds);
		}

		return obj;
	}

	/**
	 * Static method to get a JSON Array representation of a list of models
	 * @param models List of ExperienceGroupSet object models to get the json value
	 * @return The new JSON Array with all the values
	 * @throws JSONException
	 */
	public static JSONArray toJsonArray(List<ExperienceGroupSetModel> models) throws JSONException {
		JSONArray result = new JSONArray();

		// An empty list gives an empty array. A null list or null element throws
		// NullPointerException.
		for (int i = 0; i < models.size(); i++) {
			result.put(models.get(i).toJson());
		}

		return result;
	}

	/**
	 * Static method to get a List of models from a JSON Array
	 * @param array The array with all the values
	 * @return List of models with all the values
	 * @throws JSONException
	 */
	public static List<ExperienceGroupSetModel> fromJsonArray(JSONArray array) throws JSONException {
		List<ExperienceGroupSetModel> models = new ArrayList<ExperienceGroupSetModel>();

		// Each element must be a JSON object, or getJSONObject throws JSONException and no list is
		// returned.
		for (int i = 0; i < array.length(); i++) {
			models.add(new ExperienceGroupSetModel(array.getJSONObject(i)));
		}

		return models;
	}

	// ____________________________________________________________________________________________________ //
	// ____________________________________ Parcelable methods ___________________________________________ //
	// _____________________________________________ ________________________________________________ //

	/*
	 * (non-Javadoc)
	 * 
	 * @see pt.ixvilix.common.base.ModelBase#writeToParcel(android.os.Parcel,
	 * int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only base state is written. experienceGroupIds is not added to the parcel here.
		super.writeToParcel(dest, flags);
	}

	/**
	 * Reads the values of the model from the parcel
	 * @param in
	 */
	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);
	}

	// ____________________________________________________________________________________________________ //
	// ________________________________ Properties of the class ______________________________________ //
	// ____________________________ 
	// ______________________________________________ //

private List<Long> experienceGroupIds;

}

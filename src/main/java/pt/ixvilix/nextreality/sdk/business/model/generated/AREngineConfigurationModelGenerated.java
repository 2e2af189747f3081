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
import pt.ixvilix.nextreality.sdk.business.enumeration.AREngineTypeAppEnum;
import pt.ixvilix.nextreality.sdk.business.model.AREngineConfigurationModel;

/**
 * Representation Model of a AREngineConfiguration
 * This class is generated and expected to contain the plain properties of the relative object
 */
public abstract class AREngineConfigurationModelGenerated  extends ModelBase {

/**
 * These key strings are shared by fromJson and toJson, so changing one renames the field in both
 * the input and the output format.
 */
protected static final String JSON_A_RENGINE = "aREngine";
protected static final String JSON_KEY = "key";

	// ____________________________________________________________________________________________________ //
	// ________________________________ Constructor(s) of the class ______________________________________ //
	// __________________________
	// ______________________________________________ //

	/**
	 * Constructor for the class
	 */
	public AREngineConfigurationModelGenerated() {
		super();
	}

	/**
	 * Constructor populating the model with the values of a json object
	 * @param json Object with the json values
	 * @throws JSONException
	 */
	public AREngineConfigurationModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}

	/**
	 * Contructor reading and parsing the parcel
	 * @param in The parcel to get values from
	 */
	public AREngineConfigurationModelGenerated(Parcel in) {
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
		// No defaults are added beyond the base class, so aREngine and key stay null until set or
		// read from JSON.
		super.setDefaultValues();
	}

	// ____________________________________________________________________________________________________ //
	// ___________________________________Getters and Setters________________________________________ //
	// ________________________
	// ______________________________________________ //

	public AREngineTypeAppEnum getAREngine() {
		return this.aREngine;
	}

	public void setAREngine(AREngineTypeAppEnum aREngine) {
		this.aREngine = aREngine;
	}
	
	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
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

		// A key is applied only when present. A missing key leaves the field as it was, so calling
		// fromJson on a populated model merges rather than resets.
		if (JsonHelper.hasKey(json,JSON_A_RENGINE)) {
			// The engine is read as an int and mapped through fromValue, so toJson must write that
			// same int for a round trip.
			this.setAREngine(AREngineTypeAppEnum.fromValue(JsonHelper.parseInt(json,JSON_A_RENGINE)));
		} 

		if (JsonHelper.hasKey(json,JSON_KEY)) {
			this.setKey(JsonHelper.parseString(json,JSON_KEY));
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

		// Null fields are left out instead of written, so a null field and an absent key map to
		// each other across a round trip.
		if (this.aREngine != null) {
			// The EnumValueBase overload of format has to produce the int that fromJson parses back.
			obj.put(JSON_A_RENGINE, JsonHelperRefactored.getInstance().format(this.aREngine));
		}

		if (this.key != null) {
			obj.put(JSON_KEY, JsonHelper.format(this.key));
		}

		return obj;
	}

	/**
	 * Static method to get a JSON Array representation of a list of models
	 * @param models List of AREngineConfiguration object models to get the json value
	 * @return The new JSON Array with all the values
	 * @throws JSONException
	 */
	public static JSONArray toJsonArray(List<AREngineConfigurationModel> models) throws JSONException {
		JSONArray result = new JSONArray();

		// Output keeps the list order. An empty list gives an empty array, and a null list or null
		// element throws NullPointerException.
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
	public static List<AREngineConfigurationModel> fromJsonArray(JSONArray array) throws JSONException {
		List<AREngineConfigurationModel> models = new ArrayList<AREngineConfigurationModel>();

		// getJSONObject throws JSONException when an element is not an object, so one bad element
		// aborts the call and no partial list is returned.
		for (int i = 0; i < array.length(); i++) {
			models.add(new AREngineConfigurationModel(array.getJSONObject(i)));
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
		// Only base state goes into the parcel; aREngine and key are not written here. Anything
		// added must be read in the same order in readFromParcel, since a Parcel is read
		// sequentially.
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

private AREngineTypeAppEnum aREngine;

/**
 * These fields have no initializers. An initializer would run after the super constructor returns
 * and overwrite whatever it had set.
 */
private String key;

}

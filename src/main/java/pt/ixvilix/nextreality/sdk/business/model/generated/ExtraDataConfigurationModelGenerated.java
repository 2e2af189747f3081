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
import pt.ixvilix.nextreality.sdk.business.enumeration.ExtraDataTypeAppEnum;
import pt.ixvilix.nextreality.sdk.business.model.DataIndexModel;
import pt.ixvilix.nextreality.sdk.business.model.ExtraDataConfigurationModel;

/**
 * Representation Model of a ExtraDataConfiguration
 * This class is generated and expected to contain the plain properties of the relative object
 */
public abstract class ExtraDataConfigurationModelGenerated  extends ModelBase {

/**
 * These keys are shared by fromJson and toJson, so changing one alters both directions.
 */
protected static final String JSON_DATA = "data";
protected static final String JSON_DATA_TYPE = "dataType";
protected static final String JSON_INDEXES = "indexes";

	// ____________________________________________________________________________________________________ //
	// ________________________________ Constructor(s) of the class ______________________________________ //
	// __________________________
	// ______________________________________________ //

	/**
	 * Constructor for the class
	 */
	public ExtraDataConfigurationModelGenerated() {
		super();
	}

	/**
	 * Constructor populating the model with the values of a json object
	 * @param json Object with the json values
	 * @throws JSONException
	 */
	public ExtraDataConfigurationModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}

	/**
	 * Contructor reading and parsing the parcel
	 * @param in The parcel to get values from
	 */
	public ExtraDataConfigurationModelGenerated(Parcel in) {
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
		// No defaults are added, so data, dataType and indexes stay null until set or read.
		super.setDefaultValues();
	}

	// ____________________________________________________________________________________________________ //
	// ___________________________________Getters and Setters________________________________________ //
	// ________________________
	// ______________________________________________ //

	public String getData() {
		return this.data;
	}

	public void setData(String data) {
		this.data = data;
	}
	public ExtraDataTypeAppEnum getDataType() {
		return this.dataType;
	}

	public void setDataType(ExtraDataTypeAppEnum dataType) {
		this.dataType = dataType;
	}
	public List<DataIndexModel> getIndexes() {
		return this.indexes;
	}

	public void setIndexes(List<DataIndexModel> indexes) {
		this.indexes = indexes;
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

		if (JsonHelper.hasKey(json,JSON_DATA)) {
			this.setData(JsonHelper.parseString(json,JSON_DATA));
		} 

		// The type is read as an int through fromValue, so toJson must write the same int to
		// round-trip.
		if (JsonHelper.hasKey(json,JSON_DATA_TYPE)) {
			this.setDataType(ExtraDataTypeAppEnum.fromValue(JsonHelper.parseInt(json,JSON_DATA_TYPE)));
		} 

		// getJSONArray throws JSONException if the value is not an array, and getJSONObject throws
		// if any element is not an object.
		if (JsonHelper.hasKey(json,JSON_INDEXES)) {
			JSONArray jsonIndexes = json.getJSONArray(JSON_INDEXES);
			ArrayList<DataIndexModel> array = new ArrayList<DataIndexModel>();
			for (int i = 0; i < jsonIndexes.length(); i++) {
				array.add(new DataIndexModel(jsonIndexes.getJSONObject(i)));
			}
			// Assignment happens only after every element parsed. A failure partway leaves the
			// previous indexes untouched, and success replaces the list rather than appending to
			// it.
			this.setIndexes(array);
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

		if (this.data != null) {
			obj.put(JSON_DATA, JsonHelper.format(this.data));
		}

		if (this.dataType != null) {
			// The EnumValueBase overload of format must emit the int parsed back in fromJson.
			obj.put(JSON_DATA_TYPE, JsonHelperRefactored.getInstance().format(this.dataType));
		}

		// A null list omits the key, and an empty list writes an empty array. A null element
		// throws NullPointerException on its toJson call.
		if (this.indexes != null) {
			JSONArray jsonIndexes = new JSONArray();
			for (int i = 0; i < this.indexes.size(); i++) {
				jsonIndexes.put(this.indexes.get(i).toJson());
			}
			obj.put(JSON_INDEXES, jsonIndexes);
		}

		return obj;
	}

	/**
	 * Static method to get a JSON Array representation of a list of models
	 * @param models List of ExtraDataConfiguration object models to get the json value
	 * @return The new JSON Array with all the values
	 * @throws JSONException
	 */
	public static JSONArray toJsonArray(List<ExtraDataConfigurationModel> models) throws JSONException {
		JSONArray result = new JSONArray();

		// Order is kept and an empty list gives an empty array. A null list or element throws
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
	public static List<ExtraDataConfigurationModel> fromJsonArray(JSONArray array) throws JSONException {
		List<ExtraDataConfigurationModel> models = new ArrayList<ExtraDataConfigurationModel>();

		// One non-object element aborts the whole conversion with JSONException.
		for (int i = 0; i < array.length(); i++) {
			models.add(new ExtraDataConfigurationModel(array.getJSONObject(i)));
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
		// Only base state is written. Fields added here must be read in the same order in
		// readFromParcel.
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

private String data;

/**
 * Fields here have no initializers. An initializer would run after the super constructor and
 * overwrite any value it set.
 */
private ExtraDataTypeAppEnum dataType;

private List<DataIndexModel> indexes;

}

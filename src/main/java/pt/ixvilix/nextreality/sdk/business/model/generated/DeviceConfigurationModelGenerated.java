package pt.ixvilix.nextreality.sdk.business.model.generated;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.common.base.ModelBase;
import pt.ixvilix.common.helper.JsonHelper;
import pt.ixvilix.nextreality.sdk.business.model.DeviceConfigurationModel;

/**
 * Representation Model of a DeviceConfiguration
 * This class is generated and expected to contain the plain properties of the relative object
 */
public abstract class DeviceConfigurationModelGenerated  extends ModelBase {

/**
 * These key strings are shared by fromJson and toJson, so renaming one changes both the accepted
 * input and the produced output.
 */
protected static final String JSON_DEVICE_ID = "deviceId";
protected static final String JSON_APP_VERSION = "appVersion";
protected static final String JSON_DEVICE_MAKER = "deviceMaker";
protected static final String JSON_DEVICE_MODEL_VERSION = "deviceModelVersion";
protected static final String JSON_MOBILE_OPERATOR = "mobileOperator";
protected static final String JSON_PLATFORM_VERSION = "platformVersion";

	// ____________________________________________________________________________________________________ //
	// ________________________________ Constructor(s) of the class ______________________________________ //
	// __________________________
	// ______________________________________________ //

	/**
	 * Constructor for the class
	 */
	public DeviceConfigurationModelGenerated() {
		super();
	}

	/**
	 * Constructor populating the model with the values of a json object
	 * @param json Object with the json values
	 * @throws JSONException
	 */
	public DeviceConfigurationModelGenerated(JSONObject json) throws JSONException {
		super(json);
	}

	/**
	 * Contructor reading and parsing the parcel
	 * @param in The parcel to get values from
	 */
	public DeviceConfigurationModelGenerated(Parcel in) {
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
		// No defaults are added here, so every field starts null until set or read from JSON.
		super.setDefaultValues();
	}

	// ____________________________________________________________________________________________________ //
	// ___________________________________Getters and Setters________________________________________ //
	// ________________________
	// ______________________________________________ //

	public UUID getDeviceId() {
		return this.deviceId;
	}

	public void setDeviceId(UUID deviceId) {
		this.deviceId = deviceId;
	}
	public String getAppVersion() {
		return this.appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public String getDeviceMaker() {
		return this.deviceMaker;
	}

	public void setDeviceMaker(String deviceMaker) {
		this.deviceMaker = deviceMaker;
	}
	public String getDeviceModelVersion() {
		return this.deviceModelVersion;
	}

	public void setDeviceModelVersion(String deviceModelVersion) {
		this.deviceModelVersion = deviceModelVersion;
	}
	public String getMobileOperator() {
		return this.mobileOperator;
	}

	public void setMobileOperator(String mobileOperator) {
		this.mobileOperator = mobileOperator;
	}
	public String getPlatformVersion() {
		return this.platformVersion;
	}

	public void setPlatformVersion(String platformVersion) {
		this.platformVersion = platformVersion;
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

		// Each field is assigned only when its key is present. Absent keys keep the current value,
		// so repeated calls merge into the model.
		if (JsonHelper.hasKey(json,JSON_DEVICE_ID)) {
			this.setDeviceId(JsonHelper.parseUUID(json,JSON_DEVICE_ID));
		} 

		if (JsonHelper.hasKey(json,JSON_APP_VERSION)) {
			this.setAppVersion(JsonHelper.parseString(json,JSON_APP_VERSION));
		} 

		if (JsonHelper.hasKey(json,JSON_DEVICE_MAKER)) {
			this.setDeviceMaker(JsonHelper.parseString(json,JSON_DEVICE_MAKER));
		} 

		if (JsonHelper.hasKey(json,JSON_DEVICE_MODEL_VERSION)) {
			this.setDeviceModelVersion(JsonHelper.parseString(json,JSON_DEVICE_MODEL_VERSION));
		} 

		if (JsonHelper.hasKey(json,JSON_MOBILE_OPERATOR)) {
			this.setMobileOperator(JsonHelper.parseString(json,JSON_MOBILE_OPERATOR));
		} 

		if (JsonHelper.hasKey(json,JSON_PLATFORM_VERSION)) {
			this.setPlatformVersion(JsonHelper.parseString(json,JSON_PLATFORM_VERSION));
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

		// Unlike the other fields, deviceId is written unconditionally, so its key is always
		// present in the output. What a null id becomes is decided by JsonHelper.format.
		obj.put(JSON_DEVICE_ID, JsonHelper.format(this.deviceId));

		// The string fields are skipped when null, so the output carries only what has been set.
		if (this.appVersion != null) {
			obj.put(JSON_APP_VERSION, JsonHelper.format(this.appVersion));
		}

		if (this.deviceMaker != null) {
			obj.put(JSON_DEVICE_MAKER, JsonHelper.format(this.deviceMaker));
		}

		if (this.deviceModelVersion != null) {
			obj.put(JSON_DEVICE_MODEL_VERSION, JsonHelper.format(this.deviceModelVersion));
		}

		if (this.mobileOperator != null) {
			obj.put(JSON_MOBILE_OPERATOR, JsonHelper.format(this.mobileOperator));
		}

		if (this.platformVersion != null) {
			obj.put(JSON_PLATFORM_VERSION, JsonHelper.format(this.platformVersion));
		}

		return obj;
	}

	/**
	 * Static method to get a JSON Array representation of a list of models
	 * @param models List of DeviceConfiguration object models to get the json value
	 * @return The new JSON Array with all the values
	 * @throws JSONException
	 */
	public static JSONArray toJsonArray(List<DeviceConfigurationModel> models) throws JSONException {
		JSONArray result = new JSONArray();

		// Order is preserved and an empty list gives an empty array. A null list or a null element
		// throws NullPointerException.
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
	public static List<DeviceConfigurationModel> fromJsonArray(JSONArray array) throws JSONException {
		List<DeviceConfigurationModel> models = new ArrayList<DeviceConfigurationModel>();

		// A non-object element makes getJSONObject throw JSONException, which aborts the whole
		// conversion without a partial list.
		for (int i = 0; i < array.length(); i++) {
			models.add(new DeviceConfigurationModel(array.getJSONObject(i)));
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
		// Only base state is written. Fields added here must be read back in readFromParcel in
		// exactly the same order.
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

private UUID deviceId;

/**
 * No field here has an initializer. One would run after the super constructor returns and replace
 * any value already assigned.
 */
private String appVersion;

private String deviceMaker;

private String deviceModelVersion;

private String mobileOperator;

private String platformVersion;

}

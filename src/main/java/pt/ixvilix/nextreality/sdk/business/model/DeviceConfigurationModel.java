/*
 * Lets device configuration travel as JSON or as a Parcel by delegating both forms to
 * DeviceConfigurationModelGenerated. The no-argument constructor leaves every field at the
 * parent's defaults.
 */
package pt.ixvilix.nextreality.sdk.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.sdk.business.model.generated.DeviceConfigurationModelGenerated;

/**
 * Model Device Configuration Model
 */
public class DeviceConfigurationModel extends DeviceConfigurationModelGenerated {
    /**
     * Android finds this field by its exact name. createFromParcel hands the Parcel to the Parcel
     * constructor, which passes it straight to the parent.
     */
    public static final Parcelable.Creator<DeviceConfigurationModel> CREATOR = new Parcelable.Creator<DeviceConfigurationModel>() {
        public DeviceConfigurationModel createFromParcel(Parcel in) {
            return new DeviceConfigurationModel(in);
        }

        public DeviceConfigurationModel[] newArray(int size) {
            return new DeviceConfigurationModel[size];
        }
    };
    public DeviceConfigurationModel() {}

    /**
     * Passes the object straight to the parent and lets any JSONException reach the caller.
     */
    public DeviceConfigurationModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public DeviceConfigurationModel(Parcel parcel) {super(parcel);}
}

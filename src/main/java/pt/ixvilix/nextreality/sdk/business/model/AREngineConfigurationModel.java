/*
 * Wraps AREngineConfigurationModelGenerated so an instance can be built empty, from a JSON object,
 * or from a Parcel. The CREATOR below lets Android rebuild it after it is passed between
 * components.
 */
package pt.ixvilix.nextreality.sdk.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.sdk.business.model.generated.AREngineConfigurationModelGenerated;

/**
 * Model AREngine Configuration Model
 */
public class AREngineConfigurationModel extends AREngineConfigurationModelGenerated {
    /**
     * Android looks up this field by name when unmarshalling, so it must stay public, static and
     * named CREATOR. Each instance it creates goes through the Parcel constructor.
     */
    public static final Parcelable.Creator<AREngineConfigurationModel> CREATOR = new Parcelable.Creator<AREngineConfigurationModel>() {
        public AREngineConfigurationModel createFromParcel(Parcel in) {
            return new AREngineConfigurationModel(in);
        }

        public AREngineConfigurationModel[] newArray(int size) {
            return new AREngineConfigurationModel[size];
        }
    };
    public AREngineConfigurationModel() {}

    /**
     * Any JSONException from the parent constructor propagates unchanged to the caller.
     */
    public AREngineConfigurationModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public AREngineConfigurationModel(Parcel parcel) {super(parcel);}
}

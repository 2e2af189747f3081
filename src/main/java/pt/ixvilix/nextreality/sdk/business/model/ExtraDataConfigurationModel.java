/*
 * Adds empty, JSON and Parcel constructors to ExtraDataConfigurationModelGenerated. The CREATOR
 * field lets Android recreate instances after they cross component boundaries in a Parcel.
 */
package pt.ixvilix.nextreality.sdk.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.sdk.business.model.generated.ExtraDataConfigurationModelGenerated;

/**
 * Model Extra Data Configuration Model
 */
public class ExtraDataConfigurationModel extends ExtraDataConfigurationModelGenerated {
    /**
     * Android resolves this field by name during unmarshalling, so its name and modifiers must not
     * change. Each Parcel becomes a new instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<ExtraDataConfigurationModel> CREATOR = new Parcelable.Creator<ExtraDataConfigurationModel>() {
        public ExtraDataConfigurationModel createFromParcel(Parcel in) {
            return new ExtraDataConfigurationModel(in);
        }

        public ExtraDataConfigurationModel[] newArray(int size) {
            return new ExtraDataConfigurationModel[size];
        }
    };
    public ExtraDataConfigurationModel() {}

    /**
     * Delegates to the parent constructor. A JSONException raised there is not caught here and
     * reaches the caller.
     */
    public ExtraDataConfigurationModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public ExtraDataConfigurationModel(Parcel parcel) {super(parcel);}
}

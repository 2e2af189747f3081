/*
 * Builds experience set models empty, from JSON or from a Parcel, with all field handling left to
 * ExperienceSetModelGenerated. The CREATOR field makes the type usable wherever Android expects a
 * Parcelable.
 */
package pt.ixvilix.nextreality.sdk.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.sdk.business.model.generated.ExperienceSetModelGenerated;

/**
 * Model Experience Set Model
 */
public class ExperienceSetModel extends ExperienceSetModelGenerated {
    /**
     * Kept public, static and named CREATOR so Android can find it. It rebuilds each instance
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<ExperienceSetModel> CREATOR = new Parcelable.Creator<ExperienceSetModel>() {
        public ExperienceSetModel createFromParcel(Parcel in) {
            return new ExperienceSetModel(in);
        }

        public ExperienceSetModel[] newArray(int size) {
            return new ExperienceSetModel[size];
        }
    };
    public ExperienceSetModel() {}

    /**
     * Throws JSONException if the parent constructor fails on the given object.
     */
    public ExperienceSetModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public ExperienceSetModel(Parcel parcel) {super(parcel);}
}

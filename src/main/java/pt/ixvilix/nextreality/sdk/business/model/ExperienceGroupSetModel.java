/*
 * Gives ExperienceGroupSetModelGenerated constructors for an empty instance, a JSON object and a
 * Parcel. The CREATOR field lets the class be sent through Android parcels, such as intent extras.
 */
package pt.ixvilix.nextreality.sdk.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.sdk.business.model.generated.ExperienceGroupSetModelGenerated;

/**
 * Model Experience Group Set Model
 */
public class ExperienceGroupSetModel extends ExperienceGroupSetModelGenerated {
    /**
     * Required by Parcelable under this exact public static name. It returns a new
     * ExperienceGroupSetModel for each Parcel and a null-filled array for newArray.
     */
    public static final Parcelable.Creator<ExperienceGroupSetModel> CREATOR = new Parcelable.Creator<ExperienceGroupSetModel>() {
        public ExperienceGroupSetModel createFromParcel(Parcel in) {
            return new ExperienceGroupSetModel(in);
        }

        public ExperienceGroupSetModel[] newArray(int size) {
            return new ExperienceGroupSetModel[size];
        }
    };

    public ExperienceGroupSetModel() {
    }

    /**
     * Any JSONException from the parent constructor propagates to the caller.
     */
    public ExperienceGroupSetModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    public ExperienceGroupSetModel(Parcel parcel) { super(parcel);}
}

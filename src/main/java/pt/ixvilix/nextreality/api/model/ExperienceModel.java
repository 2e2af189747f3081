/*
 * The concrete experience type: its constructors pass straight to the generated base, and its
 * CREATOR lets Android rebuild an ExperienceModel, not the abstract base, from a Parcel.
 */
package pt.ixvilix.nextreality.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.api.model.generated.ExperienceModelGenerated;

/**
 * Adds no fields. All JSON and parcel handling comes from ExperienceModelGenerated.
 */
public class ExperienceModel extends ExperienceModelGenerated {

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceModel() {}
    /**
     * Any JSONException raised by the base while reading the object reaches the caller unchanged.
     */
    public ExperienceModel(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceModel(final Parcel parcel) { super(parcel); }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    public static final Parcelable.Creator<ExperienceModel> CREATOR = new Parcelable.Creator<ExperienceModel>() {
        @Override
        public ExperienceModel createFromParcel(Parcel parcel) {
            // Delegates to the parcel constructor, so all reading is done by the base class.
            return new ExperienceModel(parcel);
        }

        @Override
        public ExperienceModel[] newArray(int i) {
            // Gives an array of i nulls, which the Parcel then fills with rebuilt models.
            return new ExperienceModel[i];
        }
    };
}

/*
 * Tag model that adds only constructors and the Android Parcelable creator to
 * ExperienceTagModelGenerated, which supplies the fields and the JSON handling.
 */
package pt.ixvilix.nextreality.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.api.model.generated.ExperienceTagModelGenerated;

public class ExperienceTagModel extends ExperienceTagModelGenerated {

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceTagModel() {}
    /**
     * Passes the JSON object to the parent constructor, and any JSONException from there reaches
     * the caller.
     */
    public ExperienceTagModel(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceTagModel(final Parcel parcel) { super(parcel); }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    public static final Parcelable.Creator<ExperienceTagModel> CREATOR = new Parcelable.Creator<ExperienceTagModel>() {
        @Override
        public ExperienceTagModel createFromParcel(Parcel parcel) {
            // Builds the model through the Parcel constructor, so reading follows the parent's
            // write order.
            return new ExperienceTagModel(parcel);
        }

        @Override
        public ExperienceTagModel[] newArray(int i) {
            // Returns an array of i empty slots.
            return new ExperienceTagModel[i];
        }
    };
}

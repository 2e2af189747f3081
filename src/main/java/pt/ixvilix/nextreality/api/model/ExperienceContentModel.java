/*
 * Experience content model that adds only constructors and the Android Parcelable creator to
 * ExperienceContentModelGenerated, and tags itself as a ContentModel.
 */
package pt.ixvilix.nextreality.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.api.helper.ContentModel;
import pt.ixvilix.nextreality.api.model.generated.ExperienceContentModelGenerated;

public class ExperienceContentModel extends ExperienceContentModelGenerated implements ContentModel {

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceContentModel() { }
    /**
     * Forwards the JSON object to the parent constructor and lets its JSONException propagate.
     */
    public ExperienceContentModel(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceContentModel(final Parcel parcel) { super(parcel); }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    public static final Parcelable.Creator<ExperienceContentModel> CREATOR = new Parcelable.Creator<ExperienceContentModel>() {
        @Override
        public ExperienceContentModel createFromParcel(Parcel parcel) {
            // Restores the model via the Parcel constructor, so fields come back in the order the
            // parent classes wrote them.
            return new ExperienceContentModel(parcel);
        }

        @Override
        public ExperienceContentModel[] newArray(int i) {
            // Returns an array of i empty slots.
            return new ExperienceContentModel[i];
        }
    };
}

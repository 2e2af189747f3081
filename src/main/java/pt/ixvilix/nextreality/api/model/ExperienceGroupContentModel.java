/*
 * Group content model that adds only constructors and the Android Parcelable creator to
 * ExperienceGroupContentModelGenerated, and marks itself as a ContentModel.
 */
package pt.ixvilix.nextreality.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.api.helper.ContentModel;
import pt.ixvilix.nextreality.api.model.generated.ExperienceGroupContentModelGenerated;

public class ExperienceGroupContentModel extends ExperienceGroupContentModelGenerated implements ContentModel {

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceGroupContentModel() {}
    /**
     * Forwards the JSON object to the parent constructor, and any JSONException from there reaches
     * the caller.
     */
    public ExperienceGroupContentModel(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceGroupContentModel(final Parcel parcel) { super(parcel); }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    public static final Parcelable.Creator<ExperienceGroupContentModel> CREATOR = new Parcelable.Creator<ExperienceGroupContentModel>() {
        @Override
        public ExperienceGroupContentModel createFromParcel(Parcel parcel) {
            // Restores the model via the Parcel constructor, so the read order is the one the
            // parent classes used when writing.
            return new ExperienceGroupContentModel(parcel);
        }

        @Override
        public ExperienceGroupContentModel[] newArray(int i) {
            // Returns an array of i empty slots for Android to fill.
            return new ExperienceGroupContentModel[i];
        }
    };
}

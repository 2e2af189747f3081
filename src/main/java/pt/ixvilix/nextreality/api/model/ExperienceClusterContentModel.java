/*
 * Cluster content model that adds only constructors and the Android Parcelable creator to
 * ExperienceClusterContentModelGenerated, which holds the fields and the JSON conversion. It also
 * marks the model as a ContentModel.
 */
package pt.ixvilix.nextreality.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.api.helper.ContentModel;
import pt.ixvilix.nextreality.api.model.generated.ExperienceClusterContentModelGenerated;

public class ExperienceClusterContentModel extends ExperienceClusterContentModelGenerated implements ContentModel {

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceClusterContentModel() { }
    /**
     * Passes the JSON object straight up to the parent constructor, so any JSONException raised
     * there reaches the caller unchanged.
     */
    public ExperienceClusterContentModel(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceClusterContentModel(final Parcel parcel) { super(parcel); }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    public static final Parcelable.Creator<ExperienceClusterContentModel> CREATOR = new Parcelable.Creator<ExperienceClusterContentModel>() {
        @Override
        public ExperienceClusterContentModel createFromParcel(Parcel parcel) {
            // Rebuilds a model through the Parcel constructor, so fields are read in whatever
            // order the parent classes wrote them.
            return new ExperienceClusterContentModel(parcel);
        }

        @Override
        public ExperienceClusterContentModel[] newArray(int i) {
            // Returns an array of i empty slots for Android to fill.
            return new ExperienceClusterContentModel[i];
        }
    };
}

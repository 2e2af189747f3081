/*
 * Cluster model that adds only constructors and the Android Parcelable creator to
 * ExperienceClusterModelGenerated; all fields and the JSON handling come from that parent.
 */
package pt.ixvilix.nextreality.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.api.model.generated.ExperienceClusterModelGenerated;

public class ExperienceClusterModel extends ExperienceClusterModelGenerated {

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceClusterModel() {}
    /**
     * Hands the JSON object to the parent constructor, and any JSONException from there
     * propagates.
     */
    public ExperienceClusterModel(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceClusterModel(final Parcel parcel) { super(parcel); }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    public static final Parcelable.Creator<ExperienceClusterModel> CREATOR = new Parcelable.Creator<ExperienceClusterModel>() {
        @Override
        public ExperienceClusterModel createFromParcel(Parcel parcel) {
            // Builds the instance through the Parcel constructor, so reading follows the parent's
            // write order.
            return new ExperienceClusterModel(parcel);
        }

        @Override
        public ExperienceClusterModel[] newArray(int i) {
            // Returns an array of i empty slots.
            return new ExperienceClusterModel[i];
        }
    };
}

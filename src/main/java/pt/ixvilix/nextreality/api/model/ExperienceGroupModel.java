/*
 * Group model that gives ExperienceGroupModelGenerated equality by id and adds the Android
 * Parcelable creator. Two group models with the same id are equal whatever their other fields
 * hold. hashCode is built from that same id, so hash-based sets and maps treat equal models as the
 * same key.
 */
package pt.ixvilix.nextreality.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import pt.ixvilix.nextreality.api.model.generated.ExperienceGroupModelGenerated;

public class ExperienceGroupModel extends ExperienceGroupModelGenerated {

    /* Constructors --------------------------------------------------------------------------------------------------- */

    public ExperienceGroupModel() {}
    public ExperienceGroupModel(final JSONObject obj) throws JSONException { super(obj); }
    public ExperienceGroupModel(final Parcel parcel) { super(parcel); }

    /* Override ------------------------------------------------------------------------------------------------------- */

    @Override
    public boolean equals(final Object obj) {
        // Starts false, so a null argument or one of another type returns false.
        boolean result = false;

        if (obj != null) {
            // The same reference returns true at once. Otherwise any ExperienceGroupModel,
            // subclasses included, matches when its id equals this one's.
            if (obj == this)
                result = true;
            else if (obj instanceof ExperienceGroupModel)
                result = getId() == ((ExperienceGroupModel) obj).getId();
        }

        return result;
    }

    /**
     * XORs the id's high 32 bits into its low 32 and narrows the result to int. For id 5 the high
     * half is 0, so the hash is 5.
     */
    @Override
    public int hashCode() {
        // Equal models share their id, so they hash alike.
        return (int) (getId() ^ (getId() >>> 32));
    }

    /* Parcelable ----------------------------------------------------------------------------------------------------- */

    public static final Parcelable.Creator<ExperienceGroupModel> CREATOR = new Parcelable.Creator<ExperienceGroupModel>() {
        @Override
        public ExperienceGroupModel createFromParcel(Parcel parcel) {
            return new ExperienceGroupModel(parcel);
        }

        @Override
        public ExperienceGroupModel[] newArray(int i) {
            return new ExperienceGroupModel[i];
        }
    };
}

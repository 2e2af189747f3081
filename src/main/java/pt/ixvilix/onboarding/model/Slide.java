/*
 * A Parcelable record of one onboarding slide: title, description, and nullable image, background
 * and colour resource ids. Text comes either directly as strings or from string resource ids
 * resolved through the Context when the slide is built. Only the five content fields are written
 * to a Parcel; the Context is not, so an unparcelled slide has a null mContext.
 */
package pt.ixvilix.onboarding.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import pt.ixvilix.app.helper.ResourceHelper;

public class Slide implements Parcelable {
    // region Attributes

    private Context mContext;
    private String title;
    private String description;
    /**
     * Boxed Integer, so null can mean "not set"; callers that unbox a null will throw.
     */
    private Integer imageResource;
    private Integer backgroundResource;
    private Integer backgroundColor;

    // endregion

    // region Getters and Setters

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getBackgroundResource() {
        return backgroundResource;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Integer getImageResource() {
        return imageResource;
    }

    // endregion

    // region Constructors

    public Slide(Context context, String title, String description, Integer imageResource, Integer backgroundResource, Integer backgroundColor) {
        this.mContext = context;
        this.title = title;
        this.description = description;
        this.imageResource = imageResource;
        this.backgroundResource = backgroundResource;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Resolves both resource ids to text once, here, so later getters never need the Context.
     */
    public Slide(Context context, Integer title, Integer description, Integer imageResource, Integer backgroundResource, Integer backgroundColor) {
        this.mContext = context;
        this.title = ResourceHelper.getText(mContext, title);
        this.description = ResourceHelper.getText(mContext, description);
        this.imageResource = imageResource;
        this.backgroundResource = backgroundResource;
        this.backgroundColor = backgroundColor;
    }

    // endregion

    // region Parcelable Implementation

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Colour is written before resource, which is not the field order; the Parcel constructor
     * reads in this same order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // writeValue keeps a null Integer null across the Parcel, unlike writeInt.
        dest.writeValue(this.imageResource);
        dest.writeValue(this.backgroundColor);
        dest.writeValue(this.backgroundResource);
    }

    protected Slide(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.imageResource = (Integer) in.readValue(Integer.class.getClassLoader());
        this.backgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        this.backgroundResource = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Slide> CREATOR = new Parcelable.Creator<Slide>() {
        @Override
        public Slide createFromParcel(Parcel source) {
            return new Slide(source);
        }

        @Override
        public Slide[] newArray(int size) {
            return new Slide[size];
        }
    };

    // endregion
}

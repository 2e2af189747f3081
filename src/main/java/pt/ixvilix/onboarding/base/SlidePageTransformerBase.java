/*
 * A do-nothing page transformer that holds no state, so it can travel inside a Parcel or Bundle;
 * subclasses override transformPage to animate pages.
 */
package pt.ixvilix.onboarding.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

public class SlidePageTransformerBase implements ViewPager.PageTransformer, Parcelable {
    // region Public Methods

    @Override
    public void transformPage(View page, float position) {
        // Do nothing
    }

    // endregion

    // region Parcelable Implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public SlidePageTransformerBase() {
    }

    protected SlidePageTransformerBase(Parcel in) {
    }

    /**
     * writeToParcel writes nothing and the Parcel constructor reads nothing, so they stay in step;
     * createFromParcel always builds a plain base instance, never a subclass.
     */
    public static final Parcelable.Creator<SlidePageTransformerBase> CREATOR = new Parcelable.Creator<SlidePageTransformerBase>() {
        @Override
        public SlidePageTransformerBase createFromParcel(Parcel source) {
            return new SlidePageTransformerBase(source);
        }

        @Override
        public SlidePageTransformerBase[] newArray(int size) {
            return new SlidePageTransformerBase[size];
        }
    };

    // endregion
}

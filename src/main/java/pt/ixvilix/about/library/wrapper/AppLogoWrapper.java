/*
 * Pairs a Drawable with a View.OnClickListener and returns both through getters; neither is
 * checked for null, so either may be absent.
 */
package pt.ixvilix.about.library.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;

public class AppLogoWrapper {

    Drawable drawable;
    View.OnClickListener onClickListener;

    public AppLogoWrapper(Drawable drawable, View.OnClickListener onClickListener) {
        this.drawable = drawable;
        this.onClickListener = onClickListener;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

}

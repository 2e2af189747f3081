package pt.ixvilix.app.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Reads strings, colors and drawables from resource ids.
 */
public class ResourceHelper {

    /**
     * A null id gives null. Styled text comes back as a plain String.
     */
    public static String getText(Context context, Integer resId) {
        return resId != null ? context.getString(resId) : null;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}

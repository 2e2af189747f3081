package pt.ixvilix.app.helper;

import android.content.Context;
import android.graphics.Typeface;

public class AssetsHelper {

    /**
     * Loads a font from the assets folder, e.g. "fonts/x.ttf".
     */
    public static Typeface getTypeFace(Context context, String assetPath) {
        return Typeface.createFromAsset(context.getAssets(), assetPath);
    }
}

package pt.ixvilix.app.helper;

import android.content.Context;

public class DimensionHelper {

    /**
     * Pixels to density-independent pixels. The result is rounded up when roundUp is true, and
     * truncated otherwise.
     */
    public static int pxToDp(Context context, int px, boolean roundUp) {
        float dp = px / context.getResources().getDisplayMetrics().density;
        return roundUp ? (int) Math.ceil(dp) : (int) dp;
    }
}

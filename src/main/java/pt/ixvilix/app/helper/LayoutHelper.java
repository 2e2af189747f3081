/*
 * Inflates a layout resource into a View that is not attached to any parent. When only a Context
 * is given, the LayoutInflater comes from the system service.
 */
package pt.ixvilix.app.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutHelper {

    public static View inflateView(Context context, int layoutResxId) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflateView(inflater, layoutResxId);
    }

    public static View inflateView(LayoutInflater inflater, int layoutResxId) {
        // With a null root and attach set to false, the inflated root is returned detached, and
        // the caller must add it to a hierarchy.
        return inflater.inflate(layoutResxId, null, false);
    }
}

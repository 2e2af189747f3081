/*
 * Finds a pictures directory on external storage, either the shared public one or the app-specific
 * one, and turns a File into a file-scheme URI string.
 */
package pt.ixvilix.app.helper;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class PathHelper {

    public static File getPictureFolder(final Context context, boolean publicFolder) {
        final File result;

        if (publicFolder) {
            result = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        } else {
            result = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }

        return result;
    }

	public static String getFileActionViewPath(final File file) {
        return Uri.fromFile(file).toString();
    }
}

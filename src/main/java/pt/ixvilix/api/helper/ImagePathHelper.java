/*
 * Builds image paths by inserting a size folder such as 720p/ or thumbnail/ between a path's
 * directory part and its file name. Every fixed-size getter hands its folder to getResImagePath,
 * which splits the path with getPathArray and passes the directory through getCorrectPath.
 * getOptimalImagePath picks the folder from the screen's smaller side. That size is measured by
 * getScreenSize once and kept in a static field for all later calls.
 */
package pt.ixvilix.api.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.WindowManager;

public class ImagePathHelper {

    private static final int SIZE_1080P_LOWER_THRESHOLD = 1080;
    private static final int SIZE_720P_LOWER_THRESHOLD = 900;
    private static final int SIZE_480P_LOWER_THRESHOLD = 600;
    private static final int SIZE_240P_LOWER_THRESHOLD = 360;

    private static final String IMAGES_1080P = "1080p/";
    private static final String IMAGES_720P = "720p/";
    private static final String IMAGES_480P = "480p/";
    private static final String IMAGES_240P = "240p/";
    private static final String IMAGES_100P = "100p/";
    private static final String IMAGES_THUMBNAIL = "thumbnail/";

    /**
     * Null until the first getScreenSize call; after that it is returned as is, whatever Context a
     * caller passes.
     */
    private static Point screenSize = null;


    public static String get1080pImagePath(String imagePath) {
        return getResImagePath(imagePath, IMAGES_1080P);
    }

    public static String get720pImagePath(String imagePath) {
        return getResImagePath(imagePath, IMAGES_720P);
    }

    public static String get480pImagePath(String imagePath) {
        return getResImagePath(imagePath, IMAGES_480P);
    }

    public static String get240pImagePath(String imagePath) {
        return getResImagePath(imagePath, IMAGES_240P);
    }

    public static String get100pImagePath(String imagePath) {
        return getResImagePath(imagePath, IMAGES_100P);
    }

    public static String getThumbnailImagePath(String imagePath) {
        return getResImagePath(imagePath, IMAGES_THUMBNAIL);
    }

    public static String getOptimalImagePath(Context context, String imagePath) {
        getPathArray(imagePath);

        Point screen = getScreenSize(context);
        String result;

        // Taking the smaller side gives the same folder in portrait and landscape: 1280x720 and
        // 720x1280 both yield 720.
        int smallestDimension = Math.min(screen.x, screen.y);
        // Bounds are tested from the smallest up, so the first match wins: 320 gives 240p, 480
        // gives 480p, 720 gives 720p, and 900 or more gives 1080p.
        if (smallestDimension < SIZE_240P_LOWER_THRESHOLD)
            result = get240pImagePath(imagePath);
        else if (smallestDimension < SIZE_480P_LOWER_THRESHOLD)
            result = get480pImagePath(imagePath);
        else if (smallestDimension < SIZE_720P_LOWER_THRESHOLD)
            result = get720pImagePath(imagePath);
        else
            result = get1080pImagePath(imagePath);

        return result;
    }

    /**
     * Splits at the last slash and keeps the slash on the directory, so images/cars/a.jpg gives
     * images/cars/ and a.jpg. Without a slash lastIndexOf is -1, so the directory is empty. Null
     * or empty input yields null.
     */
    private static String[] getPathArray(String imagePath) {
        String[] pathArray = null;

        if (imagePath != null && !imagePath.isEmpty()) {
            pathArray = new String[]{
                    imagePath.substring(0, imagePath.lastIndexOf("/") + 1), // basePath
                    imagePath.substring(imagePath.lastIndexOf("/") + 1)}; //filename
        }
        return pathArray;
    }

    /**
     * Null when imagePath is null or empty. Otherwise it joins directory, folder and name, so
     * images/cars/a.jpg with 720p/ gives images/cars/720p/a.jpg, and a bare a.jpg gives
     * 720p/a.jpg.
     */
    @Nullable
    private static String getResImagePath(String imagePath, String imageSize) {
        String result = null;

        String[] pathArray = getPathArray(imagePath);
        if (pathArray != null && pathArray.length > 0) {
            result = getCorrectPath(pathArray[0]) + imageSize + pathArray[1];
        }
        return result;
    }

    private static String getCorrectPath(String path) {
        // Adds a trailing slash only when one is missing, so "a" becomes "a/" and "a/" stays as it
        // is. The empty base of a bare file name stays empty.
        if (!path.isEmpty() && !String.valueOf(path.charAt(path.length() - 1)).equalsIgnoreCase("/"))
            path += "/";

        return path;
    }

    /**
     * Display.getSize is reached only from HONEYCOMB_MR2 up, hence the NewApi suppression; older
     * platforms read the display's width and height getters instead.
     */
    @SuppressLint("NewApi")
    public static Point getScreenSize(Context context) {
        if (screenSize == null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
                Point size = new Point();
                display.getSize(size);
                screenSize = size;
            } else {
                screenSize = new Point(display.getWidth(), display.getHeight());
            }
        }
        return screenSize;
    }

    /**
     * Returns a folder name only, not a path: small and normal map to 480p/, large to 720p/,
     * xlarge to 1080p/, and any other value, including undefined, to 720p/.
     */
    public static String getScreenLayoutSize(Context context) {
        String result;
        switch (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                result = IMAGES_480P;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                result = IMAGES_480P;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                result = IMAGES_720P;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                result = IMAGES_1080P;
                break;
            default:
                result = IMAGES_720P;
                break;
        }
        return result;
    }

    /**
     * A null resource id gives null; otherwise the resource text is cast to String.
     */
    private static String getResText(Context context, Integer textResx) {
        String result = null;

        if (textResx != null)
            result = (String) context.getResources().getText(textResx);

        return result;
    }
}

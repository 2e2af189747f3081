package pt.ixvilix.nextreality;

/**
 * Automatic generated class.
 * <p/>
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.edubox.arplayer";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "ar_player";
    public static final int VERSION_CODE = 15;
    public static final String VERSION_NAME = "3.0.15";
    // Fields from product flavor: ar_player
    public static final String FLAVOR_NAME = "ARPLAYER";
}

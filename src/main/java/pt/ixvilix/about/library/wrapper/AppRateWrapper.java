package pt.ixvilix.about.library.wrapper;

/**
 * Holds the package name to rate with an icon colour that may be null.
 */
public class AppRateWrapper {

    String packageName;
    Integer color;

    public AppRateWrapper(String packageName, Integer color) {
        this.packageName = packageName;
        this.color = color;
    }

    public String getPackageName() {
        return packageName;
    }

    public Integer getColor() {
        return color;
    }
}

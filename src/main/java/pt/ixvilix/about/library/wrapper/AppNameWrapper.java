/*
 * Holds an app name and a text colour, both returned unchanged; the colour is a boxed Integer, so
 * null is accepted.
 */
package pt.ixvilix.about.library.wrapper;

public class AppNameWrapper {

    String appName;
    Integer color;

    public AppNameWrapper(String appName, Integer textColor) {
        this.appName = appName;
        this.color = textColor;
    }

    public String getAppName() {
        return appName;
    }

    public Integer getColor() {
        return color;
    }

}

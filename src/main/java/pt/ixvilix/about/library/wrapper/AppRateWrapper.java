package pt.ixvilix.about.library.wrapper;

/**
 * Holds the rating url with an icon colour that may be null.
 */
public class AppRateWrapper {

    String url;
    Integer color;

    public AppRateWrapper(String url, Integer color) {
        this.url = url;
        this.color = color;
    }

    public String getUrl() {
        return url;
    }

    public Integer getColor() {
        return color;
    }
}

/*
 * Holds a text string and its text colour, stored as given and read back through the two getters.
 */
package pt.ixvilix.about.library.wrapper;

public class AppRightsWrapper {

    String text;
    Integer color;

    public AppRightsWrapper(String text, Integer textColor) {
        this.text = text;
        this.color = textColor;
    }

    public String getText() {
        return text;
    }

    public Integer getColor() {
        return color;
    }

}

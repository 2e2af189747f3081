/*
 * Holds a text string with a text colour, both stored as passed and returned unchanged by the
 * getters.
 */
package pt.ixvilix.about.library.wrapper;

public class AppVersionWrapper {

    String text;
    Integer color;

    public AppVersionWrapper(String text, Integer textColor) {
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

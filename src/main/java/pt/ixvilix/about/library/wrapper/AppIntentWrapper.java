/*
 * Holds an Android Intent with its label text and an icon colour, returned unchanged by getters;
 * the colour is a boxed Integer, so it may be null.
 */
package pt.ixvilix.about.library.wrapper;

import android.content.Intent;

public class AppIntentWrapper {

    Intent intent;
    String text;
    Integer color;

    public AppIntentWrapper(Intent intent, String text, Integer iconColor) {
        this.intent = intent;
        this.text = text;
        this.color = iconColor;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getText() {
        return text;
    }

    public Integer getColor() {
        return color;
    }

}

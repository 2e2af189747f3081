/*
 * Holds values shared across the app: content tags, the display-mode preference key with its grid
 * and list values used by the adapters, and a prompt preference key.
 */
package pt.ixvilix.nextreality;

/**
 * Constants class for App.
 */
public class Constants {

    // Next Reality API Key
    public static final String NEXT_REALITY_API_KEY = "YOUR_NEXT_REALITY_API_KEY";
    public static final String CONTENT_EXPERIENCE_MARKER = "#ExperienceMarker";
    public static final String CONTENT_ITEM_LIST_IMAGE = "#ItemListImage";

    // MainFragment DisplayMode value
    public static final int DISPLAY_DEFAULT_MODE = 0;
    /**
     * DISPLAY_DEFAULT_MODE shares this 0, so an unset display mode shows the grid; the list value
     * must stay distinct because adapters key view holder builders by it.
     */
    public static final int DISPLAY_AS_GRID = 0;
    public static final int DISPLAY_AS_LIST = 1;
    public static final String DISPLAY_MODE_KEY = "display_mode";

    public static final String PREF_SHOW_PDF_TARGET_PROMPT = "pref.show.pdf.target.prompt";
}

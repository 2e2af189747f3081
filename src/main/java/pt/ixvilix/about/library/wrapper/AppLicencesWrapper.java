/*
 * Holds an array of LicenseElement entries together with a dialog theme and an icon colour, and
 * hands each back through its getter exactly as given.
 */
package pt.ixvilix.about.library.wrapper;

import pt.ixvilix.about.library.model.LicenseElement;

public class AppLicencesWrapper {

    LicenseElement[] licences;
    Integer dialogTheme;
    Integer color;

    public AppLicencesWrapper(LicenseElement[] licences, Integer dialogTheme, Integer iconColor) {
        // The array is kept by reference, not copied, so later changes the caller makes to its
        // elements show through getLicences.
        this.licences = licences;
        this.dialogTheme = dialogTheme;
        this.color = iconColor;
    }


    public LicenseElement[] getLicences() {
        return licences;
    }

    public Integer getDialogTheme() {
        return dialogTheme;
    }

    public Integer getColor() {
        return color;
    }


}

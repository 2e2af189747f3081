package pt.ixvilix.onboarding.helper;

import android.content.Context;

import pt.ixvilix.common.helper.PreferencesHelper;

/**
 * The flag defaults to false until saveOnboardPreference runs, and nothing here resets it.
 * Renaming the key makes earlier saved values unreachable.
 */
public class OnboardingHelper {
    // region Attributes

    private static final String PREF_ALREADY_ONBOARD = "pref.already.onboard";

    // endregion

    // region Public Methods

    /**
     * Verify if the demo show has already been executed
     *
     * @param context program context
     * @return true for yes, false for no
     */
    public static boolean isOnboard(Context context) {
        return PreferencesHelper.getPreferences(context, PREF_ALREADY_ONBOARD, false);
    }

    /**
     * Save demo show is already executed
     *
     * @param context   program context
     */
    public static void saveOnboardPreference(Context context) {
        PreferencesHelper.setPreferences(context, PREF_ALREADY_ONBOARD, true);
    }

    // endregion
}

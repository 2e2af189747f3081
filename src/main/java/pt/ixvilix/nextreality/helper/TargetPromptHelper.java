/*
 * Shows a one-time tap target tutorial, using TapTargetView, that circles a given view and
 * explains how to add an experience. A preference flag, true by default, gates the prompt and is
 * cleared right after the first display, so every later call does nothing. The helper is a
 * singleton created through a holder class.
 */
package pt.ixvilix.nextreality.helper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.PreferencesHelper;
import pt.ixvilix.nextreality.Constants;
import pt.ixvilix.nextreality.R;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class TargetPromptHelper {

    private MaterialTapTargetPrompt materialTapTargetPrompt;

    /**
     * Singleton instance of targetprompthelper
     */
    public static TargetPromptHelper getInstance() {
        return InstanceHolder.targetPromptHelper;
    }

    /**
     * We use an instance holder, so that we can create the singleton in a thread safe & lazy way
     */
    private static class InstanceHolder {
        static TargetPromptHelper targetPromptHelper = new TargetPromptHelper();
    }


    /**
     * When the user taps the target, finishes the prompt held in materialTapTargetPrompt, if one
     * is set.
     */
    private MaterialTapTargetPrompt.OnHidePromptListener onHidePromptListener = new MaterialTapTargetPrompt.OnHidePromptListener() {
        @Override
        public void onHidePrompt(MotionEvent event, boolean tappedTarget) {
            if (tappedTarget && materialTapTargetPrompt != null) {
                materialTapTargetPrompt.finish();
            }
        }

        @Override
        public void onHidePromptComplete() {
        }
    };


    public void showFloatingActionButtonPrompt(final Activity activity, final View view) {

        // Defaults to true, so the prompt shows when the key has never been written.
        boolean shouldShowFabTargetPrompt = PreferencesHelper.getPreferences(activity, Constants.PREF_SHOW_PDF_TARGET_PROMPT, true);

        if (shouldShowFabTargetPrompt) {

            // Colors are passed as resource ids; text sizes are in sp and the target radius is in
            // dp. The flag is cleared as soon as showFor returns, whether or not the user ever
            // interacts with the prompt.
            TapTargetView.showFor(activity,
                    TapTarget.forView(view, ResourceHelper.getText(activity,R.string.title_add_experience), ResourceHelper.getText(activity, R.string.description_add_experience))
                            .outerCircleColor(R.color.colorAccent)
                            .targetCircleColor(R.color.material_white)
                            .titleTextSize(25)
                            .titleTextColor(R.color.material_white)
                            .descriptionTextSize(15)
                            .descriptionTextColor(R.color.material_white)
                            .textColor(R.color.material_white)
                            .drawShadow(false)
                            .cancelable(true)
                            .targetRadius(60));

            //show the prompt only once
            PreferencesHelper.setPreferences(activity, Constants.PREF_SHOW_PDF_TARGET_PROMPT, false);

        }
    }
}

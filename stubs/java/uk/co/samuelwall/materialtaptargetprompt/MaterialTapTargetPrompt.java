// Stand-in for MaterialTapTargetPrompt (uk.co.samuelwall material-tap-target-prompt 1.x), whose
// OnHidePromptListener the served 2.x no longer has. Only the members the app calls are here.
package uk.co.samuelwall.materialtaptargetprompt;

import android.view.MotionEvent;

/**
 * A tap target prompt. Nothing in the app creates or shows one, so there is never anything on
 * screen to remove.
 */
public class MaterialTapTargetPrompt {

    /**
     * Callbacks of a prompt being hidden.
     */
    public interface OnHidePromptListener {

        void onHidePrompt(MotionEvent event, boolean tappedTarget);

        void onHidePromptComplete();
    }

    /**
     * Removes the prompt; it does nothing here, as no prompt is ever shown.
     */
    public void finish() {
    }
}

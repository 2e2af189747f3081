package pt.ixvilix.nextreality.sdk;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import pt.ixvilix.nextreality.sdk.business.model.SetupModel;
import pt.ixvilix.nextreality.sdk.helper.NextRealityHelperBase;

/**
 * The SDK's AR screen: it shows the Unity player. On create it joins the helper that launched it
 * to this screen and to Unity's callbacks, so that Unity's Started makes the helper send the
 * setup, and Ended or BackToNative make it close this screen.
 */
public class NextRealityActivity extends Activity {

    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);

        // The helper is the one set by NextRealityHelperBase.initialize, in this same process.
        NextRealityHelperBase nextRealityHelper = SetupModel.getNextRealityHelper();
        nextRealityHelper.setNextRealityActivity(this);
        AndroidComm.instance().SetListener(nextRealityHelper);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    /**
     * Stops the player. The helper can launch again, and it sends the setup at the next Started.
     */
    public void quitUnity() {
        mUnityPlayer.quit();
        SetupModel.getNextRealityHelper().isUnityRunning = false;
    }
}

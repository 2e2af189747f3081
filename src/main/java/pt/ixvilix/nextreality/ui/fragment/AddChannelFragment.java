/*
 * Lets the user enter an experience code, request it, and on success launch the first AR group
 * found in the returned contents. A click on the login button tracks an analytics event, sends the
 * lookup through the generated base and shows a progress circle. The answer arrives as an
 * experience event, whose result and experience are stored before the circle plays its result
 * animation. The circle's animation listener then drives the state: its start marks a request in
 * flight, and its end clears that mark, shows the error hint on failure and launches the channel
 * on success. While resumed the status bar uses the accent color, and it turns transparent on
 * pause.
 */
package pt.ixvilix.nextreality.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.beltavex.FillProgressCircle;
import com.github.beltavex.listeners.FabAnimationListener;

import java.util.List;

import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.api.helper.ContentModelHelper;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.event.OnExperienceEvent;
import pt.ixvilix.nextreality.helper.AnalyticsHelper;
import pt.ixvilix.nextreality.helper.NextRealityHelper;
import pt.ixvilix.nextreality.ui.fragment.generated.AddChannelFragmentGenerated;

public class AddChannelFragment extends AddChannelFragmentGenerated {
    public static final String TAG = "AddChannelFragment";

    private Toolbar mToolbar;
    private TextInputEditText editTextExperienceCode;
    private ImageButton imageButtonLogin;
    private TextView textViewErrorHint;
    private FillProgressCircle fabProgressCircle;
    /**
     * Starts true, so no failure is assumed before a result arrives. It is written by the
     * experience event and read when the result animation ends.
     */
    private boolean experienceIsValid = true;
    /**
     * Blocks repeat taps. It is set and cleared only by the animation listener's start and end
     * callbacks, not by the click itself.
     */
    private boolean isRequesting = false;
    private ExperienceGroupModel currentExperience;

    public static AddChannelFragment newInstance() {
        AddChannelFragment fragment = new AddChannelFragment();
        return fragment;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // Views are looked up through getView(), so setup must run after the fragment's view
        // exists.
        mToolbar = (Toolbar) getView().findViewById(R.id.toolbar);
        editTextExperienceCode = (TextInputEditText) getView().findViewById(R.id.editText_experience_code);
        imageButtonLogin = (ImageButton) getView().findViewById(R.id.login_button);
        textViewErrorHint = (TextView) getView().findViewById(R.id.textView_error_hint);
        fabProgressCircle = (FillProgressCircle) getView().findViewById(R.id.fabProgressCircle);
        setUpFabProgressCircle();
        setUpToolbar();
        imageButtonLogin.setOnClickListener(onClickListener);
    }

    private void setUpFabProgressCircle() {
        fabProgressCircle.setOnFabAnimationListener(fabAnimationListener);
    }

    private void setUpToolbar() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        mToolbar.setNavigationOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAppCompatActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        changeStatusBarColor(ResourceHelper.getColor(getActivity(), R.color.colorAccent));
    }

    private void changeStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeStatusBarColor(ResourceHelper.getColor(getActivity(), android.R.color.transparent));
    }

    /**
     * Stores the outcome before starting the result animation, because the animation's end
     * callback reads experienceIsValid and currentExperience to choose between the error hint and
     * the launch.
     */
    @Override
    public void HandleOnExperienceEvent(OnExperienceEvent event) {
        experienceIsValid = event.getResult();
        currentExperience = event.getExperience();
        fabProgressCircle.setResult(experienceIsValid);
        fabProgressCircle.startResultAnimation();
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.login_button:
                    // A tap while a request is marked in flight does nothing, not even hiding the
                    // keyboard.
                    if (!isRequesting) {
                        String experienceCode = editTextExperienceCode.getText().toString();
                        // Only a non-empty code is sent. An empty one shows the required-field
                        // message instead, and the next animation start replaces that text with
                        // the invalid-code message.
                        if (!StringHelper.isEmpty(experienceCode)) {
                            trackEvent(TAG, AnalyticsHelper.UI_CATEGORY, AnalyticsHelper.EXPERIENCE_ACTIVATED, experienceCode);
                            sendGetExperienceAction(experienceCode);
                            fabProgressCircle.show();
                        } else {
                            textViewErrorHint.setText(getText(R.string.error_field_required));
                            textViewErrorHint.setVisibility(View.VISIBLE);
                        }
                        // Hide soft keyboard
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden for both sent and empty input, and a null token
                        // is passed when nothing has focus.
                        inputManager.hideSoftInputFromWindow(
                                getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    break;
            }
        }
    };

    private FabAnimationListener fabAnimationListener = new FabAnimationListener() {
        @Override
        public void onFabAnimationStart() {
            isRequesting = true;
            // The button background is cleared while the animation runs, and the end callback
            // restores the green drawable.
            imageButtonLogin.setBackgroundResource(0);
            textViewErrorHint.setVisibility(View.INVISIBLE);
            // The hint is hidden but preloaded with the invalid-code text, so the end callback
            // only has to toggle its visibility.
            textViewErrorHint.setText(getText(R.string.error_invalid_experience_code));
        }

        @Override
        public void onFabAnimationEnd() {
            isRequesting = false;
            imageButtonLogin.setBackgroundDrawable(ResourceHelper.getDrawable(getActivity(), R.drawable.fab_green));
            // The hint becomes visible only when the last stored result was invalid.
            textViewErrorHint.setVisibility(experienceIsValid ? View.INVISIBLE : View.VISIBLE);
            // The launch needs both a valid result and an experience. The channel is the first id
            // from getAllArGroupIds, so ids [7, 9] launch channel 7, and a null or empty list
            // launches nothing.
            if (experienceIsValid && currentExperience != null) {
                List<Long> arGroupList = ContentModelHelper.getAllArGroupIds(currentExperience.getContents());
                if (arGroupList != null && !arGroupList.isEmpty()) {
                    Long channelId = arGroupList.get(0);
                    NextRealityHelper.getInstance().setupAndLaunch(getActivity(), channelId);
                }
            }
        }
    };

    AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();
    protected void trackEvent(String screen, String category, String action, String label) {
        // The screen name is appended to the label, so code ABC entered here is sent with the
        // label ABCAddChannelFragment.
        analyticsHelper.sendEvent(screen, category, action, label + screen);
    }

}

/*
 * Builds an about screen entirely in code. onCreateView assembles an onboarding intent, a feedback
 * email intent and four open-source license entries, then hands them to a fluent AboutPage builder
 * whose created view becomes the fragment's view. While the fragment is resumed the status bar
 * takes the primary dark color, and on pause it is set to transparent, so the two callbacks stay
 * paired. The setup hook stays empty because all view work happens in onCreateView.
 */
package pt.ixvilix.nextreality.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.text.MessageFormat;
import java.util.Calendar;

import pt.ixvilix.about.library.model.LicenseElement;
import pt.ixvilix.about.library.view.AboutPage;
import pt.ixvilix.app.helper.AppHelper;
import pt.ixvilix.app.helper.IntentHelper;
import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.ui.fragment.generated.AboutFragmentGenerated;
import pt.ixvilix.onboarding.activity.OnBoardingActivity;

public class AboutFragment extends AboutFragmentGenerated {
    public static final String TAG = "AboutFragment";

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The help intent opens onboarding with the accent color, a background image and four page
        // layouts in the order listed; the null argument is passed through as is.
        Intent intentTips = OnBoardingActivity.createInstance(getActivity(),
                R.color.colorAccent,
                R.drawable.img_onboarding_background,
                null,
                new int[]{R.layout.fragment_onboarding_1, R.layout.fragment_onboarding_2, R.layout.fragment_onboarding_3, R.layout.fragment_onboarding_4}
        );
        // The email intent is built from the email_feedback string with the app name followed by "
        // feedback", and the last two arguments are empty strings.
        Intent intentEmail = IntentHelper.createEmail(
                getActivity(),
                ResourceHelper.getText(getActivity(), R.string.email_feedback),
                ResourceHelper.getText(getActivity(), R.string.app_name) + " feedback",
                "",
                ""
        );
        LicenseElement licenseOKHttp = new LicenseElement(
                "OKHttp",
                "Copyright 2016 Square, Inc.",
                "Apache License v2.0",
                ResourceHelper.getText(getActivity(), R.string.url_apache_v2_licence)
        );
        LicenseElement licenseEventBus = new LicenseElement(
                "EventBus",
                "Copyright 2015 greenrobot",
                "Apache License v2.0",
                ResourceHelper.getText(getActivity(), R.string.url_apache_v2_licence)
        );
        LicenseElement licenseGlide = new LicenseElement(
                "Glide",
                "Copyright 2015 Sam Judd",
                "BSD, part MIT and Apache v2.0",
                ResourceHelper.getText(getActivity(), R.string.url_glide)
        );
        LicenseElement licenseBottomBar = new LicenseElement(
                "BottomBar",
                "Copyright 2016 Iiro Krankka",
                "Apache License, v2.0 ",
                ResourceHelper.getText(getActivity(), R.string.url_bottom_bar)
        );

        // Each builder call adds one section, and create() returns the finished view. The year is
        // turned into a string before MessageFormat gets it, because an Integer argument would be
        // formatted with locale digit grouping. The year is taken each time the view is created.
        View aboutPage = new AboutPage(getActivity(), R.color.colorAccent, R.color.colorPrimary)
                .setToolbar(ResourceHelper.getText(getActivity(), R.string.title_settings), 0, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toolbar's navigation tap goes back through the hosting activity.
                        getActivity().onBackPressed();
                    }
                })
                .setAppLogo(R.drawable.ic_product_launcher, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logo tap passes the product URL resource and an error string
                        // resource to IntentHelper.openUrl.
                        IntentHelper.openUrl(getActivity(), R.string.url_next_reality, R.string.error_application_not_installed);
                    }
                })
                .setAppName(R.string.app_name)
                .setVersion(AppHelper.getAppVersion(getActivity()))
                .setIntent(intentTips, ResourceHelper.getText(getActivity(), R.string.action_help))
                .setIntent(intentEmail, ResourceHelper.getText(getActivity(), R.string.action_send_feedback))
                .setOpenSourceLicences(R.style.AppTheme_Dialog, licenseOKHttp, licenseEventBus, licenseGlide, licenseBottomBar)
                .setPlayStoreRate(AppHelper.getAppPackage(getActivity()))
                .setRightsReserved(MessageFormat.format("{0} {1}. All rights reserved.", "" + Calendar.getInstance().get(Calendar.YEAR), ResourceHelper.getText(getActivity(), R.string.app_name)))
                .create();

        return aboutPage;
    }

    @Override
    protected void setup(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        changeStatusBarColor(ResourceHelper.getColor(getActivity(), R.color.colorPrimaryDark));
    }

    private void changeStatusBarColor(int color) {
        // setStatusBarColor exists only from Lollipop and needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // to take effect, so the flag is added first. On older versions nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing sets the bar to transparent rather than restoring whatever color the window had
        // before resume.
        changeStatusBarColor(ResourceHelper.getColor(getActivity(), android.R.color.transparent));
    }
}

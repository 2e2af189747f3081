/*
 * Moves between the app's main screens by replacing whatever fragment sits in
 * R.id.fragment_container and pushing the change onto the back stack under the fragment's own tag.
 * On Lollipop and later, the WithAnimation methods attach one pair of Fade transitions.
 * setTransition builds that pair when it is first needed, and every later fragment reuses it.
 * Older versions fall back to the inherited navigateTo methods with the bottom enter and exit
 * animators. Transactions use commitAllowingStateLoss, so a call made after the activity saved its
 * state does not throw, but that change may be missing once the activity is restored.
 */
package pt.ixvilix.nextreality.helper;

import android.app.FragmentManager;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.transition.Fade;

import pt.ixvilix.app.helper.NavigationHelperBase;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.helper.generated.NavigationHelperGenerated;
import pt.ixvilix.nextreality.ui.fragment.AboutFragment;
import pt.ixvilix.nextreality.ui.fragment.AddChannelFragment;
import pt.ixvilix.nextreality.ui.fragment.ChannelsFragment;
import pt.ixvilix.nextreality.ui.fragment.FavoriteChannelsFragment;

public class NavigationHelper extends NavigationHelperGenerated {

    /**
     * Shared by all three animated screens; their durations come from the resources of whichever
     * activity first triggered setTransition.
     */
    private Fade enterTransition;
    private Fade exitTransition;


    private static NavigationHelper instance = null;


    /**
     * Singleton instance of activitynavigation
     */
    public static NavigationHelper getInstance() {
        // Created on the first call and returned unchanged afterward.
        if (instance == null) {
            instance = new NavigationHelper();
        }
        return instance;
    }

    /**
     * Overrides the generated version with a plain replace that has no animation, and returns the
     * new fragment so the caller can configure it.
     */
    @Override
    public AddChannelFragment navigateToAddChannelFragment(AppCompatActivity activity){
        AddChannelFragment fragment = AddChannelFragment.newInstance();

        FragmentManager manager = activity.getFragmentManager();

        manager.beginTransaction().replace(R.id.fragment_container, fragment, "AddChannelFragment")
                .addToBackStack("AddChannelFragment")
                .commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Used only on the pre-Lollipop branches, as arguments to the generated navigation methods.
     */
    private static int defaultEnterAnimation = R.animator.enter_from_bottom;
    private static int defaultExitAnimation = R.animator.exit_from_bottom;


    public void navigateToChannelsFragmentWithAnimation(AppCompatActivity activity, String deepLinkFriendlyId ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Both fades are built together, so this runs only on the first animated navigation of
            // this helper instance.
            if (enterTransition == null || exitTransition == null) {
                setTransition(activity);
            }

            ChannelsFragment fragment = ChannelsFragment.newInstance(deepLinkFriendlyId );


            fragment.setEnterTransition(enterTransition);
            fragment.setExitTransition(exitTransition);

            // With overlap disabled, the incoming fragment starts fading in only after the
            // outgoing one has finished fading out, and the same holds when returning.
            fragment.setAllowEnterTransitionOverlap(false);
            fragment.setAllowReturnTransitionOverlap(false);


            FragmentManager fragmentManager = activity.getFragmentManager();
            // The tag and the back stack entry share one name, so the entry can later be found or
            // popped by "ChannelsFragment".
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "ChannelsFragment")
                    .addToBackStack("ChannelsFragment")
                    .commitAllowingStateLoss();

        } else {
            // Passes the deep link id through to the generated method, with Replace mode and the
            // default animators.
            navigateToChannelsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, NavigationHelper.defaultEnterAnimation, NavigationHelper.defaultExitAnimation,deepLinkFriendlyId );
        }

    }

    public void navigateToFavoriteChannelsFragmentWithAnimation(AppCompatActivity activity ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (enterTransition == null || exitTransition == null) {
                setTransition(activity);
            }

            FavoriteChannelsFragment fragment = FavoriteChannelsFragment.newInstance();


            fragment.setEnterTransition(enterTransition);
            fragment.setExitTransition(exitTransition);

            fragment.setAllowEnterTransitionOverlap(false);
            fragment.setAllowReturnTransitionOverlap(false);

            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment, "FavoriteChannelsFragment")
                    .addToBackStack("FavoriteChannelsFragment")
                    .commitAllowingStateLoss();

        } else {
            // Same fallback as the channels screen, but without a deep link id.
            navigateToFavoriteChannelsFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, NavigationHelper.defaultEnterAnimation, NavigationHelper.defaultExitAnimation );
        }

    }

    public void navigateToAboutFragmentWithAnimation(AppCompatActivity activity) {

        // Like the other screens, each call creates a new AboutFragment, so no instance is shared
        // by two back stack entries or two activities.
        AboutFragment aboutFragment = AboutFragment.newInstance();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            if (enterTransition == null || exitTransition == null) {
                setTransition(activity);
            }

            aboutFragment.setEnterTransition(enterTransition);
            aboutFragment.setExitTransition(exitTransition);

            aboutFragment.setAllowEnterTransitionOverlap(false);
            aboutFragment.setAllowReturnTransitionOverlap(false);


            FragmentManager fragmentManager = activity.getFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, aboutFragment, "AboutFragment")
                    .addToBackStack("AboutFragment")
                    .commitAllowingStateLoss();

        } else {
            navigateToAboutFragment(activity, NavigationHelperBase.NavigationMode.Replace, R.id.fragment_container, NavigationHelper.defaultEnterAnimation, NavigationHelper.defaultExitAnimation);
        }


    }


    /**
     * Fade needs API 21, hence the repeated check; both fades take the platform short animation
     * time as their duration.
     */
    private void setTransition(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            enterTransition = new Fade(Fade.IN);
            exitTransition = new Fade(Fade.OUT);

            enterTransition.setDuration(activity.getResources().getInteger(android.R.integer.config_shortAnimTime));
            exitTransition.setDuration(activity.getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }
}

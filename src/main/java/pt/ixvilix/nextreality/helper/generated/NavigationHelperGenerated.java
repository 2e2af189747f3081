/*
 * Builds a fragment for one of four screens and shows it in an AppCompatActivity, either by
 * replacing or adding it in a container or as a dialog. Each screen has three overloads: the
 * shorter two fill in defaults and delegate to the full one. The full one creates the fragment
 * through its newInstance factory, picks the container and hands the work to FragmentHelper or
 * DialogHelper according to NavigationMode. It then returns that same instance. The fragment's
 * simple class name doubles as its transaction or dialog tag, so later lookups by tag must use
 * those exact strings.
 */
package pt.ixvilix.nextreality.helper.generated;

import android.app.DialogFragment;
import android.support.annotation.AnimatorRes;
import android.support.v7.app.AppCompatActivity;

import pt.ixvilix.app.helper.DialogHelper;
import pt.ixvilix.app.helper.FragmentHelper;
import pt.ixvilix.app.helper.NavigationHelperBase;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.ui.fragment.AboutFragment;
import pt.ixvilix.nextreality.ui.fragment.AddChannelFragment;
import pt.ixvilix.nextreality.ui.fragment.ChannelsFragment;
import pt.ixvilix.nextreality.ui.fragment.FavoriteChannelsFragment;

/**
 * Abstract, so callers use a concrete subclass; it declares no instance fields, so each call here
 * depends only on its arguments and the helpers it calls.
 */
public abstract class NavigationHelperGenerated extends NavigationHelperBase
{

    private static final String TAG = "NavigationHelperGenerated";

    // region Public Generated Methods
    // --------------------------------------------------------------------------------

    // region ChannelsFragment
    // --------------------------------------------------------------------------------

    public ChannelsFragment navigateToChannelsFragment(final AppCompatActivity activity, final String deepLinkFriendlyId)
    {
        // Default entry: replaces whatever is in R.id.fragment_container with no custom enter or
        // exit animation, passing the deep link id through to the fragment.
        return this.navigateToChannelsFragment(
                activity, NavigationMode.Replace, R.id.fragment_container, null, null, deepLinkFriendlyId
        );
    }

    /**
     * Same as the one-argument form but lets the caller choose Replace, Add or Dialog; container
     * and animations keep their defaults.
     */
    public ChannelsFragment navigateToChannelsFragment(
            final AppCompatActivity activity, final NavigationMode navMode, final String deepLinkFriendlyId
    )
    {
        return this.navigateToChannelsFragment(
                activity, navMode, R.id.fragment_container, null, null, deepLinkFriendlyId
        );
    }

    /**
     * Full form; a null container id falls back to R.id.fragment_container, and null animations
     * are forwarded to FragmentHelper as they are.
     */
    public ChannelsFragment navigateToChannelsFragment(
            final AppCompatActivity activity, final NavigationMode navMode, final Integer fragmentContainerResId,
            @AnimatorRes final Integer enterAnimation, @AnimatorRes final Integer exitAnimation, final String deepLinkFriendlyId
    )
    {
        // Fallback used only when the caller passes a null container; the shorter overloads pass
        // this same id explicitly.
        final int defaultContainerId = R.id.fragment_container;

        // Created before the switch so the one instance is both shown and returned, letting the
        // caller keep a reference to it.
        final ChannelsFragment frag = ChannelsFragment.newInstance(deepLinkFriendlyId);

        // Switching on a null navMode throws NullPointerException before anything is shown; the
        // default branch is reached only by a NavigationMode constant this switch does not list.
        switch(navMode)
        {
            case Replace:
                // Replace swaps out the container's current content; for example a null
                // fragmentContainerResId resolves to R.id.fragment_container here.
                FragmentHelper.getInstance().replaceFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "ChannelsFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Add:
                // Add puts the fragment into the container alongside whatever is already there,
                // with the same container and animation handling as Replace.
                FragmentHelper.getInstance().addFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "ChannelsFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Dialog:
                // Dialog mode ignores container and animations; the double cast through Object
                // compiles for any fragment type but throws ClassCastException at runtime unless
                // the fragment is an android.app.DialogFragment.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) frag, "ChannelsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        // Returned after the transaction or dialog call, whichever mode was used.
        return frag;
    }

    // endregion ChannelsFragment


    // region FavoriteChannelsFragment
    // --------------------------------------------------------------------------------

    public FavoriteChannelsFragment navigateToFavoriteChannelsFragment(final AppCompatActivity activity)
    {
        // The favourite channels screen takes no arguments, so this form means Replace in
        // R.id.fragment_container without animations.
        return this.navigateToFavoriteChannelsFragment(
                activity, NavigationMode.Replace, R.id.fragment_container, null, null
        );
    }

    /**
     * Mode-only form; delegates with the default container and no animations.
     */
    public FavoriteChannelsFragment navigateToFavoriteChannelsFragment(
            final AppCompatActivity activity, final NavigationMode navMode
    )
    {
        return this.navigateToFavoriteChannelsFragment(
                activity, navMode, R.id.fragment_container, null, null
        );
    }

    /**
     * Same dispatch as the channels version, without a deep link id.
     */
    public FavoriteChannelsFragment navigateToFavoriteChannelsFragment(
            final AppCompatActivity activity, final NavigationMode navMode, final Integer fragmentContainerResId,
            @AnimatorRes final Integer enterAnimation, @AnimatorRes final Integer exitAnimation
    )
    {
        final int defaultContainerId = R.id.fragment_container;

        final FavoriteChannelsFragment frag = FavoriteChannelsFragment.newInstance();

        switch(navMode)
        {
            case Replace:
                FragmentHelper.getInstance().replaceFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "FavoriteChannelsFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "FavoriteChannelsFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Dialog:
                // Same Object cast rule: Dialog mode works only if this fragment is a
                // DialogFragment.
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) frag, "FavoriteChannelsFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        return frag;
    }

    // endregion FavoriteChannelsFragment


    // region AddChannelFragment
    // --------------------------------------------------------------------------------

    public AddChannelFragment navigateToAddChannelFragment(final AppCompatActivity activity)
    {
        // Shows the add-channel screen by replacing the default container's content.
        return this.navigateToAddChannelFragment(
                activity, NavigationMode.Replace, R.id.fragment_container, null, null
        );
    }

    public AddChannelFragment navigateToAddChannelFragment(
            final AppCompatActivity activity, final NavigationMode navMode
    )
    {
        return this.navigateToAddChannelFragment(
                activity, navMode, R.id.fragment_container, null, null
        );
    }

    /**
     * Full form; a null container id falls back to the default, and the tag is
     * "AddChannelFragment".
     */
    public AddChannelFragment navigateToAddChannelFragment(
            final AppCompatActivity activity, final NavigationMode navMode, final Integer fragmentContainerResId,
            @AnimatorRes final Integer enterAnimation, @AnimatorRes final Integer exitAnimation
    )
    {
        final int defaultContainerId = R.id.fragment_container;

        final AddChannelFragment frag = AddChannelFragment.newInstance();

        switch(navMode)
        {
            case Replace:
                FragmentHelper.getInstance().replaceFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "AddChannelFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "AddChannelFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Dialog:
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) frag, "AddChannelFragment");
                break;
            default:
                throw new RuntimeException("Unkown navigate type");
        }

        return frag;
    }

    // endregion AddChannelFragment


    // region AboutFragment
    // --------------------------------------------------------------------------------

    public AboutFragment navigateToAboutFragment(final AppCompatActivity activity)
    {
        // Opens the about screen with Replace in the default container and no animations.
        return this.navigateToAboutFragment(
                activity, NavigationMode.Replace, R.id.fragment_container, null, null
        );
    }

    public AboutFragment navigateToAboutFragment(
            final AppCompatActivity activity, final NavigationMode navMode
    )
    {
        return this.navigateToAboutFragment(
                activity, navMode, R.id.fragment_container, null, null
        );
    }

    /**
     * Full form for the about screen; "AboutFragment" is the tag FragmentHelper or DialogHelper
     * receive.
     */
    public AboutFragment navigateToAboutFragment(
            final AppCompatActivity activity, final NavigationMode navMode, final Integer fragmentContainerResId,
            @AnimatorRes final Integer enterAnimation, @AnimatorRes final Integer exitAnimation
    )
    {
        final int defaultContainerId = R.id.fragment_container;

        final AboutFragment frag = AboutFragment.newInstance();

        switch(navMode)
        {
            case Replace:
                FragmentHelper.getInstance().replaceFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "AboutFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Add:
                FragmentHelper.getInstance().addFragment(
                        activity,
                        (fragmentContainerResId != null) ? fragmentContainerResId : defaultContainerId,
                        frag,
                        "AboutFragment",
                        enterAnimation,
                        exitAnimation
                );
                break;
            case Dialog:
                DialogHelper.showDialogFragment(activity, (DialogFragment) (Object) frag, "AboutFragment");
                break;
            default:
                // Reached only for NavigationMode constants not handled above; nothing is shown
                // before it throws.
                throw new RuntimeException("Unkown navigate type");
        }

        return frag;
    }

    // endregion AboutFragment

    // --------------------------------------------------------------------------------
    // endregion Public Generated Methods

}

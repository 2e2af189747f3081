package pt.ixvilix.app.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Puts framework fragments into a container. A fragment put into an empty container (the first
 * page) gets no back stack entry, so Back from it leaves the activity; every later transaction adds
 * one named by the fragment's tag.
 */
public class FragmentHelper {

    private static FragmentHelper instance = null;

    /**
     * The container of the latest transaction or attached fragment, which getActiveFragment looks
     * in.
     */
    private int containerId;

    public static FragmentHelper getInstance() {
        if (instance == null) {
            instance = new FragmentHelper();
        }
        return instance;
    }

    public void replaceFragment(Activity activity, int containerId, Fragment fragment, String tag,
                                Integer enterAnimator, Integer exitAnimator) {
        FragmentTransaction transaction = beginTransaction(activity, enterAnimator, exitAnimator);
        transaction.replace(containerId, fragment, tag);
        commit(activity, transaction, containerId, tag);
    }

    public void addFragment(Activity activity, int containerId, Fragment fragment, String tag,
                            Integer enterAnimator, Integer exitAnimator) {
        FragmentTransaction transaction = beginTransaction(activity, enterAnimator, exitAnimator);
        transaction.add(containerId, fragment, tag);
        commit(activity, transaction, containerId, tag);
    }

    /**
     * Remembers the container of a fragment attached to the activity, so that the pages the
     * activity restores after the process was killed are found too. A fragment without a
     * container, such as a headless one, leaves it as it is.
     */
    public void onFragmentAttached(Fragment fragment) {
        if (fragment.getId() != 0) {
            containerId = fragment.getId();
        }
    }

    /**
     * The fragment now shown in the remembered container, or null.
     */
    public Fragment getActiveFragment(Activity activity) {
        return activity.getFragmentManager().findFragmentById(containerId);
    }

    /**
     * Animators are used only when both are given.
     */
    private FragmentTransaction beginTransaction(Activity activity, Integer enterAnimator, Integer exitAnimator) {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
        if (enterAnimator != null && exitAnimator != null) {
            transaction.setCustomAnimations(enterAnimator, exitAnimator);
        }
        return transaction;
    }

    /**
     * Like the app's NavigationHelper, this also commits after the state was saved.
     */
    private void commit(Activity activity, FragmentTransaction transaction, int containerId, String tag) {
        if (activity.getFragmentManager().findFragmentById(containerId) != null) {
            transaction.addToBackStack(tag);
        }
        this.containerId = containerId;
        transaction.commitAllowingStateLoss();
    }
}

package pt.ixvilix.app.helper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/**
 * Puts framework fragments into a container. Every transaction adds a back stack entry named by
 * the fragment's tag, which getActiveFragment relies on.
 */
public class FragmentHelper {

    private static FragmentHelper instance = null;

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
        commit(transaction, tag);
    }

    public void addFragment(Activity activity, int containerId, Fragment fragment, String tag,
                            Integer enterAnimator, Integer exitAnimator) {
        FragmentTransaction transaction = beginTransaction(activity, enterAnimator, exitAnimator);
        transaction.add(containerId, fragment, tag);
        commit(transaction, tag);
    }

    /**
     * The fragment of the top back stack entry, found by the entry's name, which is also its tag
     * (here and in the app's own transactions). Null when the back stack is empty.
     */
    public Fragment getActiveFragment(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        int count = manager.getBackStackEntryCount();
        if (count == 0) {
            return null;
        }
        return manager.findFragmentByTag(manager.getBackStackEntryAt(count - 1).getName());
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
    private void commit(FragmentTransaction transaction, String tag) {
        transaction.addToBackStack(tag).commitAllowingStateLoss();
    }
}

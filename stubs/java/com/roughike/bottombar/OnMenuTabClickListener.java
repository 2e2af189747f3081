// Stand-in for the BottomBar library's OnMenuTabClickListener (com.roughike:bottom-bar), which no
// registry here serves.
package com.roughike.bottombar;

import android.support.annotation.IdRes;

/**
 * Callbacks of a {@link BottomBar} built from a menu. Each receives the menu item id of the tab.
 */
public interface OnMenuTabClickListener {

    /**
     * Called when a tab that was not selected becomes selected.
     */
    void onMenuTabSelected(@IdRes int menuItemId);

    /**
     * Called when the tab that is already selected is tapped again.
     */
    void onMenuTabReSelected(@IdRes int menuItemId);
}

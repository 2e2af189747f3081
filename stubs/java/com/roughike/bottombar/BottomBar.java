// Stand-in for the BottomBar library's BottomBar view (com.roughike:bottom-bar), which no registry
// here serves. Only the members the app calls are here.
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A tab bar placed under an activity's content, with one tab (icon and title) per menu item. Each
 * tab view has the id of its menu item, so it can be found and clicked like any view.
 */
public class BottomBar extends FrameLayout {

    private static final String STATE_CURRENT_POSITION = "BottomBar.currentPosition";

    private final LinearLayout tabContainer;
    private int currentPosition;
    private int activeColor = 0xFFFFFFFF;
    private int inactiveColor = 0x99FFFFFF;
    private OnMenuTabClickListener listener;

    private BottomBar(Context context) {
        super(context);
        // The row of tabs is also the bar's background view.
        tabContainer = new LinearLayout(context);
        tabContainer.setId(R.id.bb_bottom_bar_background_view);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Moves the activity's content (the first child of android.R.id.content) into a vertical
     * layout with a new bar below it. The tab saved by {@link #onSaveInstanceState(Bundle)} in
     * savedInstanceState becomes the selected one once the items are set.
     */
    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        BottomBar bottomBar = new BottomBar(activity);
        if (savedInstanceState != null) {
            bottomBar.currentPosition = savedInstanceState.getInt(STATE_CURRENT_POSITION, 0);
        }

        ViewGroup contentFrame = (ViewGroup) activity.findViewById(android.R.id.content);
        View content = contentFrame.getChildAt(0);
        contentFrame.removeView(content);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(bottomBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentFrame.addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return bottomBar;
    }

    /**
     * Saves the selected tab position into outState, where attach reads it back.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_POSITION, currentPosition);
    }

    /**
     * The tabs of this stand-in are always fixed: each shows its icon and its title.
     */
    public void useFixedMode() {
    }

    /**
     * The colour of the selected tab's icon and title.
     */
    public void setActiveTabColor(int color) {
        activeColor = color;
        updateTabColors();
    }

    /**
     * The colour of the icons and titles of the tabs that are not selected.
     */
    public void setFixedInactiveIconColor(int color) {
        inactiveColor = color;
        updateTabColors();
    }

    /**
     * Does nothing: the stand-in never draws under a translucent navigation bar.
     */
    public void noNavBarGoodness() {
    }

    /**
     * Does nothing: the stand-in has no tablet (side) layout.
     */
    public void noTabletGoodness() {
    }

    /**
     * Makes one clickable tab per item of the menu, in menu order. Each tab view gets the item's
     * id.
     */
    public void setItems(@MenuRes int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);

        tabContainer.removeAllViews();
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setId(item.getItemId());
            tab.setText(item.getTitle());
            tab.setTextSize(12);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            Drawable icon = item.getIcon();
            if (icon != null) {
                tab.setCompoundDrawablesWithIntrinsicBounds(null, icon.mutate(), null, null);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position);
                }
            });
            tabContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        updateTabColors();
    }

    public void setOnMenuTabClickListener(OnMenuTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab at position and notifies the listener as a tap on that tab does. The
     * stand-in does not animate.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        selectTab(position);
    }

    private void selectTab(int position) {
        int menuItemId = tabContainer.getChildAt(position).getId();
        if (position == currentPosition) {
            if (listener != null) {
                listener.onMenuTabReSelected(menuItemId);
            }
            return;
        }
        currentPosition = position;
        updateTabColors();
        if (listener != null) {
            listener.onMenuTabSelected(menuItemId);
        }
    }

    private void updateTabColors() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabContainer.getChildAt(i);
            int color = i == currentPosition ? activeColor : inactiveColor;
            tab.setTextColor(color);
            Drawable icon = tab.getCompoundDrawables()[1];
            if (icon != null) {
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            tab.setSelected(i == currentPosition);
        }
    }
}

/*
 * Builds an About screen as one inflated view whose toolbar and vertical RecyclerView list are
 * filled from values gathered through chained setter calls. The setters only resolve resources and
 * store wrapper objects in fields; no view is touched until create(). create() finds the toolbar
 * and list, styles or hides the toolbar, and hands an ordered list of wrappers to AboutAdapter.
 * Every setter call must therefore come before create(), and getToolbar() returns null until
 * create() has run. Color arguments are resource IDs resolved to color ints with ResourceHelper,
 * with the action color passed at construction as the usual fallback.
 */
package pt.ixvilix.about.library.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import pt.ixvilix.about.library.adapter.AboutAdapter;
import pt.ixvilix.about.library.model.LicenseElement;
import pt.ixvilix.about.library.wrapper.AppIntentWrapper;
import pt.ixvilix.about.library.wrapper.AppLicencesWrapper;
import pt.ixvilix.about.library.wrapper.AppLogoWrapper;
import pt.ixvilix.about.library.wrapper.AppNameWrapper;
import pt.ixvilix.about.library.wrapper.AppRateWrapper;
import pt.ixvilix.about.library.wrapper.AppRightsWrapper;
import pt.ixvilix.about.library.wrapper.AppVersionWrapper;
import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.LogHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.library.R;

public class AboutPage {
    public static String TAG = "AboutPage";
    private LogHelper logHelper = LogHelper.getInstance();

    private Activity mActivity;
    private Toolbar mToolbar;

    private String mToolbarTitle;
    private Integer mToolbarTitleColor;
    private Drawable mNavigationIcon;
    private View.OnClickListener mNavigationOnClickListener;
    // The toolbar stays hidden until one of the setToolbar methods is called
    private int mToolbarVisibility = View.GONE;

    private View mView;
    private RecyclerView mRecyclerView;
    /**
     * Rows handed to the adapter in display order; setupItems() rebuilds this list from the fields
     * below on each run.
     */
    private List<Object> wrappers = new ArrayList<>();
    private AboutAdapter aboutAdapter;

    private AppLogoWrapper appLogoWrapper;
    private AppNameWrapper appNameWrapper;
    private AppVersionWrapper appVersionWrapper;
    private AppRightsWrapper appRightsWrapper;
    private AppLicencesWrapper appLicencesWrapper;
    /**
     * Unlike the other wrappers, intent rows accumulate: each setIntent call appends one, and the
     * rows keep call order.
     */
    private List<AppIntentWrapper> appIntentWrapperList = new ArrayList<>();
    private AppRateWrapper appRate;
    private Integer mPrimaryColor;
    /**
     * Both colors are color ints, not resource IDs, because the constructor resolves them once;
     * mActionColor is the default for name and intent rows and the fixed color for licence and
     * rate rows.
     */
    private Integer mActionColor;

    private Typeface mCustomFont;


    /**
     * Inflating with a null parent drops the root layout params from the XML, so MATCH_PARENT on
     * both axes is set by hand; both color IDs are resolved here so later setters can reuse the
     * ints.
     */
    public AboutPage(@NonNull Activity activity, @NonNull Integer actionColor, @NonNull Integer primaryColor) {
        mActivity = activity;
        LayoutInflater mInflater = LayoutInflater.from(activity);
        mView = mInflater.inflate(R.layout.about_page, null);
        mView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mActionColor = ResourceHelper.getColor(mActivity, actionColor);
        mPrimaryColor = ResourceHelper.getColor(mActivity, primaryColor);
    }


    /**
     * Any setToolbar overload makes the toolbar visible at create(); overloads without a title
     * color use white. Here an icon ID of 0 loads no drawable and leaves any icon set by an
     * earlier call.
     */
    public AboutPage setToolbar(@NonNull String title, @NonNull Integer navigationIconDrawableResX, @NonNull View.OnClickListener navigationOnClickListener) {
        this.mToolbarTitle = title;
        this.mToolbarTitleColor = ResourceHelper.getColor(mActivity, R.color.material_white);
        if (!(navigationIconDrawableResX == 0) && !(navigationIconDrawableResX == null)) {
            this.mNavigationIcon = ResourceHelper.getDrawable(mActivity, navigationIconDrawableResX);
        }
        this.mNavigationOnClickListener = navigationOnClickListener;
        mToolbarVisibility = View.VISIBLE;
        return this;
    }

    /**
     * Unlike the String overload, a null or 0 icon ID clears any earlier icon, and a null listener
     * leads setupToolbar to attach none.
     */
    public AboutPage setToolbar(@NonNull Integer titleResX, Integer navigationIconDrawableResX, View.OnClickListener navigationOnClickListener) {
        this.mToolbarTitle = ResourceHelper.getText(mActivity, titleResX);
        this.mToolbarTitleColor = ResourceHelper.getColor(mActivity, R.color.material_white);
        this.mNavigationOnClickListener = navigationOnClickListener;
        if (navigationIconDrawableResX != null && !(navigationIconDrawableResX == 0)) {
            this.mNavigationIcon = ResourceHelper.getDrawable(mActivity, navigationIconDrawableResX);
        }else {
            this.mNavigationIcon = null;
        }
        mToolbarVisibility = View.VISIBLE;
        return this;
    }

    /**
     * The four-argument overloads take an explicit title color resource and load the icon drawable
     * from the given ID with no 0 check.
     */
    public AboutPage setToolbar(@NonNull String title, @NonNull Integer titleColorResX, @NonNull Integer navigationIconDrawableResX, @NonNull View.OnClickListener navigationOnClickListener) {
        this.mToolbarTitle = title;
        this.mToolbarTitleColor = ResourceHelper.getColor(mActivity, titleColorResX);
        this.mNavigationIcon = ResourceHelper.getDrawable(mActivity, navigationIconDrawableResX);
        this.mNavigationOnClickListener = navigationOnClickListener;
        mToolbarVisibility = View.VISIBLE;
        return this;
    }

    public AboutPage setToolbar(@NonNull Integer titleResX, @NonNull Integer titleColorResX, @NonNull Integer navigationIconDrawableResX, @NonNull View.OnClickListener navigationOnClickListener) {
        this.mToolbarTitle = ResourceHelper.getText(mActivity, titleResX);
        this.mToolbarTitleColor = ResourceHelper.getColor(mActivity, titleColorResX);
        this.mNavigationIcon = ResourceHelper.getDrawable(mActivity, navigationIconDrawableResX);
        this.mNavigationOnClickListener = navigationOnClickListener;
        mToolbarVisibility = View.VISIBLE;
        return this;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public AboutPage setCustomFont(String fontName) {
        // fontName is a path inside the app's assets; the typeface is loaded now and only stored,
        // for getCustomFont to return.
        mCustomFont = Typeface.createFromAsset(mActivity.getAssets(), fontName);
        return this;
    }

    public Typeface getCustomFont(String fontName) {
        return mCustomFont;
    }

    /**
     * Calling either setAppLogo overload again replaces the earlier logo; the listener goes to the
     * wrapper as given.
     */
    public AboutPage setAppLogo(@NonNull Drawable drawable, View.OnClickListener onClickListener) {
        this.appLogoWrapper = new AppLogoWrapper(drawable, onClickListener);
        return this;
    }

    public AboutPage setAppLogo(@NonNull Integer drawableResX, View.OnClickListener onClickListener) {
        this.appLogoWrapper = new AppLogoWrapper(ResourceHelper.getDrawable(mActivity, drawableResX), onClickListener);
        return this;
    }

    /**
     * When no color ID is given (null here, or the one-argument overloads) the name is drawn in
     * mActionColor.
     */
    public AboutPage setAppName(@NonNull String appName, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        this.appNameWrapper = new AppNameWrapper(appName, actionColor);
        return this;
    }

    public AboutPage setAppName(@NonNull String appName) {
        int actionColor = getActionColor(null);
        this.appNameWrapper = new AppNameWrapper(appName, actionColor);
        return this;
    }

    public AboutPage setAppName(@NonNull Integer appName, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        this.appNameWrapper = new AppNameWrapper(ResourceHelper.getText(mActivity, appName), actionColor);
        return this;
    }
    public AboutPage setAppName(@NonNull Integer appName) {
        int actionColor = getActionColor(null);
        this.appNameWrapper = new AppNameWrapper(ResourceHelper.getText(mActivity, appName), actionColor);
        return this;
    }


    public AboutPage setVersion(@NonNull String version, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        this.appVersionWrapper = new AppVersionWrapper(version, actionColor);
        return this;
    }

    /**
     * The one-argument setVersion and setRightsReserved overloads default to
     * R.color.default_text_color, whereas setAppName and setIntent default to the action color.
     */
    public AboutPage setVersion(@NonNull String version) {
        int actionColor = getActionColor(R.color.default_text_color);
        this.appVersionWrapper = new AppVersionWrapper(version, actionColor);
        return this;
    }

    public AboutPage setVersion(@NonNull Integer versionResX, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        this.appVersionWrapper = new AppVersionWrapper(ResourceHelper.getText(mActivity, versionResX), actionColor);
        return this;
    }

    public AboutPage setVersion(@NonNull Integer version) {
        int actionColor = getActionColor(R.color.default_text_color);
        this.appVersionWrapper = new AppVersionWrapper(ResourceHelper.getText(mActivity, version), actionColor);
        return this;
    }

    public AboutPage setRightsReserved(@NonNull String text, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        this.appRightsWrapper = new AppRightsWrapper(text, actionColor);
        return this;
    }

    public AboutPage setRightsReserved(@NonNull String text) {
        int actionColor = getActionColor(R.color.default_text_color);
        this.appRightsWrapper = new AppRightsWrapper(text, actionColor);
        return this;
    }

    public AboutPage setRightsReserved(@NonNull Integer textResX, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        this.appRightsWrapper = new AppRightsWrapper(ResourceHelper.getText(mActivity, textResX), actionColor);
        return this;
    }

    public AboutPage setRightsReserved(@NonNull Integer textResX) {
        int actionColor = getActionColor(R.color.default_text_color);
        this.appRightsWrapper = new AppRightsWrapper(ResourceHelper.getText(mActivity, textResX), actionColor);
        return this;
    }

    /**
     * Each call adds one row: calling setIntent twice gives two intent rows, shown in call order
     * between the version and the licences.
     */
    public AboutPage setIntent(@NonNull Intent intent, String actionText, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        appIntentWrapperList.add(new AppIntentWrapper(intent, actionText, actionColor));
        return this;
    }

    /**
     * The label is resolved from its string resource here, at call time, not when the row is
     * bound.
     */
    public AboutPage setIntent(@NonNull Intent intent, Integer actionText, Integer textColorResX) {
        int actionColor = getActionColor(textColorResX);
        String text = ResourceHelper.getText(mActivity, actionText);
        appIntentWrapperList.add(new AppIntentWrapper(intent, text, actionColor));
        return this;
    }

    public AboutPage setIntent(@NonNull Intent intent, String actionText) {
        int actionColor = getActionColor(null);
        appIntentWrapperList.add(new AppIntentWrapper(intent, actionText, actionColor));
        return this;
    }

    public AboutPage setIntent(@NonNull Intent intent, Integer actionText) {
        int actionColor = getActionColor(null);
        String text = ResourceHelper.getText(mActivity, actionText);
        appIntentWrapperList.add(new AppIntentWrapper(intent, text, actionColor));
        return this;
    }


    /**
     * Licence rows always use the action color; the dialog theme ID and the varargs array are
     * passed to the wrapper as given.
     */
    public AboutPage setOpenSourceLicences(@NonNull Integer dialogTheme, @NonNull LicenseElement... licences) {
        this.appLicencesWrapper = new AppLicencesWrapper(licences, dialogTheme, mActionColor);
        return this;
    }

    public AboutPage setPlayStoreRate(@NonNull String packageName) {
        // A package name that StringHelper.isEmpty rejects creates no rate row and only logs, so
        // any rate row from an earlier call stays.
        if (!StringHelper.isEmpty(packageName)) {
            this.appRate = new AppRateWrapper(packageName, mActionColor);
        } else {
            LogHelper.getInstance().info(TAG, "PlayStore intent not created, package name cannot be null or empty");
        }
        return this;
    }


    // Resolves the given color resource, falling back to the action color when none is given
    private int getActionColor(Integer textColorResX) {
        // A 0 ID is logged and then, being non-null, resolved like any other; only null selects
        // mActionColor. For example, getActionColor(null) returns the constructor's action color,
        // and getActionColor(R.color.default_text_color) returns that resource's color int.
        if (textColorResX != null && textColorResX == 0) {
            logHelper.info(TAG, "Color no set. Color shouldn't be 0");
        }
        return textColorResX != null ? ResourceHelper.getColor(mActivity, textColorResX) : mActionColor;
    }

    /**
     * Runs on every create(): a fresh adapter is made each time, and the empty dataset gives it a
     * list before setupItems supplies the real rows.
     */
    private void setup() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        aboutAdapter = new AboutAdapter();
        aboutAdapter.updateDataset(new ArrayList<Object>());

        mToolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        // The toolbar is shown only if a setToolbar overload ran; otherwise GONE hides it so it
        // takes no space in the layout.
        if (mToolbarVisibility == View.VISIBLE)
            setupToolbar();
        else
            mToolbar.setVisibility(View.GONE);

        // The adapter is attached first; setupItems then fills it and notifies, so the list draws
        // the final rows.
        setUpRecyclerView();
        setupItems();
    }

    private void setUpRecyclerView() {
        // setHasFixedSize(false) tells RecyclerView that adapter changes may change its size,
        // since the rows depend on which sections were set.
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(aboutAdapter);
    }

    private void setupToolbar() {
        mToolbar.setBackgroundColor(mPrimaryColor);
        // A title StringHelper.isEmpty treats as empty falls back to the literal "About"; the
        // background uses the constructor's primary color.
        mToolbar.setTitle(!StringHelper.isEmpty(mToolbarTitle) ? mToolbarTitle : "About");
        mToolbar.setTitleTextColor(mToolbarTitleColor);
        // The icon and listener are applied only when set, so otherwise the toolbar keeps its own
        // defaults.
        if (mNavigationIcon != null)
            mToolbar.setNavigationIcon(mNavigationIcon);
        if (mNavigationOnClickListener != null)
            mToolbar.setNavigationOnClickListener(mNavigationOnClickListener);
    }

    /**
     * Display order is fixed: logo, name, version, intent rows, licences, Play Store rate, rights.
     * Absent sections are skipped, so with only a name and a version set the list has two rows.
     */
    private void setupItems() {
        // A new list for each create(), so rows of an earlier call are not shown twice.
        wrappers = new ArrayList<>();
        if (appLogoWrapper != null)
            wrappers.add(appLogoWrapper);

        if (appNameWrapper != null)
            wrappers.add(appNameWrapper);

        if (appVersionWrapper != null)
            wrappers.add(appVersionWrapper);

        if (appIntentWrapperList != null && !appIntentWrapperList.isEmpty())
            for (AppIntentWrapper appIntentWrapper : appIntentWrapperList)
                wrappers.add(appIntentWrapper);

        if (appLicencesWrapper != null)
            wrappers.add(appLicencesWrapper);

        if (appRate != null)
            wrappers.add(appRate);

        if (appRightsWrapper != null)
            wrappers.add(appRightsWrapper);

        // notifyDataSetChanged after the swap makes the RecyclerView rebind every row.
        aboutAdapter.updateDataset(wrappers);
        aboutAdapter.notifyDataSetChanged();


    }


    /**
     * Returns the view inflated in the constructor, so repeated calls give the same View, refilled
     * from the current settings.
     */
    public View create() {
        setup();
        return mView;
    }
}

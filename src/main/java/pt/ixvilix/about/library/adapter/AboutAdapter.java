/*
 * Supplies the rows of an about screen for a RecyclerView. The constructor registers one
 * ViewHolderBuilder per view-type number in a ViewHolderFactory. It also installs an ItemTypeCheck
 * that maps each wrapper object to one of those same numbers, so the two tables must stay in step.
 * Every inner holder names its own layout, looks up its views in findViews, and in bindViewHolder
 * copies text, colors, a drawable or a click action from its wrapper, skipping null or mismatched
 * items. The three button rows share the item_button layout and differ only in their click action:
 * start the wrapper's intent, show a licence list dialog backed by LicensesAdapter, or open a
 * market URI for a package.
 */
package pt.ixvilix.about.library.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.List;

import pt.ixvilix.about.library.model.LicenseElement;
import pt.ixvilix.about.library.wrapper.AppIntentWrapper;
import pt.ixvilix.about.library.wrapper.AppLicencesWrapper;
import pt.ixvilix.about.library.wrapper.AppLogoWrapper;
import pt.ixvilix.about.library.wrapper.AppNameWrapper;
import pt.ixvilix.about.library.wrapper.AppRateWrapper;
import pt.ixvilix.about.library.wrapper.AppRightsWrapper;
import pt.ixvilix.about.library.wrapper.AppVersionWrapper;
import pt.ixvilix.app.helper.DialogHelper;
import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.library.R;
import pt.ixvilix.recycler.adapter.RecyclerAdapter;
import pt.ixvilix.recycler.viewholder.ItemTypeCheck;
import pt.ixvilix.recycler.viewholder.ViewHolderBase;
import pt.ixvilix.recycler.viewholder.ViewHolderBuilder;
import pt.ixvilix.recycler.viewholder.ViewHolderFactory;

/**
 * The type About adapter.
 */
public class AboutAdapter extends RecyclerAdapter {

  /**
   * The type App logo view type.
   */
  public static int APP_LOGO_VIEW_TYPE = 1;
  /**
   * The type App name view type.
   */
  public static int APP_NAME_VIEW_TYPE = 2;
  /**
   * The type Version view type.
   */
  public static int VERSION_VIEW_TYPE = 3;
  /**
   * The type Intent view type.
   */
  public static int INTENT_VIEW_TYPE = 5;
  /**
   * The constant OPEN_SOURCE_LICENCES_VIEW_TYPE.
   */
  public static int OPEN_SOURCE_LICENCES_VIEW_TYPE = 6;
  /**
   * The constant APP_RATE_VIEW_TYPE.
   */
  public static int APP_RATE_VIEW_TYPE = 7;
  /**
   * The constant RIGHTS_VIEW_TYPE.
   */
  public static int RIGHTS_VIEW_TYPE = 8;
  /**
   * Builders hold no state; each call creates a fresh holder, and the constructor registers each
   * one under the constant of the same row kind.
   */
  private ViewHolderBuilder appLogoBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup parent) {
      return new AppLogoItemViewHolder(parent);
    }
  };
  private ViewHolderBuilder appNameBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup parent) {
      return new AppNameItemViewHolder(parent);
    }
  };
  private ViewHolderBuilder versionBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup parent) {
      return new AppVersionItemViewHolder(parent);
    }
  };
  private ViewHolderBuilder rightsBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup parent) {
      return new AppRightsItemViewHolder(parent);
    }
  };
  private ViewHolderBuilder intentBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup parent) {
      return new IntentItemViewHolder(parent);
    }

  };
  private ViewHolderBuilder openSourceLicenceBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup parent) {
      return new OpenSourceItemViewHolder(parent);
    }

  };
  private ViewHolderBuilder appRateBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup parent) {
      return new AppRateItemViewHolder(parent);
    }

  };

  /**
   * Row i here pairs with index i of the color arrays built below; ColorStateList picks the color
   * of the first row whose states all match the view's current states.
   */
  int[][] viewStates = new int[][]{
      {android.R.attr.state_enabled},
      {android.R.attr.state_pressed}
  };

  /**
   * Transparent for the enabled row, actionColor for the pressed row; a null actionColor throws
   * NullPointerException when unboxed into the array.
   */
  private ColorStateList getBackgroundColorStateList(Integer actionColor) {
    int[] backgroundColors = new int[]{
        Color.TRANSPARENT,
        actionColor
    };
    return new ColorStateList(viewStates, backgroundColors);
  }

  /**
   * actionColor text for the enabled row and white for the pressed row, the reverse of the
   * background list; a null color also fails on unboxing.
   */
  private ColorStateList getTextColorStateList(Integer actionColor) {
    int[] textColors = new int[]{
        actionColor,
        Color.WHITE
    };
    return new ColorStateList(viewStates, textColors);
  }

  /**
   * Instantiates a new About adapter.
   */
  public AboutAdapter() {
    super();
    ViewHolderFactory factory = new ViewHolderFactory();
    // Type numbers here must match the ones getType returns below; a number returned there with no
    // builder registered here leaves the factory nothing to build that row from.
    factory.registerViewHolderBuilder(APP_LOGO_VIEW_TYPE, appLogoBuilder);
    factory.registerViewHolderBuilder(APP_NAME_VIEW_TYPE, appNameBuilder);
    factory.registerViewHolderBuilder(VERSION_VIEW_TYPE, versionBuilder);
    factory.registerViewHolderBuilder(RIGHTS_VIEW_TYPE, rightsBuilder);
    factory.registerViewHolderBuilder(INTENT_VIEW_TYPE, intentBuilder);
    factory.registerViewHolderBuilder(OPEN_SOURCE_LICENCES_VIEW_TYPE, openSourceLicenceBuilder);
    factory.registerViewHolderBuilder(APP_RATE_VIEW_TYPE, appRateBuilder);

    setViewHolderFactory(factory);

    // Checks run top to bottom with instanceof, so an object matching several wrapper classes
    // takes the first branch; for example an AppRateWrapper yields 7 and an AppRightsWrapper
    // yields 8.
    setItemTypeCheck(new ItemTypeCheck() {

      @Override
      public int getType(Object object) {

        if (object instanceof AppLogoWrapper) {
          return APP_LOGO_VIEW_TYPE;
        } else if (object instanceof AppNameWrapper) {
          return APP_NAME_VIEW_TYPE;
        } else if (object instanceof AppIntentWrapper) {
          return INTENT_VIEW_TYPE;
        } else if (object instanceof AppLicencesWrapper) {
          return OPEN_SOURCE_LICENCES_VIEW_TYPE;
        } else if (object instanceof AppRateWrapper) {
          return APP_RATE_VIEW_TYPE;
        } else if (object instanceof AppRightsWrapper) {
          return RIGHTS_VIEW_TYPE;
        } else {
          // Fallback for AppVersionWrapper and for anything else, including null, since instanceof
          // is false for null; such items get a version holder whose bind ignores
          // non-AppVersionWrapper objects, leaving the text from the layout or an earlier bind.
          return VERSION_VIEW_TYPE;
        }
      }
    });
  }

  /**
   * Logo row: shows the wrapper's drawable and attaches its click listener to the image.
   */
  private class AppLogoItemViewHolder extends ViewHolderBase {

    private ImageView imageView;

    /**
     * Instantiates a new App logo item view holder.
     */
    public AppLogoItemViewHolder(ViewGroup parent) {
      // Uses item_app_logo, the layout whose imageView id findViews looks up.
      super(parent, R.layout.item_app_logo);
    }

    @Override
    public void findViews() {
      // Stored in a field so bindViewHolder can use it without another lookup.
      imageView = (ImageView) itemView.findViewById(R.id.imageView);
    }

    @Override
    public void bindViewHolder(Object objectItem) {

      // Null or other wrapper types leave the row untouched.
      if (objectItem != null) {

        if (objectItem instanceof AppLogoWrapper) {
          AppLogoWrapper appLogoWrapper = (AppLogoWrapper) objectItem;

          // A null drawable or listener is skipped rather than cleared, so on a reused holder the
          // image and listener from an earlier bind stay in place.
          if (appLogoWrapper.getDrawable() != null) {
            imageView.setImageDrawable(appLogoWrapper.getDrawable());
          }
          if (appLogoWrapper.getOnClickListener() != null) {
            imageView.setOnClickListener(appLogoWrapper.getOnClickListener());
          }
        }
      }
    }
  }

  /**
   * Name row: text and color come straight from the wrapper.
   */
  private class AppNameItemViewHolder extends ViewHolderBase {

    private TextView textView;

    /**
     * Instantiates a new App name item view holder.
     */
    public AppNameItemViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_app_name);
    }

    @Override
    public void findViews() {
      textView = (TextView) itemView.findViewById(R.id.textView);
    }

    @Override
    public void bindViewHolder(Object objectItem) {

      if (objectItem != null) {

        if (objectItem instanceof AppNameWrapper) {
          AppNameWrapper appNameWrapper = (AppNameWrapper) objectItem;

          textView.setText(appNameWrapper.getAppName());
          textView.setTextColor(appNameWrapper.getColor());
        }
      }
    }
  }

  /**
   * Version row, also the holder chosen for any item that matches no other type.
   */
  private class AppVersionItemViewHolder extends ViewHolderBase {

    private TextView textView;

    /**
     * Instantiates a new App version item view holder.
     */
    public AppVersionItemViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_app_version);
    }

    @Override
    public void findViews() {
      textView = (TextView) itemView.findViewById(R.id.textView);
    }

    @Override
    public void bindViewHolder(Object objectItem) {

      if (objectItem != null) {

        if (objectItem instanceof AppVersionWrapper) {
          AppVersionWrapper appVersionWrapper = (AppVersionWrapper) objectItem;

          // MessageFormat fills {0} with the label_version string and {1} with the wrapper's text,
          // separated by one space; label L and text 2.1 give L 2.1.
          textView.setText(MessageFormat.format("{0} {1}",
              ResourceHelper.getText(context, R.string.label_version),
              appVersionWrapper.getText()));
          textView.setTextColor(appVersionWrapper.getColor());
        }
      }
    }
  }

  /**
   * Rights row: plain text and color from the wrapper, like the name row.
   */
  private class AppRightsItemViewHolder extends ViewHolderBase {
    private TextView textView;

    /**
     * Instantiates a new App rights item view holder.
     */
    public AppRightsItemViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_app_rights);
    }

    @Override
    public void findViews() {
      textView = (TextView) itemView.findViewById(R.id.textView);
    }

    @Override
    public void bindViewHolder(Object objectItem) {
      if (objectItem != null) {

        if (objectItem instanceof AppRightsWrapper) {
          final AppRightsWrapper appRightsWrapper = (AppRightsWrapper) objectItem;
          textView.setText(appRightsWrapper.getText());
          textView.setTextColor(appRightsWrapper.getColor());
        }
      }
    }
  }

  /**
   * Button row whose click starts the wrapper's intent.
   */
  private class IntentItemViewHolder extends ViewHolderBase {

    private AppCompatButton button;

    /**
     * Instantiates a new Intent item view holder.
     */
    public IntentItemViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_button);
    }

    @Override
    public void findViews() {
      button = (AppCompatButton) itemView.findViewById(R.id.button);
    }

    @Override
    public void bindViewHolder(Object objectItem) {

      if (objectItem != null) {

        if (objectItem instanceof AppIntentWrapper) {

          final AppIntentWrapper appIntentWrapper = (AppIntentWrapper) objectItem;
          Integer actionColor = appIntentWrapper.getColor();
          // Held in a final local so the anonymous listener below can capture it; each listener
          // uses the intent from the bind that created it.
          final Intent intent = appIntentWrapper.getIntent();
          final String text = appIntentWrapper.getText();

          // Highlight and text both take actionColor; each call unboxes the Integer, so a null
          // color throws NullPointerException.
          button.setHighlightColor(actionColor);
          button.setText(text);
          button.setTextColor(actionColor);

          // A new listener replaces the previous one on each bind, so a recycled button acts on
          // its current item.
          button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // If no installed activity can handle the intent, startActivity throws
              // ActivityNotFoundException and a long toast is shown instead of a crash.
              try {
                context.startActivity(intent);
              } catch (android.content.ActivityNotFoundException exc) {
                Toast.makeText(context, R.string.browser_error_no_client_installed,
                    Toast.LENGTH_LONG).show();
              }
            }
          });
        }
      }
    }
  }

  /**
   * Button row that shows the wrapper's licences in a dialog when clicked.
   */
  private class OpenSourceItemViewHolder extends ViewHolderBase {

    private AppCompatButton button;

    /**
     * Instantiates a new OpenSource licences item view holder.
     */
    public OpenSourceItemViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_button);
    }

    @Override
    public void findViews() {
      button = (AppCompatButton) itemView.findViewById(R.id.button);
    }

    @Override
    public void bindViewHolder(Object objectItem) {

      if (objectItem != null) {

        if (objectItem instanceof AppLicencesWrapper) {

          final AppLicencesWrapper appLicencesWrapper = (AppLicencesWrapper) objectItem;
          Integer actionColor = appLicencesWrapper.getColor();
          final LicenseElement[] licensesArray = appLicencesWrapper.getLicences();
          final Integer dialogTheme = appLicencesWrapper.getDialogTheme();

          button.setHighlightColor(actionColor);
          // The label comes from a fixed string resource, not from the wrapper.
          button.setText(R.string.action_open_source_licences);
          button.setTextColor(actionColor);

          // Each click builds a new list view, adapter and dialog from the array captured at bind
          // time; nothing is reused between clicks.
          button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // Arrays.asList wraps the array without copying, so the list reflects the array's
              // elements; a null array throws NullPointerException here.
              List<LicenseElement> licenseElements = Arrays.asList(licensesArray);
              RecyclerView recyclerViewLicenses = new RecyclerView(context);
              recyclerViewLicenses.setLayoutManager(new LinearLayoutManager(context));
              recyclerViewLicenses.setHasFixedSize(true);
              recyclerViewLicenses.setLayoutParams(
                  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                      LinearLayout.LayoutParams.WRAP_CONTENT));
              LicensesAdapter adapter = new LicensesAdapter();

              recyclerViewLicenses.setAdapter(adapter);
              adapter.updateDataset(licenseElements);

              // The cast requires the context to be an Activity; any other Context throws
              // ClassCastException on click. dialogTheme passes through from the wrapper
              // unchanged.
              DialogHelper.showAlertDialog((Activity)context,
                  R.string.label_licenses,
                  recyclerViewLicenses,
                  R.string.action_close,
                  null, dialogTheme);
            }
          });
        }
      }
    }
  }

  /**
   * Button row that opens a market URI for the wrapper's package.
   */
  private class AppRateItemViewHolder extends ViewHolderBase {

    private AppCompatButton button;

    /**
     * Instantiates a new App rate item view holder.
     */
    public AppRateItemViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_button);
    }

    @Override
    public void findViews() {
      button = (AppCompatButton) itemView.findViewById(R.id.button);
    }

    @Override
    public void bindViewHolder(Object objectItem) {

      if (objectItem != null) {

        if (objectItem instanceof AppRateWrapper) {

          final AppRateWrapper appRateWrapper = (AppRateWrapper) objectItem;
          Integer actionColor = appRateWrapper.getColor();
          final String packageName = appRateWrapper.getPackageName();

          button.setHighlightColor(actionColor);
          button.setText(R.string.action_rate_app);
          button.setTextColor(actionColor);

          button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              // Devices with no app for the market scheme throw ActivityNotFoundException, caught
              // below to show a long toast.
              try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent);
              } catch (ActivityNotFoundException exc) {
                Toast.makeText(context, R.string.browser_error_no_client_installed,
                    Toast.LENGTH_LONG).show();
              }
            }
          });
        }
      }
    }
  }
}

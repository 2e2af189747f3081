/*
 * Lists licence entries using a single row kind. The constructor registers one builder under type
 * 0 and a type check that answers 0 for every object, so each item, whatever its class, gets a
 * LicenseViewHolder. Binding fills three text views from a LicenseElement and stores its URL in a
 * holder field, which one per-holder click listener reads when the row is tapped.
 */
package pt.ixvilix.about.library.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pt.ixvilix.about.library.model.LicenseElement;
import pt.ixvilix.app.helper.IntentHelper;
import pt.ixvilix.library.R;
import pt.ixvilix.recycler.adapter.RecyclerAdapter;
import pt.ixvilix.recycler.viewholder.ItemTypeCheck;
import pt.ixvilix.recycler.viewholder.ViewHolderBase;
import pt.ixvilix.recycler.viewholder.ViewHolderBuilder;
import pt.ixvilix.recycler.viewholder.ViewHolderFactory;

/**
 * The type Licenses adapter.
 */
public class LicensesAdapter extends RecyclerAdapter {

  private ViewHolderBuilder licenseBuilder = new ViewHolderBuilder() {

    @Override
    public ViewHolderBase buildViewHolder(ViewGroup viewGroup) {
      return new LicenseViewHolder(viewGroup);
    }
  };

  /**
   * Instantiates a new Licenses adapter.
   */
  public LicensesAdapter() {
    ViewHolderFactory factory = new ViewHolderFactory();
    factory.registerViewHolderBuilder(0, licenseBuilder);
    setViewHolderFactory(factory);

    // Returns 0 even for null or non-licence objects; such items still get a licence holder, whose
    // bind ignores them.
    setItemTypeCheck(new ItemTypeCheck() {

      @Override
      public int getType(Object o) {
        return 0;
      }
    });
  }

  private class LicenseViewHolder extends ViewHolderBase {

    TextView title;

    TextView copyright;

    TextView type;

    /**
     * Set on each bind and read only at click time, so a tap opens the URL of the item last bound
     * here; null until the first bind.
     */
    String url;

    LinearLayout itemLicences;

    /**
     * Created once per holder and attached on every bind, rather than a new listener per item.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        IntentHelper.openUrl(context, url,
            R.string.browser_error_no_client_installed);
      }
    };

    public LicenseViewHolder(ViewGroup parent) {
      super(parent, R.layout.item_license_settings);
    }

    @Override
    public void findViews() {
      title = (TextView) itemView.findViewById(R.id.title_license);
      copyright = (TextView) itemView.findViewById(R.id.copyright_license);
      type = (TextView) itemView.findViewById(R.id.type_license);
      itemLicences = (LinearLayout) itemView.findViewById(R.id.item_licenses);
    }

    @Override
    public void bindViewHolder(Object o) {
      if (o != null) {

        if (o instanceof LicenseElement) {
          LicenseElement licenceItem = (LicenseElement) o;

          title.setText(licenceItem.getTitle());
          copyright.setText(licenceItem.getCopyright());
          type.setText(licenceItem.getType());
          url = licenceItem.getUrl();

          itemLicences.setOnClickListener(onClickListener);
        }
      }
    }
  }
}

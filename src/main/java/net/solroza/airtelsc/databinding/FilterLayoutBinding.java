// View binding for R.layout.filter_layout: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import net.solroza.airtelsc.custom_view.offers_filter.OfferFilterView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds an OfferFilterView and a label; the field spinner holds the OfferFilterView found under
 * R.id.spinner.
 */
public final class FilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under id spinner must be an OfferFilterView or a subclass, otherwise the implicit
   * cast in bind() throws ClassCastException.
   */
  @NonNull
  public final OfferFilterView spinner;

  @NonNull
  public final TextView tvFilter;

  private FilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull OfferFilterView spinner, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the branch below rather than by the inflater, and it requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // spinner is checked before tvFilter; if both are missing, the error names spinner only.
    missingId: {
      id = R.id.spinner;
      OfferFilterView spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }
      // Construction happens only after both lookups return non-null, which keeps both fields
      // non-null.
      return new FilterLayoutBinding((LinearLayout) rootView, spinner, tvFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the first missing id is appended to the fixed prefix before throwing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

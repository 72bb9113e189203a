// View binding for R.layout.layout_filter: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.offers_filter.OfferFilterView;

/**
 * Pairs layout_filter's root LinearLayout with two required children, an OfferFilterView and a
 * TextView, both found by bind() and then fixed for the life of the instance.
 */
public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfferFilterView offerFilterView;

  @NonNull
  public final TextView tvFilter;

  private LayoutFilterBinding(@NonNull LinearLayout rootView, @NonNull OfferFilterView offerFilterView, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.offerFilterView = offerFilterView;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params here, but attaching is left to the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that failed; offerFilterView is tried first, so if it is absent
    // tvFilter is never searched.
    missingId: {
      id = R.id.offerFilterView;
      // The type is inferred from the variable, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      OfferFilterView offerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (offerFilterView == null) {
        break missingId;
      }
      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }
      return new LayoutFilterBinding((LinearLayout) rootView, offerFilterView, tvFilter);
    }
    // For example, if offerFilterView is found and tvFilter is missing, id is R.id.tvFilter and
    // the message ends with its resource name, of the form package:id/tvFilter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.advertisement_details: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Exposes rvAdvertisements and swipeRefreshLayout from advertisement_details, both found under the
 * root LinearLayout.
 */
public final class AdvertisementDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAdvertisements;

  /**
   * Kept as a separate field from the RecyclerView; the binding records no parent-child relation
   * between them.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AdvertisementDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAdvertisements, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rvAdvertisements = rvAdvertisements;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument inflate with a null parent, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the same code path returns
    // the binding either way.
    View root = inflater.inflate(R.layout.advertisement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first; if it and swipeRefreshLayout are both missing, the
      // message names rvAdvertisements.
      id = R.id.rvAdvertisements;
      RecyclerView rvAdvertisements = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvertisements == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // Reached only after both lookups returned non-null.
      return new AdvertisementDetailsBinding((LinearLayout) rootView, rvAdvertisements, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.fragment_super_deals_offers: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Wraps the root and six children, two of them nested bindings. All are final and non-null, and
 * they are set only through bind() because the constructor is private.
 */
public final class FragmentSuperDealsOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Nested binding that LayoutEmptyBinding.bind creates from the view under R.id.layoutEmpty.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  /**
   * Nested binding that LayoutFilterBinding.bind creates from the view under R.id.layoutFilter.
   */
  @NonNull
  public final LayoutFilterBinding layoutFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSuperDealsOffersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LayoutFilterBinding layoutFilter, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilter = layoutFilter;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind() cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSuperDealsOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root stays unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperDealsOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the layout root is returned. A non-null parent only contributes
    // layout params before the optional add.
    View root = inflater.inflate(R.layout.fragment_super_deals_offers, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperDealsOffersBinding bind(@NonNull View rootView) {
    // Holds the id of each lookup in turn, so that the failure path reports exactly the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block on null. Only a run in which all six are found
    // returns from inside it.
    missingId: {
      id = R.id.layoutContent;
      // findChildViewById searches the root's descendants and casts to the assigned type. A view
      // of the wrong class throws ClassCastException here.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested binding is created right after its view is found, before the remaining ids are
      // checked.
      LayoutEmptyBinding layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView);
      id = R.id.layoutFilter;
      View layoutFilterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterView == null) {
        break missingId;
      }
      LayoutFilterBinding layoutFilter = LayoutFilterBinding.bind(layoutFilterView);
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSuperDealsOffersBinding((LinearLayout) rootView, layoutContent, layoutEmpty, layoutFilter, progressBar, recyclerView, swipeRefreshLayout);
    }
    // Example: if layoutContent, layoutEmpty and layoutFilter are found but R.id.progressBar is
    // missing, id holds R.id.progressBar. The message then ends with its resource name, in the
    // form package:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

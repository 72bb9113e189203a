// View binding for R.layout.fragment_recommended_offers: the views the code reads, found by id in bind().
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
 * The constructor is private, so bind() is the only way to create an instance. bind() fills all
 * six child fields, and none of them is ever null.
 */
public final class FragmentRecommendedOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding that EmptyViewBinding.bind creates from the view found under R.id.emptyView.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Nested binding that FilterBarBinding.bind creates from the view found under R.id.filterBar.
   */
  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final ProgressBar loaderView;

  @NonNull
  public final RecyclerView rvRecommendedPacks;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRecommendedOffersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull EmptyViewBinding emptyView, @NonNull FilterBarBinding filterBar, @NonNull ProgressBar loaderView, @NonNull RecyclerView rvRecommendedPacks, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.filterBar = filterBar;
    this.loaderView = loaderView;
    this.rvRecommendedPacks = rvRecommendedPacks;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind() received; nothing else is wrapped around it.
    return rootView;
  }

  @NonNull
  public static FragmentRecommendedOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root keeps only the layout params it defines
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendedOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and not the parent. The
    // parent, if given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_recommended_offers, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendedOffersBinding bind(@NonNull View rootView) {
    // Records each id just before its lookup, so that after a break it identifies exactly the view
    // that was missing.
    int id;
    // The checks run in a fixed order: contentLayout, emptyView, filterBar, loaderView,
    // rvRecommendedPacks, swipeRefreshLayout. The first one that is absent ends the search.
    missingId: {
      id = R.id.contentLayout;
      // The lookup is generic and searches only below the root. A view of another class under this
      // id throws ClassCastException when it is assigned.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.emptyView;
      View emptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before any later id is checked.
      EmptyViewBinding emptyView = EmptyViewBinding.bind(emptyViewView);
      id = R.id.filterBar;
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
      id = R.id.loaderView;
      ProgressBar loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      id = R.id.rvRecommendedPacks;
      RecyclerView rvRecommendedPacks = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendedPacks == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // Casting the root requires the layout's outermost view to be a LinearLayout.
      return new FragmentRecommendedOffersBinding((LinearLayout) rootView, contentLayout, emptyView, filterBar, loaderView, rvRecommendedPacks, swipeRefreshLayout);
    }
    // Example: if only R.id.loaderView is absent, the first three lookups succeed and the fourth
    // breaks with id set to R.id.loaderView. The message then names that id by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

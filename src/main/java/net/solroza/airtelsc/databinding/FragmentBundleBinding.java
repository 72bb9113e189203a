// View binding for R.layout.fragment_bundle: the views the code reads, found by id in bind().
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
 * Mixes direct views with two nested bindings, layoutEmpty and layoutFilter. contentLayout and the
 * root are both LinearLayouts but are separate views.
 */
public final class FragmentBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Located by id below the root, so it is a descendant and never the root itself, even though
   * both share the type.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Nested binding for the included empty section, produced by LayoutEmptyBinding.bind from the
   * view under R.id.layoutEmpty.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutFilterBinding layoutFilter;

  /**
   * A ProgressBar; the layout must declare that class or a subclass under loadingView.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvBundles;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentBundleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LayoutFilterBinding layoutFilter, @NonNull ProgressBar loadingView, @NonNull RecyclerView rvBundles, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilter = layoutFilter;
    this.loadingView = loadingView;
    this.rvBundles = rvBundles;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBundleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBundleBinding bind(@NonNull View rootView) {
    int id;
    // Order is contentLayout, then layoutEmpty with its nested bind, then layoutFilter with its
    // nested bind, then loadingView, rvBundles and swipeRefreshLayout.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // The nested bind runs inline. Any exception from it leaves this method before layoutFilter
      // is searched.
      LayoutEmptyBinding layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView);
      id = R.id.layoutFilter;
      View layoutFilterView = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterView == null) {
        break missingId;
      }
      // Same two steps as for layoutEmpty: find the included section's root by id, then bind it
      // with its own binding class.
      LayoutFilterBinding layoutFilter = LayoutFilterBinding.bind(layoutFilterView);
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.rvBundles;
      RecyclerView rvBundles = ViewBindings.findChildViewById(rootView, id);
      if (rvBundles == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      // findChildViewById walks all descendants of rootView, so the view is found at any depth
      // below the root.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // Constructed only when all six lookups and both nested binds have completed.
      return new FragmentBundleBinding((LinearLayout) rootView, contentLayout, layoutEmpty, layoutFilter, loadingView, rvBundles, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a null from one of the six top-level lookups leads here; the resource name of that id
    // ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

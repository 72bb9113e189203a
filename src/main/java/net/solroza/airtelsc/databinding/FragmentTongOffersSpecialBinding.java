// View binding for R.layout.fragment_tong_offers_special: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Gathers two nested bindings and four plain views from the fragment_tong_offers_special layout;
 * every one is required, and the private constructor limits creation to bind().
 */
public final class FragmentTongOffersSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested bindings wrap included child layouts; their own fields come from the nested bind call
   * made in bind().
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final LocationPermissionLayoutBinding locationPermissionLayout;

  /**
   * The plain view fields keep the exact types used in bind(), so the layout's views must be those
   * classes or their subclasses.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as FrameLayout, so callers get only FrameLayout methods through this field.
   */
  @NonNull
  public final FrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentTongOffersSpecialBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayoutBinding emptyLayout, @NonNull LocationPermissionLayoutBinding locationPermissionLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull FrameLayout shimmer, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.locationPermissionLayout = locationPermissionLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentTongOffersSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params while attachToRoot stays false, so inflate returns the
   * layout root that bind() needs; attaching is a separate step, and a true flag needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentTongOffersSpecialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tong_offers_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the six ids in field order and stops at the first missing one.
   */
  @NonNull
  public static FragmentTongOffersSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // The nested bind runs on the found view before the next id is tried, so lookups and nested
      // binds interleave in this order.
      EmptyLayoutBinding emptyLayout = EmptyLayoutBinding.bind(emptyLayoutView);
      id = R.id.locationPermissionLayout;
      View locationPermissionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionLayoutView == null) {
        break missingId;
      }
      LocationPermissionLayoutBinding locationPermissionLayout = LocationPermissionLayoutBinding.bind(locationPermissionLayoutView);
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
      id = R.id.shimmer;
      FrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // All six views exist here; the cast requires the layout root to be a LinearLayout.
      return new FragmentTongOffersSpecialBinding((LinearLayout) rootView, emptyLayout, locationPermissionLayout, progressBar, recyclerView, shimmer, swipeRefresh);
    }
    // Reached only by break: for example, if progressBar and every view before it are found but
    // recyclerView is not, id is R.id.recyclerView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

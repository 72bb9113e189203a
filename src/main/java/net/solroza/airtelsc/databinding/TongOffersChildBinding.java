// View binding for R.layout.tong_offers_child: the views the code reads, found by id in bind().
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
 * Binds the tong_offers_child layout: a swipe-refresh container, a progress loader, a
 * RecyclerView, and an embedded empty-result section held as its own binding.
 */
public final class TongOffersChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so callers reach the empty-result views through
   * this object's fields.
   */
  @NonNull
  public final EmptyResultViewBinding emptyResultView;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView rvChildOffers;

  private TongOffersChildBinding(@NonNull LinearLayout rootView, @NonNull EmptyResultViewBinding emptyResultView, @NonNull SwipeRefreshLayout layoutSwipeRefresh, @NonNull ProgressBar progressLoader, @NonNull RecyclerView rvChildOffers) {
    this.rootView = rootView;
    this.emptyResultView = emptyResultView;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.progressLoader = progressLoader;
    this.rvChildOffers = rvChildOffers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TongOffersChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TongOffersChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned and bound, whether or not it is later added to parent; passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tong_offers_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TongOffersChildBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves id pointing at the missing view; the
    // error path below relies on that value.
    missingId: {
      id = R.id.emptyResultView;
      View emptyResultViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultViewView == null) {
        break missingId;
      }
      // The found view is wrapped by EmptyResultViewBinding.bind before the remaining lookups, so
      // any exception from that call comes before layoutSwipeRefresh, progressLoader or
      // rvChildOffers are checked.
      EmptyResultViewBinding emptyResultView = EmptyResultViewBinding.bind(emptyResultViewView);
      id = R.id.layoutSwipeRefresh;
      SwipeRefreshLayout layoutSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwipeRefresh == null) {
        break missingId;
      }
      id = R.id.progressLoader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }
      id = R.id.rvChildOffers;
      RecyclerView rvChildOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvChildOffers == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed; the root itself must be a LinearLayout for the
      // cast to pass.
      return new TongOffersChildBinding((LinearLayout) rootView, emptyResultView, layoutSwipeRefresh, progressLoader, rvChildOffers);
    }
    // getResourceName gives the package:type/entry form of the last id tried, which names the
    // missing view in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

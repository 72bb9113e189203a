// View binding for R.layout.fragment_recharge_offers: the views the code reads, found by id in bind().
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
 * Instances come only from bind(), because the constructor is private. Once bind() returns, the
 * root and all six child references are non-null and final.
 */
public final class FragmentRechargeOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout offersLayout;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView rvRechargeOffers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRechargeOffersBinding(@NonNull LinearLayout rootView, @NonNull FilterBarBinding filterBar, @NonNull LayoutEmptyBinding layoutEmpty, @NonNull LinearLayout offersLayout, @NonNull ProgressBar progressView, @NonNull RecyclerView rvRechargeOffers, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.layoutEmpty = layoutEmpty;
    this.offersLayout = offersLayout;
    this.progressView = progressView;
    this.rvRechargeOffers = rvRechargeOffers;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant return type lets callers use the root as a LinearLayout without casting.
    return rootView;
  }

  @NonNull
  public static FragmentRechargeOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies the root's layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_recharge_offers, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeOffersBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the error below reports that id.
    int id;
    // Each lookup leaves this labeled block at its first null, so later ids are never searched.
    // Only the fully successful path returns from inside the block.
    missingId: {
      id = R.id.filterBar;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView);
      id = R.id.offersLayout;
      // The generic lookup takes its type from the assignment. A view of another class under this
      // id fails here with ClassCastException.
      LinearLayout offersLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLayout == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.rvRechargeOffers;
      RecyclerView rvRechargeOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvRechargeOffers == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // This cast requires the layout's root to be a LinearLayout.
      return new FragmentRechargeOffersBinding((LinearLayout) rootView, filterBar, layoutEmpty, offersLayout, progressView, rvRechargeOffers, swipeRefreshLayout);
    }
    // Example: if filterBar, layoutEmpty and offersLayout are found but R.id.progressView is not,
    // id still holds R.id.progressView. The message then ends with its full resource name, in the
    // form package:id/progressView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.fragment_redeemable_packs: the views the code reads, found by id in bind().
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
 * Wraps the root and seven children, including three nested bindings. All fields are final and are
 * set only by bind() through the private constructor.
 */
public final class FragmentRedeemablePacksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding created by EmptyStateBinding.bind from the view under R.id.emptyState.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * Nested binding created by FilterBarBinding.bind from the view under R.id.filterBar.
   */
  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final ProgressBar loader;

  /**
   * Nested binding created by LoyaltyCardBinding.bind from the view under R.id.loyaltyCard.
   */
  @NonNull
  public final LoyaltyCardBinding loyaltyCard;

  @NonNull
  public final LinearLayout packsContainer;

  @NonNull
  public final RecyclerView rvPacks;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentRedeemablePacksBinding(@NonNull LinearLayout rootView, @NonNull EmptyStateBinding emptyState, @NonNull FilterBarBinding filterBar, @NonNull ProgressBar loader, @NonNull LoyaltyCardBinding loyaltyCard, @NonNull LinearLayout packsContainer, @NonNull RecyclerView rvPacks, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.filterBar = filterBar;
    this.loader = loader;
    this.loyaltyCard = loyaltyCard;
    this.packsContainer = packsContainer;
    this.rvPacks = rvPacks;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind() checked and cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRedeemablePacksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemablePacksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself. The optional parent
    // only supplies layout params, and adding the root to it happens next.
    View root = inflater.inflate(R.layout.fragment_redeemable_packs, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemablePacksBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the failure path can name it after a break.
    int id;
    // Every null result breaks out of this labeled block. Only a run in which all seven lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // Nested bindings are built as soon as their views are found. If a later view is missing,
      // the ones already built are simply dropped when the exception is thrown.
      EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyStateView);
      id = R.id.filterBar;
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
      id = R.id.loader;
      // The lookup takes its type from this assignment. A non-ProgressBar view with this id throws
      // ClassCastException here.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      id = R.id.loyaltyCard;
      View loyaltyCardView = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardView == null) {
        break missingId;
      }
      LoyaltyCardBinding loyaltyCard = LoyaltyCardBinding.bind(loyaltyCardView);
      id = R.id.packsContainer;
      LinearLayout packsContainer = ViewBindings.findChildViewById(rootView, id);
      if (packsContainer == null) {
        break missingId;
      }
      id = R.id.rvPacks;
      RecyclerView rvPacks = ViewBindings.findChildViewById(rootView, id);
      if (rvPacks == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // This cast requires the layout's root to be a LinearLayout.
      return new FragmentRedeemablePacksBinding((LinearLayout) rootView, emptyState, filterBar, loader, loyaltyCard, packsContainer, rvPacks, swipeRefresh);
    }
    // Example: if emptyState, filterBar and loader are found but R.id.loyaltyCard is not, id
    // equals R.id.loyaltyCard and the message ends with its resource name, in the form
    // package:id/loyaltyCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.airtel_treat_upgrade_offers: the views the code reads, found by id in bind().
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
 * Binds airtel_treat_upgrade_offers: four plain views plus two included layouts, emptyDataLayout
 * and filterBar, each wrapped in its own binding class.
 */
public final class AirtelTreatUpgradeOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Built by EmptyDataLayoutBinding.bind on the view carrying R.id.emptyDataLayout, so callers
   * reach the include's children through this nested binding.
   */
  @NonNull
  public final EmptyDataLayoutBinding emptyDataLayout;

  /**
   * Same scheme as emptyDataLayout, with FilterBarBinding wrapping the view found by
   * R.id.filterBar.
   */
  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final RecyclerView offersRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private AirtelTreatUpgradeOffersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentContainer, @NonNull EmptyDataLayoutBinding emptyDataLayout, @NonNull FilterBarBinding filterBar, @NonNull RecyclerView offersRecycler, @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyDataLayout = emptyDataLayout;
    this.filterBar = filterBar;
    this.offersRecycler = offersRecycler;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirtelTreatUpgradeOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirtelTreatUpgradeOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the flag is applied by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.airtel_treat_upgrade_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirtelTreatUpgradeOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.emptyDataLayout;
      // The include is first found as a plain View so that a null can take the missing-id path
      // before any nested binding is built.
      View emptyDataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups; any exception it raises stops bind()
      // before filterBar and the later views are looked up.
      EmptyDataLayoutBinding emptyDataLayout = EmptyDataLayoutBinding.bind(emptyDataLayoutView);
      id = R.id.filterBar;
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
      // Plain lookups resume after the two includes; a miss here reports offersRecycler,
      // progressBar or swipeRefresh by name.
      id = R.id.offersRecycler;
      RecyclerView offersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (offersRecycler == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // Every field, including the two nested bindings, is set only once all six lookups have
      // passed.
      return new AirtelTreatUpgradeOffersBinding((LinearLayout) rootView, contentContainer, emptyDataLayout, filterBar, offersRecycler, progressBar, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

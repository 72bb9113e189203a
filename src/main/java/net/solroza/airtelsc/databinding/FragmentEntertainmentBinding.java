// View binding for R.layout.fragment_entertainment: the views the code reads, found by id in bind().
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

public final class FragmentEntertainmentBinding implements ViewBinding {
  /**
   * The root view, cast to LinearLayout in bind(); any other root type throws a ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emergencyLoanLayout;

  /**
   * Binding of an included layout rather than a view: bind() finds the view with this id and wraps
   * it by calling EmergencyLoanLayoutLayoutBinding.bind on it.
   */
  @NonNull
  public final EmergencyLoanLayoutLayoutBinding emergencyLoanLayoutLayout;

  /**
   * Also a nested binding, built the same way from the view with id emptyLayout; filterBar and
   * filterLayout below follow the same pattern.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final FilterLayoutBinding filterLayout;

  /**
   * globalProgressLayout and progressBar are two separate ProgressBar views with distinct ids, and
   * both are required.
   */
  @NonNull
  public final ProgressBar globalProgressLayout;

  @NonNull
  public final LinearLayout packsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPacks;

  /**
   * swipeRefresh and swipeRefreshLayout are looked up under different ids; the layout must contain
   * both, and each field refers to its own view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind() after all thirteen lookups succeed, keeping every
   * public field non-null.
   */
  private FragmentEntertainmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull LinearLayout emergencyLoanLayout, @NonNull EmergencyLoanLayoutLayoutBinding emergencyLoanLayoutLayout, @NonNull EmptyLayoutBinding emptyLayout, @NonNull FilterBarBinding filterBar, @NonNull FilterLayoutBinding filterLayout, @NonNull ProgressBar globalProgressLayout, @NonNull LinearLayout packsLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvPacks, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emergencyLoanLayout = emergencyLoanLayout;
    this.emergencyLoanLayoutLayout = emergencyLoanLayoutLayout;
    this.emptyLayout = emptyLayout;
    this.filterBar = filterBar;
    this.filterLayout = filterLayout;
    this.globalProgressLayout = globalProgressLayout;
    this.packsLayout = packsLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rvPacks = rvPacks;
    this.swipeRefresh = swipeRefresh;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntertainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent by hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_entertainment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntertainmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, contentLayout first and swipeRefreshLayout last; each sets id
    // before searching, so the first one that returns null breaks out with id naming that view,
    // and later views are not checked.
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.emergencyLoanLayout;
      LinearLayout emergencyLoanLayout = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLoanLayout == null) {
        break missingId;
      }
      id = R.id.emergencyLoanLayoutLayout;
      // An included layout is fetched as a plain View, checked for null here, and only then passed
      // to its binding's bind().
      View emergencyLoanLayoutLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLoanLayoutLayoutView == null) {
        break missingId;
      }
      // The nested bind() runs its own lookups inside the included view; if one of those is
      // missing, its exception propagates out of this method and names an id from the included
      // layout, not from this one.
      EmergencyLoanLayoutLayoutBinding emergencyLoanLayoutLayout = EmergencyLoanLayoutLayoutBinding.bind(emergencyLoanLayoutLayoutView);
      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      EmptyLayoutBinding emptyLayout = EmptyLayoutBinding.bind(emptyLayoutView);
      id = R.id.filterBar;
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
      id = R.id.filterLayout;
      View filterLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (filterLayoutView == null) {
        break missingId;
      }
      FilterLayoutBinding filterLayout = FilterLayoutBinding.bind(filterLayoutView);
      id = R.id.globalProgressLayout;
      ProgressBar globalProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalProgressLayout == null) {
        break missingId;
      }
      id = R.id.packsLayout;
      LinearLayout packsLayout = ViewBindings.findChildViewById(rootView, id);
      if (packsLayout == null) {
        break missingId;
      }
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
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      // Reached only when every lookup found its view; the root cast happens here, after all the
      // searches.
      return new FragmentEntertainmentBinding((LinearLayout) rootView, contentLayout, emergencyLoanLayout, emergencyLoanLayoutLayout, emptyLayout, filterBar, filterLayout, globalProgressLayout, packsLayout, progressBar, recyclerView, rvPacks, swipeRefresh, swipeRefreshLayout);
    }
    // Converts the failing id to its package:id/name form so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

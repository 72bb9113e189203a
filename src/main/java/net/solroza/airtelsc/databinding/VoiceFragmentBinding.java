// View binding for R.layout.voice_fragment: the views the code reads, found by id in bind().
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
 * Binding for voice_fragment: two containers, a progress bar, a list, a swipe-refresh layout and
 * three nested bindings for included layouts, all required.
 */
public final class VoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emergencyLoanContainer;

  /**
   * A nested binding whose root is the view with id filterBar; the views inside that included
   * layout are reached through it, not through fields of this class.
   */
  @NonNull
  public final FilterBarBinding filterBar;

  @NonNull
  public final LayoutEmergencyLoanBinding layoutEmergencyLoan;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout offersContainer;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private VoiceFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emergencyLoanContainer, @NonNull FilterBarBinding filterBar, @NonNull LayoutEmergencyLoanBinding layoutEmergencyLoan, @NonNull LayoutEmptyBinding layoutEmpty, @NonNull ProgressBar loadingView, @NonNull LinearLayout offersContainer, @NonNull RecyclerView rvOffers, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emergencyLoanContainer = emergencyLoanContainer;
    this.filterBar = filterBar;
    this.layoutEmergencyLoan = layoutEmergencyLoan;
    this.layoutEmpty = layoutEmpty;
    this.loadingView = loadingView;
    this.offersContainer = offersContainer;
    this.rvOffers = rvOffers;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other inflate: the parent lends layout params but is attached to
    // separately, so bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.voice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first view that is missing: if both
    // emergencyLoanContainer and rvOffers are absent, only emergencyLoanContainer is named in the
    // exception.
    missingId: {
      id = R.id.emergencyLoanContainer;
      LinearLayout emergencyLoanContainer = ViewBindings.findChildViewById(rootView, id);
      if (emergencyLoanContainer == null) {
        break missingId;
      }
      id = R.id.filterBar;
      // An included layout is first found as a plain View by the include's id and only then
      // wrapped; a missing include breaks out like any other view.
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught here, so it leaves this bind before the
      // remaining ids are checked.
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
      id = R.id.layoutEmergencyLoan;
      View layoutEmergencyLoanView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmergencyLoanView == null) {
        break missingId;
      }
      LayoutEmergencyLoanBinding layoutEmergencyLoan = LayoutEmergencyLoanBinding.bind(layoutEmergencyLoanView);
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      LayoutEmptyBinding layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView);
      id = R.id.loadingView;
      // The local's declared type is the cast target, so a view of another class under this id
      // throws ClassCastException here instead of the missing-view error.
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.offersContainer;
      LinearLayout offersContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersContainer == null) {
        break missingId;
      }
      id = R.id.rvOffers;
      RecyclerView rvOffers = ViewBindings.findChildViewById(rootView, id);
      if (rvOffers == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      return new VoiceFragmentBinding((LinearLayout) rootView, emergencyLoanContainer, filterBar, layoutEmergencyLoan, layoutEmpty, loadingView, offersContainer, rvOffers, swipeRefreshLayout);
    }
    // getResourceName gives the full "package:id/name" form of the id left by the break, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

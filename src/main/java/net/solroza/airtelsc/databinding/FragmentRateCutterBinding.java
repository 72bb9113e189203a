// View binding for R.layout.fragment_rate_cutter: the views the code reads, found by id in bind().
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

public final class FragmentRateCutterBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout when the instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under the id contentView is accepted without a class
   * mismatch.
   */
  @NonNull
  public final View contentView;

  /**
   * Nested binding for an included layout, made by calling EmptyDataViewBinding.bind on the view
   * found under emptyDataView; filterBar is built the same way.
   */
  @NonNull
  public final EmptyDataViewBinding emptyDataView;

  @NonNull
  public final FilterBarBinding filterBar;

  /**
   * A ProgressBar under the id loadingView; like every field here it is required.
   */
  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rateCutterList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private; only bind() constructs it, after all six lookups succeed.
   */
  private FragmentRateCutterBinding(@NonNull LinearLayout rootView, @NonNull View contentView, @NonNull EmptyDataViewBinding emptyDataView, @NonNull FilterBarBinding filterBar, @NonNull ProgressBar loadingView, @NonNull RecyclerView rateCutterList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.emptyDataView = emptyDataView;
    this.filterBar = filterBar;
    this.loadingView = loadingView;
    this.rateCutterList = rateCutterList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateCutterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateCutterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching happens by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_cutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateCutterBinding bind(@NonNull View rootView) {
    int id;
    // Order is contentView, emptyDataView, filterBar, loadingView, rateCutterList, swipeRefresh;
    // each sets id before searching, so the first absent view is the one named.
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      id = R.id.emptyDataView;
      // The included layout is fetched as a View and checked for null before its own binding is
      // built from it.
      View emptyDataViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataViewView == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, that nested bind() throws its own
      // exception naming an id from the included layout, which escapes this method.
      EmptyDataViewBinding emptyDataView = EmptyDataViewBinding.bind(emptyDataViewView);
      id = R.id.filterBar;
      View filterBarView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarView == null) {
        break missingId;
      }
      FilterBarBinding filterBar = FilterBarBinding.bind(filterBarView);
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.rateCutterList;
      RecyclerView rateCutterList = ViewBindings.findChildViewById(rootView, id);
      if (rateCutterList == null) {
        break missingId;
      }
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      // All views were found; a root that is not a LinearLayout throws a ClassCastException here.
      return new FragmentRateCutterBinding((LinearLayout) rootView, contentView, emptyDataView, filterBar, loadingView, rateCutterList, swipeRefresh);
    }
    // Resolves the failing id to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

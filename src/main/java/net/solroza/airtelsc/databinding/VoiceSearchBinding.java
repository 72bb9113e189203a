// View binding for R.layout.voice_search: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binding for voice_search: a back image, a no-result container, two lists and the AppCompat
 * SearchView; bind either finds all five or throws.
 */
public final class VoiceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutNoResult;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final RecyclerView rvSuggestions;

  /**
   * The androidx.appcompat SearchView, not android.widget.SearchView, so the layout must use the
   * AppCompat widget under this id.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  private VoiceSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout layoutNoResult, @NonNull RecyclerView rvSearchResults, @NonNull RecyclerView rvSuggestions, @NonNull androidx.appcompat.widget.SearchView searchView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutNoResult = layoutNoResult;
    this.rvSearchResults = rvSearchResults;
    this.rvSuggestions = rvSuggestions;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is always the inflated layout; when attachToParent is true it is added to
    // the parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchBinding bind(@NonNull View rootView) {
    int id;
    // The checks run from ivBack to searchView; if layoutNoResult and searchView are both missing,
    // the break leaves R.id.layoutNoResult in id and only that view is reported.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.layoutNoResult;
      LinearLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }
      id = R.id.rvSearchResults;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }
      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }
      id = R.id.searchView;
      // The found view is cast to the AppCompat class on assignment, so a framework SearchView
      // under this id throws ClassCastException instead of the missing-view error.
      androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VoiceSearchBinding((LinearLayout) rootView, ivBack, layoutNoResult, rvSearchResults, rvSuggestions, searchView);
    }
    // Turns the id of the first missing view into its resource name so that the exception message
    // can name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_vas_search: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds seven child views (two RecyclerViews, two ComposeViews, a results container, a search
 * field and a back button) plus the LinearLayout root; bind() fills every field or throws, so none
 * is ever null.
 */
public final class ActivityVasSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView globalSearchRecyclerView;

  @NonNull
  public final ComposeView recentSearchesComposeView;

  @NonNull
  public final RecyclerView searchPagesRecyclerView;

  @NonNull
  public final LinearLayout searchResultsContainer;

  /**
   * This is the AppCompat SearchView class, not the framework one; the view under R.id.searchView
   * must be of this class, because the generic result of findChildViewById is cast on assignment
   * and any other type fails with ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final ComposeView suggestionsComposeView;

  /**
   * Private so that only bind() can build an instance, which guarantees all seven views were found
   * before any field is set.
   */
  private ActivityVasSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull RecyclerView globalSearchRecyclerView, @NonNull ComposeView recentSearchesComposeView, @NonNull RecyclerView searchPagesRecyclerView, @NonNull LinearLayout searchResultsContainer, @NonNull androidx.appcompat.widget.SearchView searchView, @NonNull ComposeView suggestionsComposeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.globalSearchRecyclerView = globalSearchRecyclerView;
    this.recentSearchesComposeView = recentSearchesComposeView;
    this.searchPagesRecyclerView = searchPagesRecyclerView;
    this.searchResultsContainer = searchResultsContainer;
    this.searchView = searchView;
    this.suggestionsComposeView = suggestionsComposeView;
  }

  /**
   * Returns the root bind() received, typed as LinearLayout rather than the plain View of the
   * interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach; the root's layout params are
   * then not tailored to any container.
   */
  @NonNull
  public static ActivityVasSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVasSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to compute layout params; attaching is left to the explicit
    // addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vas_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVasSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from backButton to suggestionsComposeView and stop at the first
    // miss. For example, if only recentSearchesComposeView is absent, the first two lookups
    // succeed, id becomes R.id.recentSearchesComposeView, the break skips the last four lookups,
    // and that name appears in the message.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.globalSearchRecyclerView;
      RecyclerView globalSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (globalSearchRecyclerView == null) {
        break missingId;
      }
      id = R.id.recentSearchesComposeView;
      ComposeView recentSearchesComposeView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesComposeView == null) {
        break missingId;
      }
      id = R.id.searchPagesRecyclerView;
      RecyclerView searchPagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchPagesRecyclerView == null) {
        break missingId;
      }
      id = R.id.searchResultsContainer;
      LinearLayout searchResultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsContainer == null) {
        break missingId;
      }
      id = R.id.searchView;
      androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.suggestionsComposeView;
      ComposeView suggestionsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsComposeView == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed; the cast then requires the layout's root to
      // be a LinearLayout, and any other root type throws ClassCastException here.
      return new ActivityVasSearchBinding((LinearLayout) rootView, backButton, globalSearchRecyclerView, recentSearchesComposeView, searchPagesRecyclerView, searchResultsContainer, searchView, suggestionsComposeView);
    }
    // getResourceName turns the int id back into its "package:type/entry" name so the exception
    // text identifies the missing view; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

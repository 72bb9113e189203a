// View binding for R.layout.global_search: the views the code reads, found by id in bind().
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
 * Holds the global_search layout's seven views: a back button, two RecyclerViews, two
 * ComposeViews, a SearchView and a LinearLayout for results. bind() finds each under the given
 * root in a fixed order and constructs the object only when all seven are present. The inflate()
 * overloads inflate the layout and go through bind(), and getRoot() returns the root LinearLayout.
 */
public final class GlobalSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final ComposeView recentSearchesView;

  @NonNull
  public final RecyclerView searchPagesRecyclerView;

  @NonNull
  public final LinearLayout searchResultsLayout;

  /**
   * Fully qualified as the AndroidX SearchView rather than android.widget.SearchView. A view of
   * the platform type under this id would make bind() throw ClassCastException.
   */
  @NonNull
  public final androidx.appcompat.widget.SearchView searchView;

  @NonNull
  public final ComposeView suggestionsView;

  private GlobalSearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull RecyclerView offersRecyclerView, @NonNull ComposeView recentSearchesView, @NonNull RecyclerView searchPagesRecyclerView, @NonNull LinearLayout searchResultsLayout, @NonNull androidx.appcompat.widget.SearchView searchView, @NonNull ComposeView suggestionsView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.offersRecyclerView = offersRecyclerView;
    this.recentSearchesView = recentSearchesView;
    this.searchPagesRecyclerView = searchPagesRecyclerView;
    this.searchResultsLayout = searchResultsLayout;
    this.searchView = searchView;
    this.suggestionsView = suggestionsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root gets no parent layout params and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, addView does it
    // after inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each setting id first, and the first null breaks out with id
    // still naming that view. Example: if backButton and offersRecyclerView are found but
    // recentSearchesView is not, the exception names recentSearchesView and the later four are
    // never searched.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.offersRecyclerView;
      RecyclerView offersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecyclerView == null) {
        break missingId;
      }
      id = R.id.recentSearchesView;
      ComposeView recentSearchesView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesView == null) {
        break missingId;
      }
      id = R.id.searchPagesRecyclerView;
      RecyclerView searchPagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchPagesRecyclerView == null) {
        break missingId;
      }
      id = R.id.searchResultsLayout;
      LinearLayout searchResultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsLayout == null) {
        break missingId;
      }
      id = R.id.searchView;
      androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      id = R.id.suggestionsView;
      ComposeView suggestionsView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsView == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The root cast requires the layout's top
      // view to be a LinearLayout.
      return new GlobalSearchBinding((LinearLayout) rootView, backButton, offersRecyclerView, recentSearchesView, searchPagesRecyclerView, searchResultsLayout, searchView, suggestionsView);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.accounts_fragment: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the views of the accounts_fragment layout: two RecyclerView lists with their toggles, an
 * add button, and a nested binding for the parent empty state. Only bind() creates it, so each
 * field is non-null once built.
 */
public final class AccountsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addAccountButton;

  /**
   * Two RecyclerView fields share a type, so their order in the constructor call in bind() is not
   * checked by the compiler.
   */
  @NonNull
  public final RecyclerView parentAccountsList;

  /**
   * Kept as a child binding rather than a raw View, so callers reach the empty state's own views
   * through it.
   */
  @NonNull
  public final ParentEmptyStateBinding parentEmptyState;

  @NonNull
  public final TextView parentToggle;

  @NonNull
  public final RecyclerView secondaryAccountsList;

  @NonNull
  public final TextView secondaryToggle;

  private AccountsFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addAccountButton, @NonNull RecyclerView parentAccountsList, @NonNull ParentEmptyStateBinding parentEmptyState, @NonNull TextView parentToggle, @NonNull RecyclerView secondaryAccountsList, @NonNull TextView secondaryToggle) {
    this.rootView = rootView;
    this.addAccountButton = addAccountButton;
    this.parentAccountsList = parentAccountsList;
    this.parentEmptyState = parentEmptyState;
    this.parentToggle = parentToggle;
    this.secondaryAccountsList = secondaryAccountsList;
    this.secondaryToggle = secondaryToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, by passing null and false to the three-argument overload.
   */
  @NonNull
  public static AccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false; when attachToParent is true, the root
   * is added with addView, which requires parent to be non-null.
   */
  @NonNull
  public static AccountsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.accounts_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six ids in the order written. id is updated before each search, so breaking out of
   * missingId leaves it holding the id of the first view that was not found.
   */
  @NonNull
  public static AccountsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addAccountButton;
      MaterialButton addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }
      id = R.id.parentAccountsList;
      RecyclerView parentAccountsList = ViewBindings.findChildViewById(rootView, id);
      if (parentAccountsList == null) {
        break missingId;
      }
      id = R.id.parentEmptyState;
      // The empty-state container is first fetched as a plain View so its absence is reported
      // through the same missing-id path as the other views.
      View parentEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (parentEmptyStateView == null) {
        break missingId;
      }
      // Called only after the container was found. An exception thrown inside this call propagates
      // directly instead of through the message below.
      ParentEmptyStateBinding parentEmptyState = ParentEmptyStateBinding.bind(parentEmptyStateView);
      id = R.id.parentToggle;
      TextView parentToggle = ViewBindings.findChildViewById(rootView, id);
      if (parentToggle == null) {
        break missingId;
      }
      id = R.id.secondaryAccountsList;
      RecyclerView secondaryAccountsList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAccountsList == null) {
        break missingId;
      }
      id = R.id.secondaryToggle;
      TextView secondaryToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryToggle == null) {
        break missingId;
      }
      return new AccountsFragmentBinding((LinearLayout) rootView, addAccountButton, parentAccountsList, parentEmptyState, parentToggle, secondaryAccountsList, secondaryToggle);
    }
    // Converts the failing id to its resource name for the exception message, for example the
    // secondaryToggle id when every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

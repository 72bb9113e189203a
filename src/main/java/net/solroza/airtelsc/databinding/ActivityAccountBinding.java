// View binding for R.layout.activity_account: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the two RecyclerView lists of the activity_account layout. Only bind() creates it, and
 * only after both have been found.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rvFilter and rvAccount share a type, so the constructor call in bind() must keep them in
   * declaration order; swapping them would still compile.
   */
  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final RecyclerView rvAccount;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFilter, @NonNull RecyclerView rvAccount) {
    this.rootView = rootView;
    this.rvFilter = rvFilter;
    this.rvAccount = rvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with a null parent and attach set to false.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added with parent.addView
   * after inflating with attach false.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rvFilter then rvAccount, updating id before each search so that a break leaves it on
   * the view that was missing.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }
      id = R.id.rvAccount;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }
      return new ActivityAccountBinding((LinearLayout) rootView, rvFilter, rvAccount);
    }
    // Converts the stored id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

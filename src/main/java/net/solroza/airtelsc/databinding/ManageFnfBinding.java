// View binding for R.layout.manage_fnf: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the manage_fnf root, its RecyclerView and the count text view; bind() must find both
 * before the private constructor runs.
 */
public final class ManageFnfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFnf;

  @NonNull
  public final TextView tvFnfCount;

  private ManageFnfBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFnf, @NonNull TextView tvFnfCount) {
    this.rootView = rootView;
    this.rvFnf = rvFnf;
    this.tvFnfCount = tvFnfCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageFnfBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageFnfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the manage_fnf root; parent, if any, only gives
    // LayoutParams.
    View root = inflater.inflate(R.layout.manage_fnf, parent, false);
    // parent must be non-null here, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageFnfBinding bind(@NonNull View rootView) {
    int id;
    // rvFnf is looked up first, so with both views absent the message names rvFnf, as
    // net.solroza.airtelsc:id/rvFnf.
    missingId: {
      id = R.id.rvFnf;
      // A view at this id of another class throws ClassCastException on assignment.
      RecyclerView rvFnf = ViewBindings.findChildViewById(rootView, id);
      if (rvFnf == null) {
        break missingId;
      }
      id = R.id.tvFnfCount;
      TextView tvFnfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFnfCount == null) {
        break missingId;
      }
      // Throws ClassCastException unless the root is a LinearLayout.
      return new ManageFnfBinding((LinearLayout) rootView, rvFnf, tvFnfCount);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

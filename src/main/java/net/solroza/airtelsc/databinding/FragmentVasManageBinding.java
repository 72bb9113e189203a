// View binding for R.layout.fragment_vas_manage: the views the code reads, found by id in bind().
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
 * Binds the rvSubscriptions RecyclerView of fragment_vas_manage along with its LinearLayout root.
 */
public final class FragmentVasManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the private constructor, so it refers to the list found by bind().
   */
  @NonNull
  public final RecyclerView rvSubscriptions;

  private FragmentVasManageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSubscriptions) {
    this.rootView = rootView;
    this.rvSubscriptions = rvSubscriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentVasManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params only; adding the root to it is a separate step that runs
   * when attachToParent is true and requires a non-null parent.
   */
  @NonNull
  public static FragmentVasManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vas_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only rvSubscriptions is required; if it is absent the break carries R.id.rvSubscriptions to
   * the exception message.
   */
  @NonNull
  public static FragmentVasManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSubscriptions;
      RecyclerView rvSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvSubscriptions == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, so another root type throws ClassCastException.
      return new FragmentVasManageBinding((LinearLayout) rootView, rvSubscriptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_manage_fnf: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds just the root LinearLayout; no child ids are bound, so the binding gives access to the
 * root alone.
 */
public final class ActivityManageFnfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityManageFnfBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageFnfBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageFnfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the root itself; addView then attaches it only if
    // asked, throwing when parent is null.
    View root = inflater.inflate(R.layout.activity_manage_fnf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageFnfBinding bind(@NonNull View rootView) {
    // Cannot fail on a missing view; only a non-LinearLayout root makes this cast throw.
    return new ActivityManageFnfBinding((LinearLayout) rootView);
  }
}

// View binding for R.layout.layout_volte_disabled: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.Override;
import net.solroza.airtelsc.R;

/**
 * Binding for a layout with no looked-up views: only the root is exposed, and bind() does no
 * lookups, so it never throws the missing-view exception.
 */
public final class LayoutVolteDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutVolteDisabledBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolteDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolteDisabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand if asked; a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_volte_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolteDisabledBinding bind(@NonNull View rootView) {
    // The only check is this cast, which throws ClassCastException for a root that is not a
    // LinearLayout; LayoutVolteEligibleBinding calls this on its layoutDisabled child.
    return new LayoutVolteDisabledBinding((LinearLayout) rootView);
  }
}

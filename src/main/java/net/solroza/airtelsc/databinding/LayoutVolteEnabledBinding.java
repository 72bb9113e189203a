// View binding for R.layout.layout_volte_enabled: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the enabled sub-layout's root and its single required text view;
 * LayoutVolteEligibleBinding builds one through bind() on its layoutEnabled child.
 */
public final class LayoutVolteEnabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNetworkSettings;

  private LayoutVolteEnabledBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNetworkSettings) {
    this.rootView = rootView;
    this.tvNetworkSettings = tvNetworkSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolteEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolteEnabledBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is this layout's root even when parent is given;
    // parent then only provides LayoutParams.
    View root = inflater.inflate(R.layout.layout_volte_enabled, parent, false);
    // parent must not be null here; addView on a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolteEnabledBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a missing-view failure always reports tvNetworkSettings, as
    // net.solroza.airtelsc:id/tvNetworkSettings.
    missingId: {
      id = R.id.tvNetworkSettings;
      TextView tvNetworkSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkSettings == null) {
        break missingId;
      }
      // Casts the root; a root that is not a LinearLayout throws ClassCastException instead of the
      // missing-view exception.
      return new LayoutVolteEnabledBinding((LinearLayout) rootView, tvNetworkSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

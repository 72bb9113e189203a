// View binding for R.layout.layout_volte_ineligible: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Exposes three text views and a Material button from layout_volte_ineligible; the private
 * constructor means every instance has passed all four lookups in bind().
 */
public final class LayoutVolteIneligibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVolteInfo;

  @NonNull
  public final TextView tvSimReplacement;

  @NonNull
  public final TextView tvShopLink;

  /**
   * The view with id btnGoBack must be a MaterialButton or a subclass, else bind() throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final MaterialButton btnGoBack;

  private LayoutVolteIneligibleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVolteInfo, @NonNull TextView tvSimReplacement, @NonNull TextView tvShopLink, @NonNull MaterialButton btnGoBack) {
    this.rootView = rootView;
    this.tvVolteInfo = tvVolteInfo;
    this.tvSimReplacement = tvSimReplacement;
    this.tvShopLink = tvShopLink;
    this.btnGoBack = btnGoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVolteIneligibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVolteIneligibleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so bind() gets the layout's root, not parent.
    View root = inflater.inflate(R.layout.layout_volte_ineligible, parent, false);
    // Needs a non-null parent when true, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVolteIneligibleBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id still set to that view's id; views are checked in field order,
    // so with tvShopLink and btnGoBack both absent only tvShopLink is named.
    missingId: {
      id = R.id.tvVolteInfo;
      TextView tvVolteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVolteInfo == null) {
        break missingId;
      }
      id = R.id.tvSimReplacement;
      TextView tvSimReplacement = ViewBindings.findChildViewById(rootView, id);
      if (tvSimReplacement == null) {
        break missingId;
      }
      id = R.id.tvShopLink;
      TextView tvShopLink = ViewBindings.findChildViewById(rootView, id);
      if (tvShopLink == null) {
        break missingId;
      }
      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }
      // Reached only when all four views were found; the root cast can still throw
      // ClassCastException.
      return new LayoutVolteIneligibleBinding((LinearLayout) rootView, tvVolteInfo, tvSimReplacement, tvShopLink, btnGoBack);
    }
    // Builds a message such as "Missing required view with ID: net.solroza.airtelsc:id/btnGoBack"
    // from the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

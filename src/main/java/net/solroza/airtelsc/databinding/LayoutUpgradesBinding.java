// View binding for R.layout.layout_upgrades: the views the code reads, found by id in bind().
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
 * Wraps the layout_upgrades root and a nested card binding; the private constructor leaves bind()
 * as the only way to build one.
 */
public final class LayoutUpgradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by LayoutUpgradesCardBinding.bind on the child with id upgradesCard, so the card's own
   * required views are checked, and can throw, while this binding is made.
   */
  @NonNull
  public final LayoutUpgradesCardBinding upgradesCard;

  private LayoutUpgradesBinding(@NonNull LinearLayout rootView, @NonNull LayoutUpgradesCardBinding upgradesCard) {
    this.rootView = rootView;
    this.upgradesCard = upgradesCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so root is the layout's own root and not parent;
    // parent, if given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_upgrades, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out lets the lines after the block name
    // the missing view, for example a name ending in net.solroza.airtelsc:id/upgradesCard.
    missingId: {
      id = R.id.upgradesCard;
      View upgradesCardView = ViewBindings.findChildViewById(rootView, id);
      if (upgradesCardView == null) {
        break missingId;
      }
      LayoutUpgradesCardBinding upgradesCard = LayoutUpgradesCardBinding.bind(upgradesCardView);
      return new LayoutUpgradesBinding((LinearLayout) rootView, upgradesCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

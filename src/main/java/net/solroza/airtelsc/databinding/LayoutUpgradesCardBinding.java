// View binding for R.layout.layout_upgrades_card: the views the code reads, found by id in bind().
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
 * Holds the card root and its three required views; it is constructed only through bind(), which
 * checks every view before the private constructor runs.
 */
public final class LayoutUpgradesCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView usageAmountText;

  @NonNull
  public final RecyclerView instructionsList;

  private LayoutUpgradesCardBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryText, @NonNull TextView usageAmountText, @NonNull RecyclerView instructionsList) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.usageAmountText = usageAmountText;
    this.instructionsList = instructionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams for the card root; attaching
    // happens below, which keeps root as the card's own root for bind().
    View root = inflater.inflate(R.layout.layout_upgrades_card, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradesCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, categoryText, usageAmountText, instructionsList, and stop at
    // the first miss; if the first two are both absent, only categoryText is named.
    missingId: {
      id = R.id.categoryText;
      // The result's type comes from the assignment, so a view with this id that is not a TextView
      // fails with ClassCastException here.
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }
      id = R.id.usageAmountText;
      TextView usageAmountText = ViewBindings.findChildViewById(rootView, id);
      if (usageAmountText == null) {
        break missingId;
      }
      id = R.id.instructionsList;
      RecyclerView instructionsList = ViewBindings.findChildViewById(rootView, id);
      if (instructionsList == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the card layout's root is a LinearLayout;
      // LayoutUpgradesBinding relies on this when binding its upgradesCard child.
      return new LayoutUpgradesCardBinding((LinearLayout) rootView, categoryText, usageAmountText, instructionsList);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // net.solroza.airtelsc:id/instructionsList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

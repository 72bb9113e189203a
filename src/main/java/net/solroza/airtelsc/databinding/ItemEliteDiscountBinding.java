// View binding for R.layout.item_elite_discount: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds one reference per view of item_elite_discount that bind() found, plus the root; the
 * private constructor means bind() is the only way to get an instance, so a binding either has all
 * seven views or is never created.
 */
public final class ItemEliteDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout offerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  private ItemEliteDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView footerText, @NonNull TextView headerText, @NonNull ImageView logoImage, @NonNull LinearLayout offerContainer, @NonNull TextView titleText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.logoImage = logoImage;
    this.offerContainer = offerContainer;
    this.titleText = titleText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEliteDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEliteDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value it returns is the item root and not
    // the parent; that is the view bind() needs. A non-null parent still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.item_elite_discount, parent, false);
    // Passing true together with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEliteDiscountBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first miss ends the search. If both footerText and
      // unitText are absent, only footerText is reported.
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.offerContainer;
      LinearLayout offerContainer = ViewBindings.findChildViewById(rootView, id);
      if (offerContainer == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }
      // This cast runs only after all seven lookups succeed. A layout whose top-level view is not
      // a LinearLayout throws ClassCastException here.
      return new ItemEliteDiscountBinding((LinearLayout) rootView, amountText, footerText, headerText, logoImage, offerContainer, titleText, unitText);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name, for
    // example one ending in id/headerText, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

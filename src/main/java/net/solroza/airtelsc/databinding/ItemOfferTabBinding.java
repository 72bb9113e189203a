// View binding for R.layout.item_offer_tab: the views the code reads, found by id in bind().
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
 * Binds item_offer_tab, made of a root LinearLayout with an ImageView and a TextView that must
 * both be present.
 */
public final class ItemOfferTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id icTab; non-null whenever an instance exists, because bind() throws before
   * construction otherwise.
   */
  @NonNull
  public final ImageView icTab;

  @NonNull
  public final TextView textView;

  private ItemOfferTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView icTab, @NonNull TextView textView) {
    this.rootView = rootView;
    this.icTab = icTab;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfferTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfferTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated item. The manual addView below does the attaching, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_offer_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfferTabBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the error after the labeled block names the missing view.
    int id;
    missingId: {
      // icTab is checked first. If both views are absent, only icTab appears in the error.
      id = R.id.icTab;
      ImageView icTab = ViewBindings.findChildViewById(rootView, id);
      if (icTab == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // A root of any class other than LinearLayout throws ClassCastException here.
      return new ItemOfferTabBinding((LinearLayout) rootView, icTab, textView);
    }
    // For example, a missing textView leaves id at R.id.textView, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.content: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Wraps an inflated content layout, whose root must be a LinearLayout, and exposes six of its
 * descendants as final fields. The views under layoutBuyNow and topDeals are held as nested
 * bindings rather than raw views. Both inflate overloads end in bind, which can also be called on
 * an existing view. bind finds every id in a fixed order and builds the object only after all of
 * them succeed, so no field is ever null; the first absent id ends the lookup with a
 * NullPointerException naming it.
 */
public final class ContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonGift;

  @NonNull
  public final MaterialButton buttonSelf;

  @NonNull
  public final LayoutBuyNowBinding layoutBuyNow;

  @NonNull
  public final LinearLayout layoutBuyingFor;

  @NonNull
  public final RecyclerView recyclerViewMapping;

  @NonNull
  public final LayoutTopDealsBinding topDeals;

  private ContentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonGift, @NonNull MaterialButton buttonSelf, @NonNull LayoutBuyNowBinding layoutBuyNow, @NonNull LinearLayout layoutBuyingFor, @NonNull RecyclerView recyclerViewMapping, @NonNull LayoutTopDealsBinding topDeals) {
    this.rootView = rootView;
    this.buttonGift = buttonGift;
    this.buttonSelf = buttonSelf;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutBuyingFor = layoutBuyingFor;
    this.recyclerViewMapping = recyclerViewMapping;
    this.topDeals = topDeals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so parent only supplies layout
    // params during inflation. parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the first missing one. If
    // buttonGift is found but buttonSelf is not, the second check breaks, the remaining lookups
    // never run, and the message names buttonSelf.
    missingId: {
      id = R.id.buttonGift;
      MaterialButton buttonGift = ViewBindings.findChildViewById(rootView, id);
      if (buttonGift == null) {
        break missingId;
      }
      id = R.id.buttonSelf;
      MaterialButton buttonSelf = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelf == null) {
        break missingId;
      }
      id = R.id.layoutBuyNow;
      View layoutBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyNow == null) {
        break missingId;
      }
      LayoutBuyNowBinding binding_layoutBuyNow = LayoutBuyNowBinding.bind(layoutBuyNow);
      id = R.id.layoutBuyingFor;
      LinearLayout layoutBuyingFor = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyingFor == null) {
        break missingId;
      }
      id = R.id.recyclerViewMapping;
      RecyclerView recyclerViewMapping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMapping == null) {
        break missingId;
      }
      id = R.id.topDeals;
      View topDeals = ViewBindings.findChildViewById(rootView, id);
      if (topDeals == null) {
        break missingId;
      }
      LayoutTopDealsBinding binding_topDeals = LayoutTopDealsBinding.bind(topDeals);
      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ContentBinding((LinearLayout) rootView, buttonGift, buttonSelf, binding_layoutBuyNow, layoutBuyingFor, recyclerViewMapping, binding_topDeals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

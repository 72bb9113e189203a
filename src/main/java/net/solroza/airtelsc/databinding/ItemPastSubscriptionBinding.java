// View binding for R.layout.item_past_subscription: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
 * Binds item_past_subscription, holding five required child views. bind() either finds them all or
 * throws, so no field is ever null.
 */
public final class ItemPastSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final ImageView ivVasIcon;

  /**
   * Typed as plain View, so a view of any class with id selfcare satisfies the lookup. Callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View selfcare;

  @NonNull
  public final TextView tvVasDescription;

  @NonNull
  public final TextView tvVasName;

  /**
   * Only assigns fields. Argument order follows the lookup order in bind(), and the two TextViews
   * sit next to each other, so swapping them would compile silently.
   */
  private ItemPastSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubscribe, @NonNull ImageView ivVasIcon, @NonNull View selfcare, @NonNull TextView tvVasDescription, @NonNull TextView tvVasName) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivVasIcon = ivVasIcon;
    this.selfcare = selfcare;
    this.tvVasDescription = tvVasDescription;
    this.tvVasName = tvVasName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent LayoutParams are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root stays the item view that bind()
    // expects. A non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_past_subscription, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastSubscriptionBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block for the error message.
    int id;
    missingId: {
      // The search stops at the first view not found, in the order btnSubscribe, ivVasIcon,
      // selfcare, tvVasDescription, tvVasName.
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }
      id = R.id.ivVasIcon;
      ImageView ivVasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVasIcon == null) {
        break missingId;
      }
      id = R.id.selfcare;
      View selfcare = ViewBindings.findChildViewById(rootView, id);
      if (selfcare == null) {
        break missingId;
      }
      id = R.id.tvVasDescription;
      TextView tvVasDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVasDescription == null) {
        break missingId;
      }
      id = R.id.tvVasName;
      TextView tvVasName = ViewBindings.findChildViewById(rootView, id);
      if (tvVasName == null) {
        break missingId;
      }
      // A non-LinearLayout root throws ClassCastException at this cast.
      return new ItemPastSubscriptionBinding((LinearLayout) rootView, btnSubscribe, ivVasIcon, selfcare, tvVasDescription, tvVasName);
    }
    // Reached only through a break. getResourceName turns id into a readable name, for example one
    // ending in id/selfcare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

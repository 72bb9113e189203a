// View binding for R.layout.vas_active_subscription_card: the views the code reads, found by id in bind().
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
 * Binds vas_active_subscription_card: an icon, an activation area with two texts, description and
 * display-name texts, and an unsubscribe text, under a LinearLayout root.
 */
public final class VasActiveSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  /**
   * A LinearLayout found by id beneath the root; it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout layoutActivation;

  @NonNull
  public final TextView tvActivatedOn;

  @NonNull
  public final TextView tvActivationDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDisplayName;

  /**
   * Declared as a TextView, so any tap handling is set through View listener methods rather than a
   * button type.
   */
  @NonNull
  public final TextView tvUnsubscribe;

  /**
   * Receives the root plus seven views in lookup order and keeps them in final fields, so they
   * never change after bind().
   */
  private VasActiveSubscriptionCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon, @NonNull LinearLayout layoutActivation, @NonNull TextView tvActivatedOn, @NonNull TextView tvActivationDate, @NonNull TextView tvDescription, @NonNull TextView tvDisplayName, @NonNull TextView tvUnsubscribe) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.layoutActivation = layoutActivation;
    this.tvActivatedOn = tvActivatedOn;
    this.tvActivationDate = tvActivationDate;
    this.tvDescription = tvDescription;
    this.tvDisplayName = tvDisplayName;
    this.tvUnsubscribe = tvUnsubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasActiveSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasActiveSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound directly; addView attaches it only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.vas_active_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasActiveSubscriptionCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go imageIcon, layoutActivation, tvActivatedOn, tvActivationDate, tvDescription,
    // tvDisplayName, tvUnsubscribe; the first null stops the block, and later ids are never
    // searched.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }
      id = R.id.layoutActivation;
      // The generic lookup is cast to LinearLayout here, so a view of another class under this id
      // throws ClassCastException rather than reaching the null check.
      LinearLayout layoutActivation = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivation == null) {
        break missingId;
      }
      id = R.id.tvActivatedOn;
      TextView tvActivatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvActivatedOn == null) {
        break missingId;
      }
      id = R.id.tvActivationDate;
      TextView tvActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivationDate == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvDisplayName;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }
      id = R.id.tvUnsubscribe;
      TextView tvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribe == null) {
        break missingId;
      }
      // All seven views were found; the root must be a LinearLayout for this cast to pass.
      return new VasActiveSubscriptionCardBinding((LinearLayout) rootView, imageIcon, layoutActivation, tvActivatedOn, tvActivationDate, tvDescription, tvDisplayName, tvUnsubscribe);
    }
    // For example, with only tvUnsubscribe absent, six lookups pass and the message ends with the
    // resource name of R.id.tvUnsubscribe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

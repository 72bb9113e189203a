// View binding for R.layout.smart_plan_subscription: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * Binds a CheckBox and an ImageView under a LinearLayout root. Both must be present, or bind
 * throws.
 */
public final class SmartPlanSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSubscription;

  @NonNull
  public final ImageView ivSubscriptionInfo;

  private SmartPlanSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSubscription, @NonNull ImageView ivSubscriptionInfo) {
    this.rootView = rootView;
    this.cbSubscription = cbSubscription;
    this.ivSubscriptionInfo = ivSubscriptionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartPlanSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlanSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call. When attachToParent is true, the addView below attaches
    // the root instead, and parent only shapes its layout params here.
    View root = inflater.inflate(R.layout.smart_plan_subscription, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPlanSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // cbSubscription is searched first. If it and ivSubscriptionInfo are both missing, only
    // cbSubscription is named, because the first failure breaks out of the block at once.
    missingId: {
      id = R.id.cbSubscription;
      CheckBox cbSubscription = ViewBindings.findChildViewById(rootView, id);
      if (cbSubscription == null) {
        break missingId;
      }
      id = R.id.ivSubscriptionInfo;
      ImageView ivSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionInfo == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SmartPlanSubscriptionBinding((LinearLayout) rootView, cbSubscription, ivSubscriptionInfo);
    }
    // id is the value set just before the failed search, so the resource name in the message
    // matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

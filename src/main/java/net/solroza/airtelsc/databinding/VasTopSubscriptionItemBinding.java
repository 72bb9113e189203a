// View binding for R.layout.vas_top_subscription_item: the views the code reads, found by id in bind().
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
 * Holds one top-subscription row: a LinearLayout root, an ImageView and two TextViews; bind() is
 * the sole caller of the private constructor, so all are non-null.
 */
public final class VasTopSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private VasTopSubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTopSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no layout params are made for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTopSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root; the optional addView
    // afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.vas_top_subscription_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTopSubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Order is description, icon, title, with id set before each lookup. Example: if icon is
    // absent, description is found, title is skipped, and the message names icon.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      id = R.id.icon;
      // Cast to ImageView on assignment; a view of another class under this id throws
      // ClassCastException rather than the NullPointerException below.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Built only when all three lookups succeed; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new VasTopSubscriptionItemBinding((LinearLayout) rootView, description, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

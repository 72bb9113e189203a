// View binding for R.layout.item_deal_ad: the views the code reads, found by id in bind().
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
 * Gives typed access to the item_deal_ad layout's message TextView and close ImageView. bind()
 * finds the two under the root, message first, and throws if either is absent. inflate() supplies
 * the root, and getRoot() returns it.
 */
public final class ItemDealAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDealMessage;

  @NonNull
  public final ImageView ivDealClose;

  private ItemDealAdBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDealMessage, @NonNull ImageView ivDealClose) {
    this.rootView = rootView;
    this.tvDealMessage = tvDealMessage;
    this.ivDealClose = ivDealClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. addView attaches afterwards when asked, and it
    // requires a non-null parent then.
    View root = inflater.inflate(R.layout.item_deal_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealAdBinding bind(@NonNull View rootView) {
    int id;
    // If tvDealMessage is missing, the break happens before ivDealClose is searched, so only the
    // first absent view is reported.
    missingId: {
      id = R.id.tvDealMessage;
      TextView tvDealMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDealMessage == null) {
        break missingId;
      }
      id = R.id.ivDealClose;
      ImageView ivDealClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDealClose == null) {
        break missingId;
      }
      // Casts the root, and a top view that is not a LinearLayout throws ClassCastException.
      return new ItemDealAdBinding((LinearLayout) rootView, tvDealMessage, ivDealClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

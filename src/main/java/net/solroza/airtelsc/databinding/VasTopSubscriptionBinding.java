// View binding for R.layout.vas_top_subscription: the views the code reads, found by id in bind().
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
 * Holds the LinearLayout root with the RecyclerView rvTopSubscriptions and the TextView tvTitle;
 * the private constructor, called only from bind(), ensures both are non-null.
 */
public final class VasTopSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTopSubscriptions;

  @NonNull
  public final TextView tvTitle;

  private VasTopSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTopSubscriptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTopSubscriptions = rvTopSubscriptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTopSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: placement of the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTopSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in both cases so bind() receives the layout root; when attachToParent
    // is true it is added afterward with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vas_top_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTopSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // rvTopSubscriptions is searched before tvTitle; if it is absent, tvTitle is not searched and
    // id still names rvTopSubscriptions for the exception below.
    missingId: {
      id = R.id.rvTopSubscriptions;
      RecyclerView rvTopSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (rvTopSubscriptions == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new VasTopSubscriptionBinding((LinearLayout) rootView, rvTopSubscriptions, tvTitle);
    }
    // getResourceName yields the package:type/entry form, so the message ends with ":id/tvTitle"
    // when only tvTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

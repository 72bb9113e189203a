// View binding for R.layout.item_vas_home_recommended_apps: the views the code reads, found by id in bind().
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
 * Exposes a title and a RecyclerView from a section layout. The binding itself sets up nothing on
 * the list; it only finds the two views once in bind().
 */
public final class ItemVasHomeRecommendedAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appsRecyclerView;

  @NonNull
  public final TextView titleView;

  private ItemVasHomeRecommendedAppsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appsRecyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.appsRecyclerView = appsRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVasHomeRecommendedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVasHomeRecommendedAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is always inflated detached. It is
    // attached afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vas_home_recommended_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVasHomeRecommendedAppsBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips the constructor and falls to the error code with
    // id still set to the missing view's id. For example, if appsRecyclerView is found but
    // titleView is not, the message names titleView.
    missingId: {
      id = R.id.appsRecyclerView;
      RecyclerView appsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appsRecyclerView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      return new ItemVasHomeRecommendedAppsBinding((LinearLayout) rootView, appsRecyclerView, titleView);
    }
    // getResourceName returns the "package:id/name" form that the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

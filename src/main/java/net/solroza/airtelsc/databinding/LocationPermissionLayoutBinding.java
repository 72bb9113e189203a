// View binding for R.layout.location_permission_layout: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Wraps the root of location_permission_layout and its one required button, found by bind().
 */
public final class LocationPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton requestLocationButton;

  private LocationPermissionLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton requestLocationButton) {
    this.rootView = rootView;
    this.requestLocationButton = requestLocationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout root that bind() casts; attaching happens
    // next if asked.
    View root = inflater.inflate(R.layout.location_permission_layout, parent, false);
    // Requires a non-null parent when true; a null one throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only requestLocationButton is required, so any missing-view failure names it.
    missingId: {
      id = R.id.requestLocationButton;
      // A view at this id that is not a MaterialButton throws ClassCastException here.
      MaterialButton requestLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (requestLocationButton == null) {
        break missingId;
      }
      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new LocationPermissionLayoutBinding((LinearLayout) rootView, requestLocationButton);
    }
    // Yields "Missing required view with ID: net.solroza.airtelsc:id/requestLocationButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

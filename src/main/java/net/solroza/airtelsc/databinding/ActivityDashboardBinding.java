// View binding for R.layout.activity_dashboard: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root LinearLayout, the FrameLayout used as a fragment container, and the
 * BottomNavigationView of activity_dashboard.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ActivityDashboardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build LayoutParams; attaching is the separate addView step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // fragmentContainer is looked up first and bottomNavigation second. If the container is found
    // but the navigation view is not, id is R.id.bottomNavigation and the message names it.
    missingId: {
      id = R.id.fragmentContainer;
      // The generic lookup casts at this assignment, so a view of another type with this id throws
      // ClassCastException here rather than taking the missing-view path.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }
      // This is reached only when both views were found. The root must still be a LinearLayout, or
      // the cast throws.
      return new ActivityDashboardBinding((LinearLayout) rootView, fragmentContainer, bottomNavigation);
    }
    // The id of the first missing view is expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_smart_plan_new: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds R.layout.activity_smart_plan_new, whose only required child is the view with id content,
 * wrapped in a nested ContentBinding under a LinearLayout root.
 */
public final class ActivitySmartPlanNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike a view field, this holds a nested binding object built by ContentBinding.bind from the
   * view found under R.id.content.
   */
  @NonNull
  public final ContentBinding content;

  private ActivitySmartPlanNewBinding(@NonNull LinearLayout rootView, @NonNull ContentBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartPlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartPlanNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind(); attaching is done below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_smart_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmartPlanNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // Found as a plain View because it is only handed to ContentBinding.bind; if it is missing,
      // the shared error path names R.id.content.
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // No exception is caught here, so any failure inside ContentBinding.bind reaches the caller
      // unchanged.
      ContentBinding content = ContentBinding.bind(contentView);
      return new ActivitySmartPlanNewBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

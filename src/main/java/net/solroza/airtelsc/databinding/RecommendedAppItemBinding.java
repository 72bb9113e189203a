// View binding for R.layout.recommended_app_item: the views the code reads, found by id in bind().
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
 * Binds recommended_app_item: a root LinearLayout holding an ImageView and a TextView, both
 * required. The private constructor leaves bind() as the only way to create it.
 */
public final class RecommendedAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  private RecommendedAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppIcon, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, giving a detached root whose layout params are not set by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root is attached by hand below so one
    // bind(root) call serves both branches.
    View root = inflater.inflate(R.layout.recommended_app_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedAppItemBinding bind(@NonNull View rootView) {
    int id;
    // ivAppIcon is searched first; if it is absent, the break leaves id as R.id.ivAppIcon and
    // tvAppName is never searched, so only the first missing view is reported.
    missingId: {
      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }
      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }
      // The root element must be a LinearLayout for this cast to pass.
      return new RecommendedAppItemBinding((LinearLayout) rootView, ivAppIcon, tvAppName);
    }
    // getResourceName turns the stored id into the readable name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.base_with_back: the views the code reads, found by id in bind().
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
 * Binds base_with_back: a bottomBar view, a contentContainer LinearLayout and an included toolbar
 * wrapped in ToolbarBinding.
 */
public final class BaseWithBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomBar;

  /**
   * A LinearLayout child distinct from the root, found by its own id.
   */
  @NonNull
  public final LinearLayout contentContainer;

  /**
   * Nested binding built by ToolbarBinding.bind on the view that carries R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private BaseWithBackBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar, @NonNull LinearLayout contentContainer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseWithBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.base_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseWithBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }
      id = R.id.toolbar;
      // The toolbar include is found as a View first, so a miss goes through the same missing-id
      // path as the other views.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs last, after bottomBar and contentContainer are known to exist.
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
      return new BaseWithBackBinding((LinearLayout) rootView, bottomBar, contentContainer, toolbar);
    }
    // id holds whichever of bottomBar, contentContainer or toolbar was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_volte: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds an image view and two nested bindings, one for each included eligibility layout, all under
 * a LinearLayout root; both nested layouts are bound every time, not just the one a screen shows.
 */
public final class ActivityVolteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIllustration;

  /**
   * A child binding rather than a view: bind() finds the included layout's root by id and hands it
   * to LayoutVolteEligibleBinding.bind(), so its own views are reached through this field.
   */
  @NonNull
  public final LayoutVolteEligibleBinding layoutEligible;

  @NonNull
  public final LayoutVolteIneligibleBinding layoutIneligible;

  /**
   * Private, so the nested bindings stored here have always been built from views found under this
   * root.
   */
  private ActivityVolteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIllustration, @NonNull LayoutVolteEligibleBinding layoutEligible, @NonNull LayoutVolteIneligibleBinding layoutIneligible) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.layoutEligible = layoutEligible;
    this.layoutIneligible = layoutIneligible;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the caller receives a detached root.
   */
  @NonNull
  public static ActivityVolteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_volte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolteBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so a break reports the right view; if layoutIneligible is
    // missing, id is R.id.layoutIneligible, but ivIllustration and the eligible layout have
    // already been found and bound.
    missingId: {
      id = R.id.ivIllustration;
      ImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }
      id = R.id.layoutEligible;
      View layoutEligibleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEligibleView == null) {
        break missingId;
      }
      // Binding the include right after it is found means any exception thrown by the nested
      // bind() for its own missing views escapes before layoutIneligible is checked.
      LayoutVolteEligibleBinding layoutEligible = LayoutVolteEligibleBinding.bind(layoutEligibleView);
      id = R.id.layoutIneligible;
      View layoutIneligibleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutIneligibleView == null) {
        break missingId;
      }
      LayoutVolteIneligibleBinding layoutIneligible = LayoutVolteIneligibleBinding.bind(layoutIneligibleView);
      return new ActivityVolteBinding((LinearLayout) rootView, ivIllustration, layoutEligible, layoutIneligible);
    }
    // Reached only through a break in this method; failures inside the nested bind() calls surface
    // from those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

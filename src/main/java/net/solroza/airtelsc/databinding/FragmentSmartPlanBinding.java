// View binding for R.layout.fragment_smart_plan: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root, a MaterialButton, an image and a header text. bind() is the only creator, and it
 * sets all three children non-null.
 */
public final class FragmentSmartPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExploreSmartPlanOffer;

  @NonNull
  public final ImageView imgSmartPlan;

  @NonNull
  public final TextView txtSmartPlanHeader;

  private FragmentSmartPlanBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnExploreSmartPlanOffer, @NonNull ImageView imgSmartPlan, @NonNull TextView txtSmartPlanHeader) {
    this.rootView = rootView;
    this.btnExploreSmartPlanOffer = btnExploreSmartPlanOffer;
    this.imgSmartPlan = imgSmartPlan;
    this.txtSmartPlanHeader = txtSmartPlanHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind(), typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentSmartPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root. A given parent is used only for
    // layout params, and attaching is done by hand.
    View root = inflater.inflate(R.layout.fragment_smart_plan, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartPlanBinding bind(@NonNull View rootView) {
    // Tracks which id is being looked up; a break leaves it naming the missing view.
    int id;
    // The lookups run in order btnExploreSmartPlanOffer, imgSmartPlan, txtSmartPlanHeader, and the
    // first null stops them.
    missingId: {
      id = R.id.btnExploreSmartPlanOffer;
      // The view under this id must be a MaterialButton; any other class throws ClassCastException
      // on this assignment.
      MaterialButton btnExploreSmartPlanOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnExploreSmartPlanOffer == null) {
        break missingId;
      }
      id = R.id.imgSmartPlan;
      ImageView imgSmartPlan = ViewBindings.findChildViewById(rootView, id);
      if (imgSmartPlan == null) {
        break missingId;
      }
      id = R.id.txtSmartPlanHeader;
      TextView txtSmartPlanHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSmartPlanHeader == null) {
        break missingId;
      }
      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new FragmentSmartPlanBinding((LinearLayout) rootView, btnExploreSmartPlanOffer, imgSmartPlan, txtSmartPlanHeader);
    }
    // Example: if the button and image exist but R.id.txtSmartPlanHeader does not, id holds that
    // id and its name, in the form package:id/txtSmartPlanHeader, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.easy_plan: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Only bind() creates instances, and only after all five child views were found. The fields are
 * final and refer to views in a single inflated tree.
 */
public final class EasyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RecyclerView found by id. This binding only hands it over; it sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView planRecycler;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * A ProgressBar looked up by the id progress, like the other children.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton secondaryButton;

  private EasyPlanBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView planRecycler, @NonNull TextView priceText, @NonNull MaterialButton primaryButton, @NonNull ProgressBar progress, @NonNull MaterialButton secondaryButton) {
    this.rootView = rootView;
    this.planRecycler = planRecycler;
    this.priceText = priceText;
    this.primaryButton = primaryButton;
    this.progress = progress;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind() receives the layout's own root; the parent,
    // when non-null, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.easy_plan, parent, false);
    // attachToParent true with parent null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyPlanBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      // Lookups go planRecycler, priceText, primaryButton, progress, secondaryButton. The first
      // one not found ends the block, and the rest are skipped.
      id = R.id.planRecycler;
      RecyclerView planRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planRecycler == null) {
        break missingId;
      }
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      // Every lookup succeeded. The cast still fails with ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new EasyPlanBinding((LinearLayout) rootView, planRecycler, priceText, primaryButton, progress, secondaryButton);
    }
    // Example: with only progress missing, id equals R.id.progress at the break, and the message
    // ends with its resource name in package:id/progress form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.content_pack_details: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds a pack-details layout rooted at a LinearLayout and holds six TextViews and one plain View
 * as final fields. Callers get an instance from either inflate overload or from bind on an already
 * inflated view; the one-argument inflate passes a null parent and no attach. bind requires all
 * seven ids to be present below the root and otherwise throws, so a constructed binding has no
 * null fields.
 */
public final class ContentPackDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscountedPrice;

  @NonNull
  public final TextView tvFreePoints;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaveAmount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View viewPointsDivider;

  private ContentPackDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiscountedPrice, @NonNull TextView tvFreePoints, @NonNull TextView tvPrice, @NonNull TextView tvSaveAmount, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull View viewPointsDivider) {
    this.rootView = rootView;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvFreePoints = tvFreePoints;
    this.tvPrice = tvPrice;
    this.tvSaveAmount = tvSaveAmount;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewPointsDivider = viewPointsDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the explicit addView below rather than by the inflater; with
    // attachToParent true, a null parent makes that call fail.
    View root = inflater.inflate(R.layout.content_pack_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvDiscountedPrice through viewPointsDivider, and id is updated
    // before each one, so when several views are absent only the first is reported. With tvPrice
    // and tvTitle both missing, the break happens at tvPrice and the message names it.
    missingId: {
      id = R.id.tvDiscountedPrice;
      TextView tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }
      id = R.id.tvFreePoints;
      TextView tvFreePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePoints == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvSaveAmount;
      TextView tvSaveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAmount == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.viewPointsDivider;
      View viewPointsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsDivider == null) {
        break missingId;
      }
      // The root is cast, not looked up; a root of another type throws ClassCastException here.
      return new ContentPackDetailsBinding((LinearLayout) rootView, tvDiscountedPrice, tvFreePoints, tvPrice, tvSaveAmount, tvSubtitle, tvTitle, viewPointsDivider);
    }
    // Turns the stored int id back into its resource name, in the package:id/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

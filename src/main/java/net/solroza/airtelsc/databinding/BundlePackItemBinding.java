// View binding for R.layout.bundle_pack_item: the views the code reads, found by id in bind().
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
 * Binds the root and nineteen child views; bind() checks every lookup before calling the private
 * constructor, so each public field is non-null for the life of the instance.
 */
public final class BundlePackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PptextviewEarnPoint;

  @NonNull
  public final TextView PptextviewTag;

  @NonNull
  public final TextView PptitemPrice;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView durationTV;

  /**
   * The only child typed as LinearLayout; a view with this id of another class makes bind() throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout layoutRegularPrice;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final TextView offerPrice;

  @NonNull
  public final TextView offerTag;

  @NonNull
  public final TextView offerValidity;

  @NonNull
  public final TextView ppitemDesc;

  @NonNull
  public final TextView pptextViewTitle;

  @NonNull
  public final TextView tvEarnPoints;

  @NonNull
  public final TextView tvPackPrice;

  @NonNull
  public final TextView tvPackTitle;

  @NonNull
  public final TextView tvPackValidity;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvValidity;

  /**
   * Arguments are positional and mostly TextViews, so swapping two in the call from bind() still
   * compiles but wires fields to the wrong views; keep both lists in the same order.
   */
  private BundlePackItemBinding(@NonNull LinearLayout rootView, @NonNull TextView PptextviewEarnPoint, @NonNull TextView PptextviewTag, @NonNull TextView PptitemPrice, @NonNull View divider, @NonNull TextView durationTV, @NonNull LinearLayout layoutRegularPrice, @NonNull TextView offerName, @NonNull TextView offerPrice, @NonNull TextView offerTag, @NonNull TextView offerValidity, @NonNull TextView ppitemDesc, @NonNull TextView pptextViewTitle, @NonNull TextView tvEarnPoints, @NonNull TextView tvPackPrice, @NonNull TextView tvPackTitle, @NonNull TextView tvPackValidity, @NonNull TextView tvRegularPrice, @NonNull TextView tvTimer, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.PptextviewEarnPoint = PptextviewEarnPoint;
    this.PptextviewTag = PptextviewTag;
    this.PptitemPrice = PptitemPrice;
    this.divider = divider;
    this.durationTV = durationTV;
    this.layoutRegularPrice = layoutRegularPrice;
    this.offerName = offerName;
    this.offerPrice = offerPrice;
    this.offerTag = offerTag;
    this.offerValidity = offerValidity;
    this.ppitemDesc = ppitemDesc;
    this.pptextViewTitle = pptextViewTitle;
    this.tvEarnPoints = tvEarnPoints;
    this.tvPackPrice = tvPackPrice;
    this.tvPackTitle = tvPackTitle;
    this.tvPackValidity = tvPackValidity;
    this.tvRegularPrice = tvRegularPrice;
    this.tvTimer = tvTimer;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundlePackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundlePackItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below confines parent to supplying layout params;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bundle_pack_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundlePackItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, which is what the error path reports.
    int id;
    // Every lookup breaks out of this labeled block on null, skipping the return and falling
    // through to the error code; success leaves only through the return.
    missingId: {
      id = R.id.PptextviewEarnPoint;
      // Searches the descendants of rootView for the id and returns null when none has it; the
      // result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException.
      TextView PptextviewEarnPoint = ViewBindings.findChildViewById(rootView, id);
      if (PptextviewEarnPoint == null) {
        // Checks run in field order and stop at the first miss: if PptextviewEarnPoint is found
        // but PptextviewTag is not, id holds R.id.PptextviewTag at the break and only that name is
        // reported, even if later views are missing too.
        break missingId;
      }
      id = R.id.PptextviewTag;
      TextView PptextviewTag = ViewBindings.findChildViewById(rootView, id);
      if (PptextviewTag == null) {
        break missingId;
      }
      id = R.id.PptitemPrice;
      TextView PptitemPrice = ViewBindings.findChildViewById(rootView, id);
      if (PptitemPrice == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.durationTV;
      TextView durationTV = ViewBindings.findChildViewById(rootView, id);
      if (durationTV == null) {
        break missingId;
      }
      id = R.id.layoutRegularPrice;
      LinearLayout layoutRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegularPrice == null) {
        break missingId;
      }
      id = R.id.offerName;
      TextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }
      id = R.id.offerPrice;
      TextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }
      id = R.id.offerTag;
      TextView offerTag = ViewBindings.findChildViewById(rootView, id);
      if (offerTag == null) {
        break missingId;
      }
      id = R.id.offerValidity;
      TextView offerValidity = ViewBindings.findChildViewById(rootView, id);
      if (offerValidity == null) {
        break missingId;
      }
      id = R.id.ppitemDesc;
      TextView ppitemDesc = ViewBindings.findChildViewById(rootView, id);
      if (ppitemDesc == null) {
        break missingId;
      }
      id = R.id.pptextViewTitle;
      TextView pptextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (pptextViewTitle == null) {
        break missingId;
      }
      id = R.id.tvEarnPoints;
      TextView tvEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPoints == null) {
        break missingId;
      }
      id = R.id.tvPackPrice;
      TextView tvPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackPrice == null) {
        break missingId;
      }
      id = R.id.tvPackTitle;
      TextView tvPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPackTitle == null) {
        break missingId;
      }
      id = R.id.tvPackValidity;
      TextView tvPackValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPackValidity == null) {
        break missingId;
      }
      id = R.id.tvRegularPrice;
      TextView tvRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularPrice == null) {
        break missingId;
      }
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }
      // Last of the nineteen lookups; adding a view to this binding needs a field, a constructor
      // parameter, a lookup block like this one and an argument in the return call, all kept in
      // matching order.
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // root isn't a LinearLayout.
      return new BundlePackItemBinding((LinearLayout) rootView, PptextviewEarnPoint, PptextviewTag, PptitemPrice, divider, durationTV, layoutRegularPrice, offerName, offerPrice, offerTag, offerValidity, ppitemDesc, pptextViewTitle, tvEarnPoints, tvPackPrice, tvPackTitle, tvPackValidity, tvRegularPrice, tvTimer, tvValidity);
    }
    // Converts the failed numeric id into its package:type/entry name for the message, so the
    // exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

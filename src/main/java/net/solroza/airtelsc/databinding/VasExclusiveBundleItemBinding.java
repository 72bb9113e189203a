// View binding for R.layout.vas_exclusive_bundle_item: the views the code reads, found by id in bind().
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
 * Holds one bundle item row: a LinearLayout root and six TextViews; bind() is the only caller of
 * the private constructor, so an instance exists only when all six were found.
 */
public final class VasExclusiveBundleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvValidity;

  private VasExclusiveBundleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvPoints, @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull TextView tvTimer, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTimer = tvTimer;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasExclusiveBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasExclusiveBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case so the inflater returns this layout's root, not parent;
    // when attachToParent is true the root is added afterward, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.vas_exclusive_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasExclusiveBundleItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the id that failed.
    int id;
    missingId: {
      // Six lookups run in order tvName, tvPoints, tvPrice, tvTag, tvTimer, tvValidity and stop at
      // the first null. For example, if tvTag is absent, tvName through tvPrice are found, id is
      // left as R.id.tvTag, and tvTimer and tvValidity are not searched.
      id = R.id.tvName;
      // The result is cast to TextView on assignment; a view with this id that is not a TextView
      // throws ClassCastException.
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }
      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      // The root is cast only here, after all six views are found; a non-LinearLayout root throws
      // ClassCastException.
      return new VasExclusiveBundleItemBinding((LinearLayout) rootView, tvName, tvPoints, tvPrice, tvTag, tvTimer, tvValidity);
    }
    // The numeric id becomes a package:type/entry name, so the message ends with ":id/tvTag" in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

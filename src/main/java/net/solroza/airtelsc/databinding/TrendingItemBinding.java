// View binding for R.layout.trending_item: the views the code reads, found by id in bind().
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
 * Binds trending_item, a LinearLayout root with one image and one text view.
 */
public final class TrendingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView itemVASIV;

  @NonNull
  public final TextView itemVASTV;

  private TrendingItemBinding(@NonNull LinearLayout rootView, @NonNull android.widget.ImageView itemVASIV, @NonNull TextView itemVASTV) {
    this.rootView = rootView;
    this.itemVASIV = itemVASIV;
    this.itemVASTV = itemVASTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the item itself; attaching by
    // addView happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.trending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingItemBinding bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, then the text; id holds whichever was being searched when a
    // null result breaks out.
    missingId: {
      id = R.id.itemVASIV;
      android.widget.ImageView itemVASIV = ViewBindings.findChildViewById(rootView, id);
      if (itemVASIV == null) {
        break missingId;
      }
      id = R.id.itemVASTV;
      TextView itemVASTV = ViewBindings.findChildViewById(rootView, id);
      if (itemVASTV == null) {
        break missingId;
      }
      // Both views were found; a root that is not a LinearLayout fails this cast.
      return new TrendingItemBinding((LinearLayout) rootView, itemVASIV, itemVASTV);
    }
    // For example, if itemVASIV is present but itemVASTV is not, the message carries the resource
    // name of R.id.itemVASTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

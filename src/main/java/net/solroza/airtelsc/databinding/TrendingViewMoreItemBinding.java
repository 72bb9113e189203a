// View binding for R.layout.trending_view_more_item: the views the code reads, found by id in bind().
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
 * Binds trending_view_more_item: a title, description, image and a vasBtn view beneath a
 * LinearLayout root.
 */
public final class TrendingViewMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView even though named as a button, so only TextView members are available
   * on it.
   */
  @NonNull
  public final TextView vasBtn;

  @NonNull
  public final TextView vasDescription;

  @NonNull
  public final android.widget.ImageView vasIv;

  @NonNull
  public final TextView vasTitle;

  private TrendingViewMoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView vasBtn, @NonNull TextView vasDescription, @NonNull android.widget.ImageView vasIv, @NonNull TextView vasTitle) {
    this.rootView = rootView;
    this.vasBtn = vasBtn;
    this.vasDescription = vasDescription;
    this.vasIv = vasIv;
    this.vasTitle = vasTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendingViewMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns a binding whose root is the freshly inflated layout; parent gives it LayoutParams
    // and is written to only when attachToParent is true.
    View root = inflater.inflate(R.layout.trending_view_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendingViewMoreItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run as vasBtn, vasDescription, vasIv, vasTitle; whichever returns null
    // first ends the block with id still set to its id, and later views are not searched.
    missingId: {
      id = R.id.vasBtn;
      TextView vasBtn = ViewBindings.findChildViewById(rootView, id);
      if (vasBtn == null) {
        break missingId;
      }
      id = R.id.vasDescription;
      TextView vasDescription = ViewBindings.findChildViewById(rootView, id);
      if (vasDescription == null) {
        break missingId;
      }
      id = R.id.vasIv;
      android.widget.ImageView vasIv = ViewBindings.findChildViewById(rootView, id);
      if (vasIv == null) {
        break missingId;
      }
      id = R.id.vasTitle;
      TextView vasTitle = ViewBindings.findChildViewById(rootView, id);
      if (vasTitle == null) {
        break missingId;
      }
      // Reached with all four views non-null; the constructor stores them unchanged.
      return new TrendingViewMoreItemBinding((LinearLayout) rootView, vasBtn, vasDescription, vasIv, vasTitle);
    }
    // The thrown message names the missing view, for example the resource name of R.id.vasIv when
    // vasBtn and vasDescription were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

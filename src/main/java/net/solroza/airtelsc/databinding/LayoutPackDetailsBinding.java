// View binding for R.layout.layout_pack_details: the views the code reads, found by id in bind().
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
 * Binds layout_pack_details's root LinearLayout to one ImageView and four TextViews; every one is
 * required, and bind() builds the instance only when all five are found.
 */
public final class LayoutPackDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final TextView tvPackMessage;

  @NonNull
  public final TextView tvPackPrice;

  @NonNull
  public final TextView tvPackTitle;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Private, so bind() is the only way in, and it passes only lookups it has already checked for
   * null.
   */
  private LayoutPackDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite, @NonNull TextView tvPackMessage, @NonNull TextView tvPackPrice, @NonNull TextView tvPackTitle, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.tvPackMessage = tvPackMessage;
    this.tvPackPrice = tvPackPrice;
    this.tvPackTitle = tvPackTitle;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; a caller needing container layout params uses the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pack_details, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent; the inflater call
      // above never attaches by itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Searches run ivFavorite, tvPackMessage, tvPackPrice, tvPackTitle, tvRecommend, and stop at
    // the first one missing.
    missingId: {
      id = R.id.ivFavorite;
      // A view of the wrong class under this id fails with ClassCastException here, since the
      // generic result is cast to the variable's type.
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }
      id = R.id.tvPackMessage;
      TextView tvPackMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackMessage == null) {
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
      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }
      return new LayoutPackDetailsBinding((LinearLayout) rootView, ivFavorite, tvPackMessage, tvPackPrice, tvPackTitle, tvRecommend);
    }
    // getResourceName turns the failing numeric id into a readable name; with ivFavorite present
    // but tvPackMessage missing, the message names tvPackMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

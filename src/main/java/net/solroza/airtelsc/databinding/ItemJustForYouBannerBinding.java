// View binding for R.layout.item_just_for_you_banner: the views the code reads, found by id in bind().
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
 * Binds item_just_for_you_banner, which includes a nested binding for the included
 * layoutOfferExpiryTimer view. bind() returns a fully populated instance or throws.
 */
public final class ItemJustForYouBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewOffer;

  @NonNull
  public final ImageView ivOffer;

  /**
   * A child binding built from the view with id layoutOfferExpiryTimer, rather than a raw view.
   * The timer layout's own children are reached through its fields.
   */
  @NonNull
  public final LayoutOfferExpiryTimerBinding layoutOfferExpiryTimer;

  /**
   * Looked up separately by its own id. It does not come from the nested binding.
   */
  @NonNull
  public final LinearLayout rootLayoutOfferExpiryTimer;

  private ItemJustForYouBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewOffer, @NonNull ImageView ivOffer, @NonNull LayoutOfferExpiryTimerBinding layoutOfferExpiryTimer, @NonNull LinearLayout rootLayoutOfferExpiryTimer) {
    this.rootView = rootView;
    this.imageViewOffer = imageViewOffer;
    this.ivOffer = ivOffer;
    this.layoutOfferExpiryTimer = layoutOfferExpiryTimer;
    this.rootLayoutOfferExpiryTimer = rootLayoutOfferExpiryTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJustForYouBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJustForYouBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the item root. parent, when given, only supplies
    // LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.item_just_for_you_banner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJustForYouBannerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error message after a break names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.imageViewOffer;
      ImageView imageViewOffer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOffer == null) {
        break missingId;
      }
      id = R.id.ivOffer;
      ImageView ivOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivOffer == null) {
        break missingId;
      }
      id = R.id.layoutOfferExpiryTimer;
      // Fetched as a plain View because it is only passed on to the nested bind. This null check
      // covers the include's id itself.
      View layoutOfferExpiryTimerView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferExpiryTimerView == null) {
        break missingId;
      }
      // The nested bind runs before rootLayoutOfferExpiryTimer is looked up, and nothing here
      // catches its exceptions. Any exception it throws leaves this method directly, before the
      // later lookup and without the missingId message below.
      LayoutOfferExpiryTimerBinding layoutOfferExpiryTimer = LayoutOfferExpiryTimerBinding.bind(layoutOfferExpiryTimerView);
      id = R.id.rootLayoutOfferExpiryTimer;
      LinearLayout rootLayoutOfferExpiryTimer = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutOfferExpiryTimer == null) {
        break missingId;
      }
      // All four lookups succeeded. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemJustForYouBannerBinding((LinearLayout) rootView, imageViewOffer, ivOffer, layoutOfferExpiryTimer, rootLayoutOfferExpiryTimer);
    }
    // Reached only through a break. For example, if ivOffer is missing, id still holds
    // R.id.ivOffer and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.rate_cutter_purchase: the views the code reads, found by id in bind().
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
 * Binds rate_cutter_purchase: a root LinearLayout with two ImageViews, nine TextViews, a nested
 * LinearLayout group and a MaterialButton, thirteen child views in all, every one required. The
 * private constructor leaves bind() as the only way to build an instance.
 */
public final class RateCutterPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvValidity;

  /**
   * Typed as LinearLayout, so bind() fails with ClassCastException if the view with this id in the
   * layout is of an unrelated class.
   */
  @NonNull
  public final LinearLayout groupPackDetails;

  @NonNull
  public final TextView tvPackDetails;

  @NonNull
  public final TextView tvViewDetails;

  @NonNull
  public final TextView tvMainPackPrice;

  @NonNull
  public final TextView tvTotalPayableAmount;

  /**
   * Held as MaterialButton rather than a plain Button, so callers can use Material button methods
   * on it without casting.
   */
  @NonNull
  public final MaterialButton btnActivate;

  /**
   * Each argument is stored in the final field of the same name; the argument order must match the
   * call at the end of bind(), since several neighbouring parameters share the TextView type and a
   * swap would still compile.
   */
  private RateCutterPurchaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite, @NonNull ImageView ivProfile, @NonNull TextView tvPhoneNumber, @NonNull TextView tvRecommend, @NonNull TextView tvUserName, @NonNull TextView tvPackName, @NonNull TextView tvValidity, @NonNull LinearLayout groupPackDetails, @NonNull TextView tvPackDetails, @NonNull TextView tvViewDetails, @NonNull TextView tvMainPackPrice, @NonNull TextView tvTotalPayableAmount, @NonNull MaterialButton btnActivate) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivProfile = ivProfile;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvRecommend = tvRecommend;
    this.tvUserName = tvUserName;
    this.tvPackName = tvPackName;
    this.tvValidity = tvValidity;
    this.groupPackDetails = groupPackDetails;
    this.tvPackDetails = tvPackDetails;
    this.tvViewDetails = tvViewDetails;
    this.tvMainPackPrice = tvMainPackPrice;
    this.tvTotalPayableAmount = tvTotalPayableAmount;
    this.btnActivate = btnActivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateCutterPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params; the caller must add getRoot() to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateCutterPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater call; attaching, when asked for, is done by
    // addView so bind() receives the root view itself.
    View root = inflater.inflate(R.layout.rate_cutter_purchase, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateCutterPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run top to bottom, and the first one that returns null ends the block
    // with id still holding that view's id. If tvPackName and btnActivate were both absent, only
    // tvPackName would be reported, because it is checked first and btnActivate is never reached.
    missingId: {
      id = R.id.ivFavorite;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view has the id; its generic result is cast on assignment, so a view of the wrong
      // class throws ClassCastException instead of breaking out.
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }
      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }
      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }
      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }
      id = R.id.tvPackName;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      id = R.id.groupPackDetails;
      LinearLayout groupPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupPackDetails == null) {
        break missingId;
      }
      id = R.id.tvPackDetails;
      TextView tvPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPackDetails == null) {
        break missingId;
      }
      id = R.id.tvViewDetails;
      TextView tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }
      id = R.id.tvMainPackPrice;
      TextView tvMainPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMainPackPrice == null) {
        break missingId;
      }
      id = R.id.tvTotalPayableAmount;
      TextView tvTotalPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayableAmount == null) {
        break missingId;
      }
      id = R.id.btnActivate;
      MaterialButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }
      // Reached only after all thirteen views were found; the cast then needs the root element
      // itself to be a LinearLayout.
      return new RateCutterPurchaseBinding((LinearLayout) rootView, ivFavorite, ivProfile, tvPhoneNumber, tvRecommend, tvUserName, tvPackName, tvValidity, groupPackDetails, tvPackDetails, tvViewDetails, tvMainPackPrice, tvTotalPayableAmount, btnActivate);
    }
    // Runs only after a break, turning the id of the first missing view into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

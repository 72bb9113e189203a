// View binding for R.layout.loyalty_card: the views the code reads, found by id in bind().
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
 * Exposes the avatar image and three text views of loyalty_card, each required; only bind()
 * constructs it.
 */
public final class LoyaltyCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind() fails with ClassCastException if the view with this id is not an ImageView.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBalancePoints;

  @NonNull
  public final TextView tvMsisdn;

  @NonNull
  public final TextView tvName;

  private LoyaltyCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvBalancePoints, @NonNull TextView tvMsisdn, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvBalancePoints = tvBalancePoints;
    this.tvMsisdn = tvMsisdn;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root gets no parent-made LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoyaltyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the card's root even with a parent, which the cast in bind()
    // needs.
    View root = inflater.inflate(R.layout.loyalty_card, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // Checks ivAvatar, tvBalancePoints, tvMsisdn, tvName in that order; if tvMsisdn and tvName are
    // both absent, the message names only tvMsisdn.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tvBalancePoints;
      TextView tvBalancePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvBalancePoints == null) {
        break missingId;
      }
      id = R.id.tvMsisdn;
      TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // Reached only with all four found; the cast throws ClassCastException for a root that is
      // not a LinearLayout.
      return new LoyaltyCardBinding((LinearLayout) rootView, ivAvatar, tvBalancePoints, tvMsisdn, tvName);
    }
    // id holds the failing view's id, turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.confirm_redeem_easy_score_bottom_sheet: the views the code reads, found by id in bind().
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
 * Gives access to a confirm button, a message TextView and an ImageView under a LinearLayout root;
 * all three are required, so the fields are non-null once bind() returns.
 */
public final class ConfirmRedeemEasyScoreBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView rewardImage;

  /**
   * Private, so bind() is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ConfirmRedeemEasyScoreBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmButton, @NonNull TextView messageText, @NonNull ImageView rewardImage) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.rewardImage = rewardImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmRedeemEasyScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmRedeemEasyScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root itself below, so parent affects only
    // layout params; attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.confirm_redeem_easy_score_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmRedeemEasyScoreBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here, bypassing the return; id then still holds the failed id
    // because it is set before each lookup.
    missingId: {
      id = R.id.confirmButton;
      // Lookups run in this order, and the first missing view is the only one reported.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.rewardImage;
      ImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root isn't a LinearLayout.
      return new ConfirmRedeemEasyScoreBottomSheetBinding((LinearLayout) rootView, confirmButton, messageText, rewardImage);
    }
    // getResourceName yields the package:type/entry form of the id, which the message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.pre_to_post_confirmation: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds ten views of the pre-to-post confirmation screen: two MaterialButtons and eight TextViews.
 * Only bind() creates instances, after a null check on each view, so each field is non-null.
 */
public final class PreToPostConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCallRate;

  @NonNull
  public final TextView tvDataBalance;

  @NonNull
  public final TextView tvMsisdn;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvSmsBalance;

  @NonNull
  public final TextView tvSmsRate;

  @NonNull
  public final TextView tvVoiceBalance;

  /**
   * Arguments arrive in the same order bind() looks the views up. Because the eight TextView
   * parameters share one type, swapping two of them still compiles but puts text into the wrong
   * view.
   */
  private PreToPostConfirmationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmButton, @NonNull MaterialButton infoButton, @NonNull TextView tvBalance, @NonNull TextView tvCallRate, @NonNull TextView tvDataBalance, @NonNull TextView tvMsisdn, @NonNull TextView tvPackName, @NonNull TextView tvSmsBalance, @NonNull TextView tvSmsRate, @NonNull TextView tvVoiceBalance) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.infoButton = infoButton;
    this.tvBalance = tvBalance;
    this.tvCallRate = tvCallRate;
    this.tvDataBalance = tvDataBalance;
    this.tvMsisdn = tvMsisdn;
    this.tvPackName = tvPackName;
    this.tvSmsBalance = tvSmsBalance;
    this.tvSmsRate = tvSmsRate;
    this.tvVoiceBalance = tvVoiceBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreToPostConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreToPostConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root rather than the parent.
    // Attaching is then done by hand, and a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.pre_to_post_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreToPostConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a failure reports the first missing view in lookup
    // order. For example, with confirmButton, infoButton, tvBalance, tvCallRate and tvDataBalance
    // present but tvMsisdn absent, the sixth lookup breaks with id set to R.id.tvMsisdn, and the
    // last four views are never checked.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.infoButton;
      MaterialButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tvCallRate;
      TextView tvCallRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRate == null) {
        break missingId;
      }
      id = R.id.tvDataBalance;
      TextView tvDataBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvDataBalance == null) {
        break missingId;
      }
      id = R.id.tvMsisdn;
      TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }
      id = R.id.tvPackName;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }
      id = R.id.tvSmsBalance;
      TextView tvSmsBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsBalance == null) {
        break missingId;
      }
      id = R.id.tvSmsRate;
      TextView tvSmsRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsRate == null) {
        break missingId;
      }
      id = R.id.tvVoiceBalance;
      TextView tvVoiceBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceBalance == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeed. Throws ClassCastException if the root is not a
      // LinearLayout.
      return new PreToPostConfirmationBinding((LinearLayout) rootView, confirmButton, infoButton, tvBalance, tvCallRate, tvDataBalance, tvMsisdn, tvPackName, tvSmsBalance, tvSmsRate, tvVoiceBalance);
    }
    // Converts the failing integer id to its resource name, so the message points at the layout
    // entry to fix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

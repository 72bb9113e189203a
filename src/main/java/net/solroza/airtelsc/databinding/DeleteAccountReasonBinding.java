// View binding for R.layout.delete_account_reason: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
 * Keeps two buttons, the reason RadioGroup, the free-text EditText with its container, a
 * character-count label and a title. An instance exists only after all seven lookups succeed.
 */
public final class DeleteAccountReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final EditText etOtherReason;

  @NonNull
  public final LinearLayout otherReasonLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCharCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind() is the only way to build one, and every view it stores has already been
   * checked for null.
   */
  private DeleteAccountReasonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnClose, @NonNull MaterialButton btnContinue, @NonNull EditText etOtherReason, @NonNull LinearLayout otherReasonLayout, @NonNull RadioGroup radioGroup, @NonNull TextView tvCharCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.etOtherReason = etOtherReason;
    this.otherReasonLayout = otherReasonLayout;
    this.radioGroup = radioGroup;
    this.tvCharCount = tvCharCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the new root stands alone and has no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_account_reason, parent, false);
    // When true, parent must not be null, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountReasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that comes back null leaves the block with id
    // still holding that view's id.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.etOtherReason;
      EditText etOtherReason = ViewBindings.findChildViewById(rootView, id);
      // For example, if btnClose and btnContinue are found but etOtherReason is not, this break
      // leaves id equal to R.id.etOtherReason, and that is the name in the error.
      if (etOtherReason == null) {
        break missingId;
      }
      id = R.id.otherReasonLayout;
      LinearLayout otherReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherReasonLayout == null) {
        break missingId;
      }
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = R.id.tvCharCount;
      TextView tvCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCharCount == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new DeleteAccountReasonBinding((LinearLayout) rootView, btnClose, btnContinue, etOtherReason, otherReasonLayout, radioGroup, tvCharCount, tvTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so a layout lacking any of these ids fails at bind time
    // rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

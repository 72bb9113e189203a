// View binding for R.layout.sms_item: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds fifteen views under a ConstraintLayout root: two progress bars, an auto-renew CheckBox,
 * Switch and Group, and ten text views. Every one is required, so a layout lacking any of them
 * makes bind throw.
 */
public final class SmsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ProgressBar is a separate view from progressBar below. Each is found by its own id.
   */
  @NonNull
  public final ProgressBar balanceProgressBar;

  /**
   * Despite its name, this is a CheckBox, so it has a checked state rather than plain click
   * handling.
   */
  @NonNull
  public final CheckBox btnAutoRenewAction;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references in the
   * layout, so changing the visibility of a referenced view directly can conflict with it.
   */
  @NonNull
  public final Group groupAutoRenew;

  /**
   * This ProgressBar is a different view from balanceProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwitchCompat switchAutoRenew;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvOutOfText;

  @NonNull
  public final TextView tvOutOfTextBn;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemainingAmount;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvValidity;

  /**
   * Arguments follow the same order as the lookups in bind. Swapping two same-typed TextView
   * arguments would compile but bind the wrong views.
   */
  private SmsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar balanceProgressBar, @NonNull CheckBox btnAutoRenewAction, @NonNull Group groupAutoRenew, @NonNull ProgressBar progressBar, @NonNull SwitchCompat switchAutoRenew, @NonNull TextView tvAvailableBalance, @NonNull TextView tvExpiryDate, @NonNull TextView tvOutOfText, @NonNull TextView tvOutOfTextBn, @NonNull TextView tvPackageName, @NonNull TextView tvProductName, @NonNull TextView tvRemainingAmount, @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalBalance, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.balanceProgressBar = balanceProgressBar;
    this.btnAutoRenewAction = btnAutoRenewAction;
    this.groupAutoRenew = groupAutoRenew;
    this.progressBar = progressBar;
    this.switchAutoRenew = switchAutoRenew;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvExpiryDate = tvExpiryDate;
    this.tvOutOfText = tvOutOfText;
    this.tvOutOfTextBn = tvOutOfTextBn;
    this.tvPackageName = tvPackageName;
    this.tvProductName = tvProductName;
    this.tvRemainingAmount = tvRemainingAmount;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalBalance = tvTotalBalance;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent. The caller must attach the root, which carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attach is false so the view is added once, by the
    // addView below.
    View root = inflater.inflate(R.layout.sms_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsItemBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run in declaration order, and each assigns id before searching. The
    // first null breaks out immediately. For example, with tvExpiryDate and tvValidity both
    // missing, the break at tvExpiryDate happens first, so only tvExpiryDate is reported.
    missingId: {
      id = R.id.balanceProgressBar;
      ProgressBar balanceProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceProgressBar == null) {
        break missingId;
      }
      id = R.id.btnAutoRenewAction;
      CheckBox btnAutoRenewAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoRenewAction == null) {
        break missingId;
      }
      id = R.id.groupAutoRenew;
      // Group is a ConstraintLayout helper view. It is found by id like the other children here.
      Group groupAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (groupAutoRenew == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.switchAutoRenew;
      SwitchCompat switchAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRenew == null) {
        break missingId;
      }
      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }
      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }
      id = R.id.tvOutOfText;
      TextView tvOutOfText = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfText == null) {
        break missingId;
      }
      id = R.id.tvOutOfTextBn;
      TextView tvOutOfTextBn = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfTextBn == null) {
        break missingId;
      }
      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }
      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }
      id = R.id.tvRemainingAmount;
      TextView tvRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingAmount == null) {
        break missingId;
      }
      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      // Reached only when all fifteen views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SmsItemBinding((ConstraintLayout) rootView, balanceProgressBar, btnAutoRenewAction, groupAutoRenew, progressBar, switchAutoRenew, tvAvailableBalance, tvExpiryDate, tvOutOfText, tvOutOfTextBn, tvPackageName, tvProductName, tvRemainingAmount, tvTotalAmount, tvTotalBalance, tvValidity);
    }
    // Converts the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

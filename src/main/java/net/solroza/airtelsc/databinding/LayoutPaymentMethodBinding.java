// View binding for R.layout.layout_payment_method: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds layout_payment_method's root LinearLayout to thirteen required children: a CheckBox, an
 * EditText, four LinearLayouts, two RecyclerViews, two SwitchCompats and three TextViews. bind()
 * looks each one up by id in field order, and only when all thirteen are found does it call the
 * private constructor, so every public field of a built instance is non-null and never reassigned.
 */
public final class LayoutPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSaveBkash;

  @NonNull
  public final EditText inputViewEmail;

  /**
   * The four LinearLayout fields are children found by id, separate from the private rootView,
   * which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutEmailInput;

  @NonNull
  public final LinearLayout layoutGetReceiptCheckbox;

  @NonNull
  public final LinearLayout layoutSaveThisPaymentMethod;

  /**
   * Two RecyclerViews are bound; the binding only holds them and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvLinkedPaymentMethods;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  /**
   * switchGetReceipt and switchSavePaymentMethod are separate ids, each looked up and null-checked
   * on its own.
   */
  @NonNull
  public final SwitchCompat switchGetReceipt;

  @NonNull
  public final SwitchCompat switchSavePaymentMethod;

  @NonNull
  public final TextView tvEmailErrorMessage;

  @NonNull
  public final TextView tvGetRecitViaEmail;

  @NonNull
  public final TextView tvSelectedPaymentMethodTitle;

  /**
   * Takes the root first, then the thirteen children in field order; bind() passes them in that
   * same order, so reordering parameters means changing both.
   */
  private LayoutPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSaveBkash, @NonNull EditText inputViewEmail, @NonNull LinearLayout layoutCheckbox, @NonNull LinearLayout layoutEmailInput, @NonNull LinearLayout layoutGetReceiptCheckbox, @NonNull LinearLayout layoutSaveThisPaymentMethod, @NonNull RecyclerView rvLinkedPaymentMethods, @NonNull RecyclerView rvPaymentMethods, @NonNull SwitchCompat switchGetReceipt, @NonNull SwitchCompat switchSavePaymentMethod, @NonNull TextView tvEmailErrorMessage, @NonNull TextView tvGetRecitViaEmail, @NonNull TextView tvSelectedPaymentMethodTitle) {
    this.rootView = rootView;
    this.cbSaveBkash = cbSaveBkash;
    this.inputViewEmail = inputViewEmail;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutEmailInput = layoutEmailInput;
    this.layoutGetReceiptCheckbox = layoutGetReceiptCheckbox;
    this.layoutSaveThisPaymentMethod = layoutSaveThisPaymentMethod;
    this.rvLinkedPaymentMethods = rvLinkedPaymentMethods;
    this.rvPaymentMethods = rvPaymentMethods;
    this.switchGetReceipt = switchGetReceipt;
    this.switchSavePaymentMethod = switchSavePaymentMethod;
    this.tvEmailErrorMessage = tvEmailErrorMessage;
    this.tvGetRecitViaEmail = tvGetRecitViaEmail;
    this.tvSelectedPaymentMethodTitle = tvSelectedPaymentMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater set layout params for the root without adding
    // it, so the explicit addView below adds it at most once.
    View root = inflater.inflate(R.layout.layout_payment_method, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first stores its id, so a break from any of the thirteen checks leaves id
    // naming the one that failed.
    missingId: {
      id = R.id.cbSaveBkash;
      // findChildViewById searches rootView's descendants; its generic return is cast to CheckBox
      // at this assignment, so a view of another class under this id throws ClassCastException.
      CheckBox cbSaveBkash = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveBkash == null) {
        break missingId;
      }
      id = R.id.inputViewEmail;
      EditText inputViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputViewEmail == null) {
        break missingId;
      }
      id = R.id.layoutCheckbox;
      LinearLayout layoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckbox == null) {
        break missingId;
      }
      id = R.id.layoutEmailInput;
      LinearLayout layoutEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailInput == null) {
        break missingId;
      }
      id = R.id.layoutGetReceiptCheckbox;
      LinearLayout layoutGetReceiptCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetReceiptCheckbox == null) {
        break missingId;
      }
      id = R.id.layoutSaveThisPaymentMethod;
      LinearLayout layoutSaveThisPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveThisPaymentMethod == null) {
        break missingId;
      }
      id = R.id.rvLinkedPaymentMethods;
      RecyclerView rvLinkedPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkedPaymentMethods == null) {
        break missingId;
      }
      id = R.id.rvPaymentMethods;
      // Example: if rvLinkedPaymentMethods is found but rvPaymentMethods is not, the break leaves
      // id as R.id.rvPaymentMethods and the five lookups after it never run.
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }
      id = R.id.switchGetReceipt;
      SwitchCompat switchGetReceipt = ViewBindings.findChildViewById(rootView, id);
      if (switchGetReceipt == null) {
        break missingId;
      }
      id = R.id.switchSavePaymentMethod;
      SwitchCompat switchSavePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (switchSavePaymentMethod == null) {
        break missingId;
      }
      id = R.id.tvEmailErrorMessage;
      TextView tvEmailErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorMessage == null) {
        break missingId;
      }
      id = R.id.tvGetRecitViaEmail;
      TextView tvGetRecitViaEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGetRecitViaEmail == null) {
        break missingId;
      }
      id = R.id.tvSelectedPaymentMethodTitle;
      TextView tvSelectedPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPaymentMethodTitle == null) {
        break missingId;
      }
      // Reached only when none of the thirteen lookups returned null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new LayoutPaymentMethodBinding((LinearLayout) rootView, cbSaveBkash, inputViewEmail, layoutCheckbox, layoutEmailInput, layoutGetReceiptCheckbox, layoutSaveThisPaymentMethod, rvLinkedPaymentMethods, rvPaymentMethods, switchGetReceipt, switchSavePaymentMethod, tvEmailErrorMessage, tvGetRecitViaEmail, tvSelectedPaymentMethodTitle);
    }
    // The numeric id is converted to its resource name so the message shows which id the layout
    // lacks, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

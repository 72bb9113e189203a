// View binding for R.layout.layout_payment_systems: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.CheckBox;

/**
 * Binds layout_payment_systems's root LinearLayout to ten required children: a CheckBox, an
 * EditText, four LinearLayouts, two RecyclerViews, a SwitchCompat and a TextView. bind() must find
 * all ten before it builds the instance, so a built binding never holds a null child.
 */
public final class LayoutPaymentSystemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once, in the private constructor; like every child field here it is final and set
   * from a lookup already checked for null.
   */
  @NonNull
  public final CheckBox cbLinkAccount;

  @NonNull
  public final EditText inputViewEmail;

  @NonNull
  public final LinearLayout layoutCheckbox;

  @NonNull
  public final LinearLayout layoutEmailInput;

  @NonNull
  public final LinearLayout layoutGetReceiptCheckbox;

  @NonNull
  public final LinearLayout layoutSaveThisPaymentMethod;

  /**
   * rvPaymentMethod and rvSavedPaymentMethods are distinct ids, each looked up and checked on its
   * own.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final RecyclerView rvSavedPaymentMethods;

  @NonNull
  public final SwitchCompat switchReceiptEnable;

  @NonNull
  public final TextView tvEmailErrorMessage;

  /**
   * The constructor's parameter order matches the order bind() passes the views, root first;
   * adding a view means changing both.
   */
  private LayoutPaymentSystemsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLinkAccount, @NonNull EditText inputViewEmail, @NonNull LinearLayout layoutCheckbox, @NonNull LinearLayout layoutEmailInput, @NonNull LinearLayout layoutGetReceiptCheckbox, @NonNull LinearLayout layoutSaveThisPaymentMethod, @NonNull RecyclerView rvPaymentMethod, @NonNull RecyclerView rvSavedPaymentMethods, @NonNull SwitchCompat switchReceiptEnable, @NonNull TextView tvEmailErrorMessage) {
    this.rootView = rootView;
    this.cbLinkAccount = cbLinkAccount;
    this.inputViewEmail = inputViewEmail;
    this.layoutCheckbox = layoutCheckbox;
    this.layoutEmailInput = layoutEmailInput;
    this.layoutGetReceiptCheckbox = layoutGetReceiptCheckbox;
    this.layoutSaveThisPaymentMethod = layoutSaveThisPaymentMethod;
    this.rvPaymentMethod = rvPaymentMethod;
    this.rvSavedPaymentMethods = rvSavedPaymentMethods;
    this.switchReceiptEnable = switchReceiptEnable;
    this.tvEmailErrorMessage = tvEmailErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentSystemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentSystemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching is left to addView below so
    // it happens once.
    View root = inflater.inflate(R.layout.layout_payment_systems, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentSystemsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits to the error path on the first null lookup, with id already set to
    // the id just searched.
    missingId: {
      id = R.id.cbLinkAccount;
      // The generic result is cast to CheckBox here, so a view of another class with this id
      // throws ClassCastException instead of breaking out.
      CheckBox cbLinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbLinkAccount == null) {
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
      id = R.id.rvPaymentMethod;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }
      id = R.id.rvSavedPaymentMethods;
      RecyclerView rvSavedPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedPaymentMethods == null) {
        break missingId;
      }
      id = R.id.switchReceiptEnable;
      // Example: with the first eight views present and switchReceiptEnable absent, id is
      // R.id.switchReceiptEnable at the break and tvEmailErrorMessage is never searched.
      SwitchCompat switchReceiptEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchReceiptEnable == null) {
        break missingId;
      }
      id = R.id.tvEmailErrorMessage;
      TextView tvEmailErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorMessage == null) {
        break missingId;
      }
      // All ten lookups succeeded here; the cast to LinearLayout fails with ClassCastException for
      // a root of another type.
      return new LayoutPaymentSystemsBinding((LinearLayout) rootView, cbLinkAccount, inputViewEmail, layoutCheckbox, layoutEmailInput, layoutGetReceiptCheckbox, layoutSaveThisPaymentMethod, rvPaymentMethod, rvSavedPaymentMethods, switchReceiptEnable, tvEmailErrorMessage);
    }
    // Converts the failing id to its resource name, of the form package:id/name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.layout_recharge_info: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import androidx.constraintlayout.widget.Guideline;
import net.solroza.airtelsc.custom_view.QuickRechargeAmountView;

/**
 * Binds layout_recharge_info's root LinearLayout to twelve required children, including a
 * QuickRechargeAmountView, two EditTexts, three ImageViews, a Guideline and two views typed only
 * as View. bind() resolves them in field order and builds the instance only when all twelve exist.
 */
public final class LayoutRechargeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRechargeAmountView amountSelectorView;

  @NonNull
  public final MaterialButton btnAddNewNumber;

  /**
   * Typed as plain View, so any view class under this id binds; code that needs a subtype must
   * cast it.
   */
  @NonNull
  public final View cvSectionRechargeInput;

  @NonNull
  public final View denoPack;

  @NonNull
  public final ImageView denoPackIcon;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  /**
   * A ConstraintLayout Guideline, looked up like any other child and required just the same.
   */
  @NonNull
  public final Guideline glRecharge;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivRemoveNumber;

  @NonNull
  public final TextView tvContactDisplayName;

  @NonNull
  public final TextView tvDenoPack;

  /**
   * Parameters follow field order after the root, matching the argument order bind() uses; keep
   * the two in step.
   */
  private LayoutRechargeInfoBinding(@NonNull LinearLayout rootView, @NonNull QuickRechargeAmountView amountSelectorView, @NonNull MaterialButton btnAddNewNumber, @NonNull View cvSectionRechargeInput, @NonNull View denoPack, @NonNull ImageView denoPackIcon, @NonNull EditText etAmount, @NonNull EditText etMobileNumber, @NonNull Guideline glRecharge, @NonNull ImageView ivContact, @NonNull ImageView ivRemoveNumber, @NonNull TextView tvContactDisplayName, @NonNull TextView tvDenoPack) {
    this.rootView = rootView;
    this.amountSelectorView = amountSelectorView;
    this.btnAddNewNumber = btnAddNewNumber;
    this.cvSectionRechargeInput = cvSectionRechargeInput;
    this.denoPack = denoPack;
    this.denoPackIcon = denoPackIcon;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.glRecharge = glRecharge;
    this.ivContact = ivContact;
    this.ivRemoveNumber = ivRemoveNumber;
    this.tvContactDisplayName = tvContactDisplayName;
    this.tvDenoPack = tvDenoPack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent to the inflater only for layout params; attaching, if asked, is the single
    // addView below.
    View root = inflater.inflate(R.layout.layout_recharge_info, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so whichever check breaks leaves id naming the missing
    // view.
    missingId: {
      id = R.id.amountSelectorView;
      // The custom view class is inferred from the variable; a different class under this id
      // throws ClassCastException at the assignment.
      QuickRechargeAmountView amountSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (amountSelectorView == null) {
        break missingId;
      }
      id = R.id.btnAddNewNumber;
      MaterialButton btnAddNewNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewNumber == null) {
        break missingId;
      }
      id = R.id.cvSectionRechargeInput;
      // Inferred as View, this lookup accepts any view class; only absence of the id can fail it.
      View cvSectionRechargeInput = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionRechargeInput == null) {
        break missingId;
      }
      id = R.id.denoPack;
      View denoPack = ViewBindings.findChildViewById(rootView, id);
      if (denoPack == null) {
        break missingId;
      }
      id = R.id.denoPackIcon;
      ImageView denoPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (denoPackIcon == null) {
        break missingId;
      }
      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }
      id = R.id.etMobileNumber;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }
      id = R.id.glRecharge;
      // Example: with the first seven views found and glRecharge missing, id is R.id.glRecharge at
      // the break, and ivContact through tvDenoPack are not searched.
      Guideline glRecharge = ViewBindings.findChildViewById(rootView, id);
      if (glRecharge == null) {
        break missingId;
      }
      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }
      id = R.id.ivRemoveNumber;
      ImageView ivRemoveNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveNumber == null) {
        break missingId;
      }
      id = R.id.tvContactDisplayName;
      TextView tvContactDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactDisplayName == null) {
        break missingId;
      }
      id = R.id.tvDenoPack;
      TextView tvDenoPack = ViewBindings.findChildViewById(rootView, id);
      if (tvDenoPack == null) {
        break missingId;
      }
      // Reached only when all twelve lookups returned non-null; the root must be a LinearLayout or
      // the cast throws ClassCastException.
      return new LayoutRechargeInfoBinding((LinearLayout) rootView, amountSelectorView, btnAddNewNumber, cvSectionRechargeInput, denoPack, denoPackIcon, etAmount, etMobileNumber, glRecharge, ivContact, ivRemoveNumber, tvContactDisplayName, tvDenoPack);
    }
    // The failing id becomes its resource name, of the form package:id/name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

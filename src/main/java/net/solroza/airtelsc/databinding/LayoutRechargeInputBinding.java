// View binding for R.layout.layout_recharge_input: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.QuickRechargeAmountView;

/**
 * Holds one reference per required view of R.layout.layout_recharge_input. Instances come only
 * from bind(), either directly or through inflate(), so every public field is non-null once a
 * binding exists.
 */
public final class LayoutRechargeInputBinding implements ViewBinding {
  /**
   * The inflated root. It is private and handed out only through getRoot(), so callers attach or
   * display the layout through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuickRechargeAmountView amountSuggestionView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final LinearLayout layoutPackPriceInfo;

  @NonNull
  public final TextView tvMobileNumberHint;

  @NonNull
  public final TextView tvPackPriceInfo;

  /**
   * Private, so the checks in bind() are the only path to a binding. Parameters follow the lookup
   * order in bind(), and both EditText arguments share a type, so swapping them would still
   * compile.
   */
  private LayoutRechargeInputBinding(@NonNull LinearLayout rootView, @NonNull QuickRechargeAmountView amountSuggestionView, @NonNull EditText etAmount, @NonNull EditText etMobileNumber, @NonNull ImageView ivContact, @NonNull LinearLayout layoutPackPriceInfo, @NonNull TextView tvMobileNumberHint, @NonNull TextView tvPackPriceInfo) {
    this.rootView = rootView;
    this.amountSuggestionView = amountSuggestionView;
    this.etAmount = etAmount;
    this.etMobileNumber = etMobileNumber;
    this.ivContact = ivContact;
    this.layoutPackPriceInfo = layoutPackPriceInfo;
    this.tvMobileNumberHint = tvMobileNumberHint;
    this.tvPackPriceInfo = tvPackPriceInfo;
  }

  /**
   * Overrides ViewBinding's View-returning getRoot() with the narrower LinearLayout type, matching
   * the cast made in bind().
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params without attaching. The root is
   * then added by hand when asked, so parent must be non-null whenever attachToParent is true.
   * bind() runs after the add, so a missing view throws with the root already attached.
   */
  @NonNull
  public static LayoutRechargeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recharge_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeInputBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress. After a break it therefore names the first
    // view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null. The return at its end is reached only
    // when all seven views were found. Because findChildViewById is generic, a view of the wrong
    // class under a right id fails with ClassCastException at the assignment, not here.
    missingId: {
      id = R.id.amountSuggestionView;
      QuickRechargeAmountView amountSuggestionView = ViewBindings.findChildViewById(rootView, id);
      if (amountSuggestionView == null) {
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
      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }
      id = R.id.layoutPackPriceInfo;
      LinearLayout layoutPackPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackPriceInfo == null) {
        break missingId;
      }
      id = R.id.tvMobileNumberHint;
      TextView tvMobileNumberHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumberHint == null) {
        break missingId;
      }
      id = R.id.tvPackPriceInfo;
      TextView tvPackPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackPriceInfo == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutRechargeInputBinding((LinearLayout) rootView, amountSuggestionView, etAmount, etMobileNumber, ivContact, layoutPackPriceInfo, tvMobileNumberHint, tvPackPriceInfo);
    }
    // Example: if only etAmount is absent, id still equals R.id.etAmount and the name comes back
    // in package:id/etAmount form. getResourceName throws Resources.NotFoundException if the id
    // has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

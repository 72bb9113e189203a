// View binding for R.layout.transfer_balance: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.CustomInputView;
import net.solroza.airtelsc.custom_view.MobileNumberInputView;

/**
 * Binds transfer_balance: a current balance text, a mobile number input, an amount input with a
 * list of amounts, a terms checkbox with its text, and a submit button.
 */
public final class TransferBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentBalanceText;

  /**
   * One of two project custom views here, with amountInput; the generic lookup is cast to this
   * class, so a view of another class under this id throws ClassCastException instead of taking
   * the null path.
   */
  @NonNull
  public final MobileNumberInputView mobileNumberInput;

  @NonNull
  public final CustomInputView amountInput;

  /**
   * A RecyclerView that shows nothing until an adapter and layout manager are set on it; bind()
   * sets neither.
   */
  @NonNull
  public final RecyclerView amountList;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final MaterialButton submitButton;

  private TransferBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView currentBalanceText, @NonNull MobileNumberInputView mobileNumberInput, @NonNull CustomInputView amountInput, @NonNull RecyclerView amountList, @NonNull CheckBox termsCheckBox, @NonNull TextView termsText, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.currentBalanceText = currentBalanceText;
    this.mobileNumberInput = mobileNumberInput;
    this.amountInput = amountInput;
    this.amountList = amountList;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back for binding; parent, if given,
    // only lends LayoutParams until addView attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.transfer_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in a fixed order, currentBalanceText first and submitButton last; id is
    // overwritten before each, so after a break it holds the first id that was not found.
    missingId: {
      id = R.id.currentBalanceText;
      TextView currentBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (currentBalanceText == null) {
        break missingId;
      }
      id = R.id.mobileNumberInput;
      MobileNumberInputView mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }
      id = R.id.amountInput;
      CustomInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      id = R.id.amountList;
      RecyclerView amountList = ViewBindings.findChildViewById(rootView, id);
      if (amountList == null) {
        break missingId;
      }
      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }
      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // All seven views were found; the constructor only stores them, and the root must be a
      // LinearLayout for the cast.
      return new TransferBalanceBinding((LinearLayout) rootView, currentBalanceText, mobileNumberInput, amountInput, amountList, termsCheckBox, termsText, submitButton);
    }
    // The resource name of the failing id goes into the message, e.g. if only termsText is absent,
    // six lookups pass and the text names R.id.termsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

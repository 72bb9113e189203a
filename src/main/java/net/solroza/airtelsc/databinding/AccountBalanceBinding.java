// View binding for R.layout.account_balance: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root LinearLayout and seven child views of the account_balance layout; each field is
 * non-null because bind throws before building an instance when any id is missing.
 */
public final class AccountBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuyMore;

  @NonNull
  public final RecyclerView rvInternetAccordion;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvOutOfText;

  @NonNull
  public final TextView tvOutOfTextBn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalBalance;

  /**
   * Private: instances come only from bind, which has already checked every view.
   */
  private AccountBalanceBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBuyMore, @NonNull RecyclerView rvInternetAccordion, @NonNull TextView tvAvailableBalance, @NonNull TextView tvOutOfText, @NonNull TextView tvOutOfTextBn, @NonNull TextView tvTitle, @NonNull TextView tvTotalBalance) {
    this.rootView = rootView;
    this.btnBuyMore = btnBuyMore;
    this.rvInternetAccordion = rvInternetAccordion;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvOutOfText = tvOutOfText;
    this.tvOutOfTextBn = tvOutOfTextBn;
    this.tvTitle = tvTitle;
    this.tvTotalBalance = tvTotalBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so that bind gets
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.account_balance, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves the id of the
    // first missing view for the error message.
    missingId: {
      id = R.id.btnBuyMore;
      MaterialButton btnBuyMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyMore == null) {
        break missingId;
      }
      id = R.id.rvInternetAccordion;
      RecyclerView rvInternetAccordion = ViewBindings.findChildViewById(rootView, id);
      if (rvInternetAccordion == null) {
        break missingId;
      }
      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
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
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the cast assumes that the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new AccountBalanceBinding((LinearLayout) rootView, btnBuyMore, rvInternetAccordion, tvAvailableBalance, tvOutOfText, tvOutOfTextBn, tvTitle, tvTotalBalance);
    }
    // getResourceName turns the id into its package:type/name form for the message, for example
    // the btnBuyMore id when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.layout_payment_information_main_balance: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.Override;
import net.solroza.airtelsc.R;

/**
 * Holds the root LinearLayout of layout_payment_information_main_balance and exposes no child
 * views, so getRoot() is the only view it gives out.
 */
public final class LayoutPaymentInformationMainBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutPaymentInformationMainBalanceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentInformationMainBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentInformationMainBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_information_main_balance, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the add happens here, once, since the
      // inflater was passed false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentInformationMainBalanceBinding bind(@NonNull View rootView) {
    // No ids are checked, so binding cannot report a missing view; it fails only if the root is
    // not a LinearLayout.
    return new LayoutPaymentInformationMainBalanceBinding((LinearLayout) rootView);
  }
}

// View binding for R.layout.quick_recharge_amount: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root LinearLayout of quick_recharge_amount and four TextViews, tvAmount1 to tvAmount4,
 * all required; only bind() builds it, since the constructor is private.
 */
public final class QuickRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final TextView tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  private QuickRechargeAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmount1, @NonNull TextView tvAmount2, @NonNull TextView tvAmount3, @NonNull TextView tvAmount4) {
    this.rootView = rootView;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root whose layout params are not shaped by any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickRechargeAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps a single bind(root)
    // call for both the attached and the detached case.
    View root = inflater.inflate(R.layout.quick_recharge_amount, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException before any lookup
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickRechargeAmountBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and the first null stops the search. For example, if
    // tvAmount1 and tvAmount2 are found but tvAmount3 is absent, the break leaves id equal to
    // R.id.tvAmount3, tvAmount4 is never searched, and the exception below names tvAmount3.
    missingId: {
      id = R.id.tvAmount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }
      id = R.id.tvAmount2;
      TextView tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }
      id = R.id.tvAmount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }
      id = R.id.tvAmount4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }
      // A root of any class other than LinearLayout makes this cast throw ClassCastException even
      // when all four TextViews were found.
      return new QuickRechargeAmountBinding((LinearLayout) rootView, tvAmount1, tvAmount2, tvAmount3, tvAmount4);
    }
    // getResourceName converts the stored integer id into its readable resource name, so the error
    // shows which required view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_bill_history: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Holds the root LinearLayout, the e-bill button and the bill list of activity_bill_history.
 * Instances come only from the static factories, because the constructor is private.
 */
public final class ActivityBillHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEBill;

  @NonNull
  public final RecyclerView rvBillHistory;

  private ActivityBillHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEBill, @NonNull RecyclerView rvBillHistory) {
    this.rootView = rootView;
    this.btnEBill = btnEBill;
    this.rvBillHistory = rvBillHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sizes the root against parent but does not attach it; attaching, when asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.activity_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, btnEBill first and then rvBillHistory, and the first null
    // breaks out with id still set to that view. For example, if the button exists but the list
    // does not, id is R.id.rvBillHistory and the exception names that entry.
    missingId: {
      id = R.id.btnEBill;
      MaterialButton btnEBill = ViewBindings.findChildViewById(rootView, id);
      if (btnEBill == null) {
        break missingId;
      }
      id = R.id.rvBillHistory;
      RecyclerView rvBillHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBillHistory == null) {
        break missingId;
      }
      return new ActivityBillHistoryBinding((LinearLayout) rootView, btnEBill, rvBillHistory);
    }
    // getResourceName gives the full "package:type/entry" form, so a failure reads like "Missing
    // required view with ID: net.solroza.airtelsc:id/btnEBill".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.item_bill_history: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Exposes the item_bill_history layout's date and amount text views and its download icon. bind()
 * checks for them in the order date, amount, download, throws on the first one missing, and builds
 * the instance otherwise. inflate() goes through bind(), and getRoot() returns the LinearLayout
 * root.
 */
public final class ItemBillHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBillDate;

  @NonNull
  public final TextView tvBillAmount;

  /**
   * Typed ImageView, so the view under R.id.btnDownload must be an ImageView or a subclass for
   * bind() to succeed.
   */
  @NonNull
  public final ImageView btnDownload;

  private ItemBillHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBillDate, @NonNull TextView tvBillAmount, @NonNull ImageView btnDownload) {
    this.rootView = rootView;
    this.tvBillDate = tvBillDate;
    this.tvBillAmount = tvBillAmount;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the layout is inflated standalone and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The break exits with id on the first failed lookup. With tvBillDate found and tvBillAmount
    // missing, the message names tvBillAmount and btnDownload is never searched.
    missingId: {
      id = R.id.tvBillDate;
      TextView tvBillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBillDate == null) {
        break missingId;
      }
      id = R.id.tvBillAmount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }
      return new ItemBillHistoryBinding((LinearLayout) rootView, tvBillDate, tvBillAmount, btnDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

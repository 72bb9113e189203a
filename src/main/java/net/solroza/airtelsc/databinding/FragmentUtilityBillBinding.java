// View binding for R.layout.fragment_utility_bill: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds seven required views from the fragment_utility_bill layout (a button, an image, a list and
 * four text views); instances come only from bind().
 */
public final class FragmentUtilityBillBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot() for the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is final and non-null by contract, since bind() throws rather than build an
   * instance with a view absent.
   */
  @NonNull
  public final MaterialButton btnRobiCash;

  @NonNull
  public final ImageView ivRobiCashProPic;

  @NonNull
  public final RecyclerView rvBillProviders;

  @NonNull
  public final TextView tvRobiCashBalance;

  @NonNull
  public final TextView tvRobiCashStatus;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvUserNumber;

  private FragmentUtilityBillBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRobiCash, @NonNull ImageView ivRobiCashProPic, @NonNull RecyclerView rvBillProviders, @NonNull TextView tvRobiCashBalance, @NonNull TextView tvRobiCashStatus, @NonNull TextView tvUserInfo, @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.btnRobiCash = btnRobiCash;
    this.ivRobiCashProPic = ivRobiCashProPic;
    this.rvBillProviders = rvBillProviders;
    this.tvRobiCashBalance = tvRobiCashBalance;
    this.tvRobiCashStatus = tvRobiCashStatus;
    this.tvUserInfo = tvUserInfo;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached.
   */
  @NonNull
  public static FragmentUtilityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root rather than parent,
   * then adds it to parent only when attachToParent is true; that flag needs a non-null parent.
   */
  @NonNull
  public static FragmentUtilityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_utility_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the seven ids in field order; id holds the one being searched, so a break reports the
   * right view.
   */
  @NonNull
  public static FragmentUtilityBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRobiCash;
      // The assignment casts to MaterialButton, so a view with this id of another class throws
      // ClassCastException.
      MaterialButton btnRobiCash = ViewBindings.findChildViewById(rootView, id);
      if (btnRobiCash == null) {
        break missingId;
      }
      id = R.id.ivRobiCashProPic;
      ImageView ivRobiCashProPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRobiCashProPic == null) {
        break missingId;
      }
      id = R.id.rvBillProviders;
      RecyclerView rvBillProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvBillProviders == null) {
        break missingId;
      }
      id = R.id.tvRobiCashBalance;
      TextView tvRobiCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRobiCashBalance == null) {
        break missingId;
      }
      id = R.id.tvRobiCashStatus;
      TextView tvRobiCashStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRobiCashStatus == null) {
        break missingId;
      }
      id = R.id.tvUserInfo;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }
      id = R.id.tvUserNumber;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }
      // Every lookup has succeeded by this point, and the root must be a LinearLayout for the
      // cast.
      return new FragmentUtilityBillBinding((LinearLayout) rootView, btnRobiCash, ivRobiCashProPic, rvBillProviders, tvRobiCashBalance, tvRobiCashStatus, tvUserInfo, tvUserNumber);
    }
    // For example, if the first four views are found and tvRobiCashStatus is not, the break leaves
    // id at R.id.tvRobiCashStatus and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

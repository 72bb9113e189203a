// View binding for R.layout.secondary_number: the views the code reads, found by id in bind().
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

public final class SecondaryNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set only by bind(), after its lookup succeeds, and is never null.
   */
  @NonNull
  public final MaterialButton buttonGoToDashboard;

  @NonNull
  public final ImageView imageViewProfilePic;

  /**
   * Typed as LinearLayout, so bind() requires the view with this id to be one; any other type
   * throws ClassCastException during lookup.
   */
  @NonNull
  public final LinearLayout layoutPrimaryAccount;

  @NonNull
  public final RecyclerView recyclerViewSecondaryAccounts;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewMsisdn;

  @NonNull
  public final TextView textViewName;

  /**
   * Private, so the only path to an instance is bind(), which has found all seven views.
   */
  private SecondaryNumberBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonGoToDashboard, @NonNull ImageView imageViewProfilePic, @NonNull LinearLayout layoutPrimaryAccount, @NonNull RecyclerView recyclerViewSecondaryAccounts, @NonNull TextView textViewInfo, @NonNull TextView textViewMsisdn, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.buttonGoToDashboard = buttonGoToDashboard;
    this.imageViewProfilePic = imageViewProfilePic;
    this.layoutPrimaryAccount = layoutPrimaryAccount;
    this.recyclerViewSecondaryAccounts = recyclerViewSecondaryAccounts;
    this.textViewInfo = textViewInfo;
    this.textViewMsisdn = textViewMsisdn;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than parent; parent only
    // supplies layout params, and must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.secondary_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryNumberBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, each storing its id before searching, so id always names
    // the first missing view when the block is left early; if imageViewProfilePic and textViewName
    // are both absent, only imageViewProfilePic is reported.
    missingId: {
      id = R.id.buttonGoToDashboard;
      // findChildViewById is generic and casts to the declared type, so a view of the wrong class
      // under an id fails with ClassCastException on the assignment rather than with the
      // missing-view message.
      MaterialButton buttonGoToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToDashboard == null) {
        break missingId;
      }
      id = R.id.imageViewProfilePic;
      ImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }
      id = R.id.layoutPrimaryAccount;
      LinearLayout layoutPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimaryAccount == null) {
        break missingId;
      }
      id = R.id.recyclerViewSecondaryAccounts;
      // The list is only located here; nothing in this binding sets its adapter or layout manager.
      RecyclerView recyclerViewSecondaryAccounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSecondaryAccounts == null) {
        break missingId;
      }
      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }
      id = R.id.textViewMsisdn;
      TextView textViewMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsisdn == null) {
        break missingId;
      }
      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }
      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // seven lookups have succeeded.
      return new SecondaryNumberBinding((LinearLayout) rootView, buttonGoToDashboard, imageViewProfilePic, layoutPrimaryAccount, recyclerViewSecondaryAccounts, textViewInfo, textViewMsisdn, textViewName);
    }
    // getResourceName yields the "package:id/name" form of the leftover id, used as the tail of
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

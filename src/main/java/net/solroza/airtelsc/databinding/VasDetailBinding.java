// View binding for R.layout.vas_detail: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the LinearLayout root of the detail layout with three text views and a MaterialButton; the
 * fields are final and set once by the private constructor, which only bind() calls.
 */
public final class VasDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVasName;

  @NonNull
  public final TextView tvVasDetails;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final MaterialButton btnDone;

  private VasDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVasName, @NonNull TextView tvVasDetails, @NonNull TextView tvExpiryDate, @NonNull MaterialButton btnDone) {
    this.rootView = rootView;
    this.tvVasName = tvVasName;
    this.tvVasDetails = tvVasDetails;
    this.tvExpiryDate = tvExpiryDate;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself for bind();
    // attaching, when asked, is done by addView afterward and needs a non-null parent.
    View root = inflater.inflate(R.layout.vas_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup: a break skips the constructor and
    // lands on the throw with id naming the first absent view, checked in the order tvVasName,
    // tvVasDetails, tvExpiryDate, btnDone.
    missingId: {
      id = R.id.tvVasName;
      TextView tvVasName = ViewBindings.findChildViewById(rootView, id);
      if (tvVasName == null) {
        break missingId;
      }
      id = R.id.tvVasDetails;
      TextView tvVasDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVasDetails == null) {
        break missingId;
      }
      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }
      id = R.id.btnDone;
      // Example: with btnDone absent, the three text views are found first and the message reports
      // btnDone's resource name.
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      // A root of any type other than LinearLayout throws ClassCastException here, after all four
      // lookups have succeeded.
      return new VasDetailBinding((LinearLayout) rootView, tvVasName, tvVasDetails, tvExpiryDate, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

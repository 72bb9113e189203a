// View binding for R.layout.nid_input: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import net.solroza.airtelsc.custom_view.otp_input.DelDetectableEditText;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the nid_input root, four DelDetectableEditText cells, an error view and a resend button.
 * The constructor is private, so every instance comes from bind() with all six children present.
 */
public final class NidInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * code1 to code4 must each be a DelDetectableEditText or a subclass. A plain EditText under one
   * of these ids fails with ClassCastException in bind().
   */
  @NonNull
  public final DelDetectableEditText code1;

  @NonNull
  public final DelDetectableEditText code2;

  @NonNull
  public final DelDetectableEditText code3;

  @NonNull
  public final DelDetectableEditText code4;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View errorView;

  @NonNull
  public final MaterialButton resendButton;

  /**
   * Called only from bind(), once every lookup has produced a non-null view.
   */
  private NidInputBinding(@NonNull LinearLayout rootView, @NonNull DelDetectableEditText code1, @NonNull DelDetectableEditText code2, @NonNull DelDetectableEditText code3, @NonNull DelDetectableEditText code4, @NonNull View errorView, @NonNull MaterialButton resendButton) {
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.errorView = errorView;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NidInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NidInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the inflated root, not parent. A true attachToParent then
    // adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.nid_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NidInputBinding bind(@NonNull View rootView) {
    int id;
    // Cells are looked up code1 to code4, then errorView and resendButton. The first null breaks
    // to the throw. If code3 and resendButton are both missing, the message names only code3.
    missingId: {
      id = R.id.code1;
      DelDetectableEditText code1 = ViewBindings.findChildViewById(rootView, id);
      if (code1 == null) {
        break missingId;
      }
      id = R.id.code2;
      DelDetectableEditText code2 = ViewBindings.findChildViewById(rootView, id);
      if (code2 == null) {
        break missingId;
      }
      id = R.id.code3;
      DelDetectableEditText code3 = ViewBindings.findChildViewById(rootView, id);
      if (code3 == null) {
        break missingId;
      }
      id = R.id.code4;
      DelDetectableEditText code4 = ViewBindings.findChildViewById(rootView, id);
      if (code4 == null) {
        break missingId;
      }
      id = R.id.errorView;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }
      // Reached only when all six lookups passed. The root must be a LinearLayout or the cast
      // throws.
      return new NidInputBinding((LinearLayout) rootView, code1, code2, code3, code4, errorView, resendButton);
    }
    // id is the lookup that failed, resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

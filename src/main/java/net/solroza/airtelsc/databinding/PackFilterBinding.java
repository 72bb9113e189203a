// View binding for R.layout.pack_filter: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Binds pack_filter: three MaterialButtons, three CheckBoxes and a RecyclerView under a
 * LinearLayout root.
 */
public final class PackFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnApply, btnCancel and btnClose are all required; a layout lacking any one of them makes
   * bind() throw.
   */
  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * The three CheckBoxes are looked up in the order cbPrice, cbValidity, cbVolume.
   */
  @NonNull
  public final CheckBox cbPrice;

  @NonNull
  public final CheckBox cbValidity;

  @NonNull
  public final CheckBox cbVolume;

  /**
   * rvFilterList is the last lookup, so it is reported missing only when all six earlier views
   * were found.
   */
  @NonNull
  public final RecyclerView rvFilterList;

  /**
   * Stores views that bind() has already checked; no lookups or checks happen here.
   */
  private PackFilterBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnApply, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnClose, @NonNull CheckBox cbPrice, @NonNull CheckBox cbValidity, @NonNull CheckBox cbVolume, @NonNull RecyclerView rvFilterList) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.cbPrice = cbPrice;
    this.cbValidity = cbValidity;
    this.cbVolume = cbVolume;
    this.rvFilterList = rvFilterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the view with no parent; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static PackFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned root is the pack_filter root rather than
    // parent.
    View root = inflater.inflate(R.layout.pack_filter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackFilterBinding bind(@NonNull View rootView) {
    // Remembers which id is being searched; after the break it holds the first id that was not
    // found.
    int id;
    missingId: {
      // Seven lookups follow in field order, and each null result jumps straight to the error path
      // after the block.
      id = R.id.btnApply;
      MaterialButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.cbPrice;
      CheckBox cbPrice = ViewBindings.findChildViewById(rootView, id);
      if (cbPrice == null) {
        break missingId;
      }
      id = R.id.cbValidity;
      CheckBox cbValidity = ViewBindings.findChildViewById(rootView, id);
      if (cbValidity == null) {
        break missingId;
      }
      id = R.id.cbVolume;
      CheckBox cbVolume = ViewBindings.findChildViewById(rootView, id);
      if (cbVolume == null) {
        break missingId;
      }
      id = R.id.rvFilterList;
      RecyclerView rvFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterList == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a different root type gives ClassCastException instead
      // of a binding.
      return new PackFilterBinding((LinearLayout) rootView, btnApply, btnCancel, btnClose, cbPrice, cbValidity, cbVolume, rvFilterList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

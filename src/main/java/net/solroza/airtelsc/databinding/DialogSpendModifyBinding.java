// View binding for R.layout.dialog_spend_modify: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import net.solroza.airtelsc.custom_view.CustomInputView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the spend-limit input, the cancel button and the inner container of one inflated tree.
 * Instances come only from bind().
 */
public final class DialogSpendModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomInputView etSpendLimit;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * A LinearLayout looked up by id. It differs from rootView, which is the tree's top view.
   */
  @NonNull
  public final LinearLayout container;

  private DialogSpendModifyBinding(@NonNull LinearLayout rootView, @NonNull CustomInputView etSpendLimit, @NonNull MaterialButton btnCancel, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.etSpendLimit = etSpendLimit;
    this.btnCancel = btnCancel;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpendModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpendModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_spend_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpendModifyBinding bind(@NonNull View rootView) {
    // Each child comes from rootView.findViewById, which checks rootView itself and all its
    // descendants. Each result is cast to its field's type and passed to the constructor as is; a
    // view with a matching id but another type throws ClassCastException here.
    return new DialogSpendModifyBinding((LinearLayout) rootView, (CustomInputView) rootView.findViewById(R.id.etSpendLimit),
        (MaterialButton) rootView.findViewById(R.id.btnCancel), (LinearLayout) rootView.findViewById(R.id.container));
  }
}

// View binding for R.layout.layout_spin_wheel: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.DisableClickableButton;
import wheel.LuckyWheelView;

/**
 * References the four required views of R.layout.layout_spin_wheel. bind() is the sole source of
 * instances, so all fields are non-null.
 */
public final class LayoutSpinWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View wheelPlaceholder;

  @NonNull
  public final LuckyWheelView luckyWheel;

  @NonNull
  public final View wheelIndicator;

  @NonNull
  public final DisableClickableButton spinButton;

  /**
   * Private. The two View-typed arguments, wheelPlaceholder and wheelIndicator, could be swapped
   * without a compile error, so keep the order used in bind().
   */
  private LayoutSpinWheelBinding(@NonNull LinearLayout rootView, @NonNull View wheelPlaceholder, @NonNull LuckyWheelView luckyWheel, @NonNull View wheelIndicator, @NonNull DisableClickableButton spinButton) {
    this.rootView = rootView;
    this.wheelPlaceholder = wheelPlaceholder;
    this.luckyWheel = luckyWheel;
    this.wheelIndicator = wheelIndicator;
    this.spinButton = spinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpinWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent. The root is added before bind() checks for the
   * child views.
   */
  @NonNull
  public static LayoutSpinWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_spin_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpinWheelBinding bind(@NonNull View rootView) {
    // After a break, id is the first id whose lookup returned null.
    int id;
    // Four lookups in order, each leaving the block on null. A view found under the right id but
    // of another class fails with ClassCastException at its assignment, since findChildViewById is
    // generic.
    missingId: {
      id = R.id.wheelPlaceholder;
      View wheelPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (wheelPlaceholder == null) {
        break missingId;
      }
      id = R.id.luckyWheel;
      LuckyWheelView luckyWheel = ViewBindings.findChildViewById(rootView, id);
      if (luckyWheel == null) {
        break missingId;
      }
      id = R.id.wheelIndicator;
      View wheelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wheelIndicator == null) {
        break missingId;
      }
      id = R.id.spinButton;
      DisableClickableButton spinButton = ViewBindings.findChildViewById(rootView, id);
      if (spinButton == null) {
        break missingId;
      }
      // Throws ClassCastException unless rootView is a LinearLayout.
      return new LayoutSpinWheelBinding((LinearLayout) rootView, wheelPlaceholder, luckyWheel, wheelIndicator, spinButton);
    }
    // Example: without spinButton, id holds R.id.spinButton and the message ends with
    // id/spinButton. getResourceName throws Resources.NotFoundException for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.fragment_utility_bill_check: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Pairs the root LinearLayout with one EditText and one Button from fragment_utility_bill_check;
 * instances are created only through bind().
 */
public final class FragmentUtilityBillCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both view fields are final and set once, so they point at the views found when bind() ran.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final Button submitButton;

  private FragmentUtilityBillCheckBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static FragmentUtilityBillCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the root is added to it afterwards
   * when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentUtilityBillCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_utility_bill_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks editText first and submitButton second; whichever is missing first is the one reported.
   */
  @NonNull
  public static FragmentUtilityBillCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentUtilityBillCheckBinding((LinearLayout) rootView, editText, submitButton);
    }
    // If editText exists but submitButton does not, id is R.id.submitButton here and
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

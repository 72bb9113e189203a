// View binding for R.layout.mobile_number_input: the views the code reads, found by id in bind().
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
import net.solroza.airtelsc.custom_view.CustomInputView;

/**
 * Pairs the LinearLayout root of R.layout.mobile_number_input with its CustomInputView child. The
 * constructor is private, so instances come only from bind(), after the lookup there has
 * succeeded.
 */
public final class MobileNumberInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomInputView input;

  private MobileNumberInputBinding(@NonNull LinearLayout rootView, @NonNull CustomInputView input) {
    this.rootView = rootView;
    this.input = input;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileNumberInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so the inflater can build layout params from
    // parent and still return the inflated view rather than parent. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.mobile_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileNumberInputBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.input;
      CustomInputView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }
      return new MobileNumberInputBinding((LinearLayout) rootView, input);
    }
    // getResourceName returns the package:type/entry form, so the message reads e.g. "Missing
    // required view with ID: net.solroza.airtelsc:id/input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

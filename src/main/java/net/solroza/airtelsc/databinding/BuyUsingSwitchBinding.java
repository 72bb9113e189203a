// View binding for R.layout.buy_using_switch: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Exposes the root and two buttons; both must exist in the layout or bind() throws, so neither
 * field is ever null.
 */
public final class BuyUsingSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonBalance;

  @NonNull
  public final MaterialButton buttonRecharge;

  private BuyUsingSwitchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonBalance, @NonNull MaterialButton buttonRecharge) {
    this.rootView = rootView;
    this.buttonBalance = buttonBalance;
    this.buttonRecharge = buttonRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyUsingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyUsingSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; attachment happens through addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.buy_using_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyUsingSwitchBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.buttonBalance;
      // Returns null when no view below rootView has the id; a view of another class makes this
      // assignment throw ClassCastException.
      MaterialButton buttonBalance = ViewBindings.findChildViewById(rootView, id);
      if (buttonBalance == null) {
        break missingId;
      }
      // Example: with buttonBalance present and buttonRecharge absent, id is R.id.buttonRecharge
      // when the break fires, so the message names that id.
      id = R.id.buttonRecharge;
      MaterialButton buttonRecharge = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecharge == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's root isn't a LinearLayout.
      return new BuyUsingSwitchBinding((LinearLayout) rootView, buttonBalance, buttonRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

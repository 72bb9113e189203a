// View binding for R.layout.consent: the views the code reads, found by id in bind().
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
 * Exposes one required button; bind() fails unless the layout has it, so proceedButton is never
 * null on an instance.
 */
public final class ConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton proceedButton;

  private ConsentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton proceedButton) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment goes through addView, which throws
    // NullPointerException for attachToParent true with a null parent.
    View root = inflater.inflate(R.layout.consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.proceedButton;
      // Null when no descendant of rootView has this id; a match that isn't a MaterialButton
      // throws ClassCastException.
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root isn't a LinearLayout.
      return new ConsentBinding((LinearLayout) rootView, proceedButton);
    }
    // There is only one lookup, so reaching here always means proceedButton is missing;
    // getResourceName supplies its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_register: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import net.solroza.airtelsc.custom_view.CustomInputView;

/**
 * Typed references to the name input, terms checkbox, terms text and submit button of
 * activity_register. Instances are built only in bind(), which rejects layouts lacking any of
 * them.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CustomInputView is found and cast like the platform views, so this id must be on that class or
   * a subclass of it.
   */
  @NonNull
  public final CustomInputView nameInput;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * Stores references that bind() has already null-checked.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CustomInputView nameInput, @NonNull CheckBox termsCheckBox, @NonNull TextView termsText, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
    this.submitButton = submitButton;
  }

  /**
   * Returns the root LinearLayout for setContentView or for adding to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and leaves the root detached.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand, never by the inflater. With attachToParent true the root is added
   * to parent, which therefore must not be null.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, which is the missing one if a break occurs.
    int id;
    // The first null result breaks out of this block and skips the return. With both nameInput and
    // submitButton missing, only nameInput is reported because it comes first.
    missingId: {
      id = R.id.nameInput;
      // Searches below rootView; the unchecked cast turns a view of the wrong class into a
      // ClassCastException.
      CustomInputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }
      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // This cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityRegisterBinding((LinearLayout) rootView, nameInput, termsCheckBox, termsText, submitButton);
    }
    // The resource name of the missing id goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

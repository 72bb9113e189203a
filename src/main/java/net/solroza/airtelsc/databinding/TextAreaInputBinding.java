// View binding for R.layout.text_area_input: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

public final class TextAreaInputBinding implements ViewBinding {
  /**
   * Top-level view of text_area_input; bind() casts whatever root it receives to LinearLayout, so
   * a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView validText;

  /**
   * Private, so instances come only from bind(), which passes in views it has already checked for
   * null.
   */
  private TextAreaInputBinding(@NonNull LinearLayout rootView, @NonNull TextView counterText, @NonNull EditText editText, @NonNull TextView errorText, @NonNull TextInputLayout textInputLayout, @NonNull TextView validText) {
    this.rootView = rootView;
    this.counterText = counterText;
    this.editText = editText;
    this.errorText = errorText;
    this.textInputLayout = textInputLayout;
    this.validText = validText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAreaInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextAreaInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate() returns the layout's own root, not the parent, while a
    // given parent still supplies LayoutParams; attaching is done by addView afterwards, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.text_area_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextAreaInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first view not found; the order is counterText, editText, errorText,
    // textInputLayout, validText.
    missingId: {
      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      id = R.id.validText;
      TextView validText = ViewBindings.findChildViewById(rootView, id);
      if (validText == null) {
        break missingId;
      }
      return new TextAreaInputBinding((LinearLayout) rootView, counterText, editText, errorText, textInputLayout, validText);
    }
    // For example, if counterText is found but editText is not, id still holds R.id.editText and
    // the message ends with a name such as net.solroza.airtelsc:id/editText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.custom_input_view_auto_complete: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * Binds a layout that pairs an AutoCompleteTextView inside a Material TextInputLayout with two
 * TextViews, tvError and tvLooksGood, under a LinearLayout root. Instances come from the inflate
 * overloads, which inflate and then call bind, or from bind called directly on an existing view.
 * bind demands all four ids and throws a NullPointerException naming the first absent one, so
 * every field of a built binding is non-null.
 */
public final class CustomInputViewAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLooksGood;

  private CustomInputViewAutoCompleteBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout textInputLayout, @NonNull TextView tvError, @NonNull TextView tvLooksGood) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.textInputLayout = textInputLayout;
    this.tvError = tvError;
    this.tvLooksGood = tvLooksGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputViewAutoCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, if asked for, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_input_view_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputViewAutoCompleteBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById is generic, and its result is cast to the type of the variable it is
    // assigned to. A view of the wrong class under one of these ids therefore throws
    // ClassCastException instead of taking the null break.
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }
      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }
      id = R.id.tvLooksGood;
      TextView tvLooksGood = ViewBindings.findChildViewById(rootView, id);
      if (tvLooksGood == null) {
        break missingId;
      }
      return new CustomInputViewAutoCompleteBinding((LinearLayout) rootView, autoCompleteTextView, textInputLayout, tvError, tvLooksGood);
    }
    // id still holds the value set just before the failed lookup, which is the first of the four,
    // in order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

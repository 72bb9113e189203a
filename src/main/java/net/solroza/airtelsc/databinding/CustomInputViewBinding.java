// View binding for R.layout.custom_input_view: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.DisableClickableMaterialButton;

/**
 * Binds a custom input layout rooted at a LinearLayout: an EditText inside the llEditText
 * container, a prefix TextView, an end ImageView, a DisableClickableMaterialButton, and counter,
 * error and looks-good TextViews. Either inflate overload produces the view and passes it to bind;
 * bind can also wrap a view inflated elsewhere. All eight ids must be present, checked in a fixed
 * order, or bind throws before any binding exists, so the eight public fields and the root are
 * never null.
 */
public final class CustomInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the project's own button class; bind only finds it by id and does not configure it.
   */
  @NonNull
  public final DisableClickableMaterialButton buttonGo;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivDrawableEnd;

  @NonNull
  public final LinearLayout llEditText;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLooksGood;

  private CustomInputViewBinding(@NonNull LinearLayout rootView, @NonNull DisableClickableMaterialButton buttonGo, @NonNull EditText editText, @NonNull ImageView ivDrawableEnd, @NonNull LinearLayout llEditText, @NonNull TextView prefix, @NonNull TextView tvCounter, @NonNull TextView tvError, @NonNull TextView tvLooksGood) {
    this.rootView = rootView;
    this.buttonGo = buttonGo;
    this.editText = editText;
    this.ivDrawableEnd = ivDrawableEnd;
    this.llEditText = llEditText;
    this.prefix = prefix;
    this.tvCounter = tvCounter;
    this.tvError = tvError;
    this.tvLooksGood = tvLooksGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches when asked and fails if parent is
    // null.
    View root = inflater.inflate(R.layout.custom_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one labeled block, and each sets id first, so breaking out leaves id at
    // the failing lookup. For example, if editText exists but ivDrawableEnd does not, the third
    // check breaks, llEditText through tvLooksGood are never searched, and the error names
    // ivDrawableEnd.
    missingId: {
      id = R.id.buttonGo;
      DisableClickableMaterialButton buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }
      id = R.id.ivDrawableEnd;
      ImageView ivDrawableEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawableEnd == null) {
        break missingId;
      }
      id = R.id.llEditText;
      LinearLayout llEditText = ViewBindings.findChildViewById(rootView, id);
      if (llEditText == null) {
        break missingId;
      }
      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }
      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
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
      // Reached only after all eight lookups succeed; the root itself is cast, not searched for,
      // and must be a LinearLayout.
      return new CustomInputViewBinding((LinearLayout) rootView, buttonGo, editText, ivDrawableEnd, llEditText, prefix, tvCounter, tvError, tvLooksGood);
    }
    // Converts the stored id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

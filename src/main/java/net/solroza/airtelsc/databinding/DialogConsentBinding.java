// View binding for R.layout.dialog_consent: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Keeps a close icon and main image, title and description texts, and positive and negative
 * buttons under a LinearLayout root. All six must be found for an instance to exist.
 */
public final class DialogConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set once in the constructor, so callers read the views
   * directly and none can be swapped later.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnNegative;

  /**
   * Stores the views in the order bind() found them. Being private, it is called only from bind()
   * and never receives a view that failed its null check.
   */
  private DialogConsentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivImage, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnNegative) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a root that has no parent LayoutParams and is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consent, parent, false);
    if (attachToParent) {
      // Runs only when the flag is true; a null parent at this point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that, if the view is absent, the throw below can report which
    // id was missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      // btnPositive and btnNegative are the last two lookups, so they are only sought once the
      // image and text views have been found.
      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }
      return new DialogConsentBinding((LinearLayout) rootView, ivClose, ivImage, tvTitle, tvDescription, btnPositive, btnNegative);
    }
    // Reached only through a break; id then holds the first id in lookup order whose view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

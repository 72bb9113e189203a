// View binding for R.layout.activity_add_ac_successful: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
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
 * Holds the image, message and continue button of the activity_add_ac_successful layout. Only
 * bind() can construct it, once all three are found.
 */
public final class ActivityAddAcSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are declared in a different order from the lookups in bind(), which check
   * continueButton, then messageText, then successImage. Lookup order decides which view is
   * reported when several are missing.
   */
  @NonNull
  public final ImageView successImage;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView messageText;

  private ActivityAddAcSuccessfulBinding(@NonNull LinearLayout rootView, @NonNull ImageView successImage, @NonNull MaterialButton continueButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.successImage = successImage;
    this.continueButton = continueButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout detached from any parent.
   */
  @NonNull
  public static ActivityAddAcSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and then adds the view by hand when asked; in that case
   * parent must be non-null, otherwise addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAddAcSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_ac_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Records each id before its lookup and leaves the labelled block at the first null. If all
   * three views are absent, the error names continueButton.
   */
  @NonNull
  public static ActivityAddAcSuccessfulBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order, not the lookup order. Because the
      // three types differ, a misordering here would not compile.
      return new ActivityAddAcSuccessfulBinding((LinearLayout) rootView, successImage, continueButton, messageText);
    }
    // Maps the failing id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

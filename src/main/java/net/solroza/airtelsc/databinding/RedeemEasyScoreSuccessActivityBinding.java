// View binding for R.layout.redeem_easy_score_success_activity: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds redeem_easy_score_success_activity: a root LinearLayout with a MaterialButton and an
 * ImageView, both required. Only bind() creates instances, since the constructor is private.
 */
public final class RedeemEasyScoreSuccessActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView successImage;

  private RedeemEasyScoreSuccessActivityBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton doneButton, @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedeemEasyScoreSuccessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedeemEasyScoreSuccessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape the layout params without attaching; attaching is
    // left to the step below so bind() receives the root view directly.
    View root = inflater.inflate(R.layout.redeem_easy_score_success_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedeemEasyScoreSuccessActivityBinding bind(@NonNull View rootView) {
    int id;
    // doneButton is checked before successImage, so when both are absent the break leaves id as
    // R.id.doneButton and only that view is named.
    missingId: {
      id = R.id.doneButton;
      // A view with this id whose class is not MaterialButton fails the implied cast with
      // ClassCastException rather than being treated as missing.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }
      // Reached only when both views were found; the layout root must also be a LinearLayout for
      // the cast to pass.
      return new RedeemEasyScoreSuccessActivityBinding((LinearLayout) rootView, doneButton, successImage);
    }
    // The id of the first view not found is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

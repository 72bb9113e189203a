// View binding for R.layout.dialog_feature_rating: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import com.google.android.material.chip.ChipGroup;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Keeps a LottieAnimationView, three MaterialButtons, a review EditText, a ChipGroup, title and
 * description texts, and two views typed only as View, under a LinearLayout root.
 */
public final class DialogFeatureRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * btnPositive and buttonPositive are separate ids held in separate fields, and each must exist
   * in the layout for bind() to succeed.
   */
  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  @NonNull
  public final EditText editTextReview;

  /**
   * Typed as plain View, so any widget may carry this id in the layout; callers that need a
   * narrower type must cast it themselves.
   */
  @NonNull
  public final View ratingView;

  @NonNull
  public final ChipGroup reviewItem;

  /**
   * Also a plain View. bind() checks only that a view with this id exists, not what kind it is.
   */
  @NonNull
  public final View tilReview;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; each argument has already passed a null check in bind(), in the same order as the
   * parameters.
   */
  private DialogFeatureRatingBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull MaterialButton btnPositive, @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonPositive, @NonNull EditText editTextReview, @NonNull View ratingView, @NonNull ChipGroup reviewItem, @NonNull View tilReview, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnPositive = btnPositive;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.editTextReview = editTextReview;
    this.ratingView = ratingView;
    this.reviewItem = reviewItem;
    this.tilReview = tilReview;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeatureRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived LayoutParams and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeatureRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflate's own attach off so the returned View is the layout root. With true it would
    // be the parent, and bind() would then search the parent instead.
    View root = inflater.inflate(R.layout.dialog_feature_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeatureRatingBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order, and the first null breaks out with id left at that view's id.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }
      id = R.id.buttonNegative;
      MaterialButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }
      id = R.id.buttonPositive;
      MaterialButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }
      id = R.id.editTextReview;
      EditText editTextReview = ViewBindings.findChildViewById(rootView, id);
      if (editTextReview == null) {
        break missingId;
      }
      id = R.id.ratingView;
      // The generic lookup is assigned to View here, so no narrower class is enforced. For the
      // typed fields, a view of the wrong class at an id throws ClassCastException on assignment.
      View ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      id = R.id.reviewItem;
      // If the first six views are found but reviewItem is not, id equals R.id.reviewItem at this
      // break, and the last three lookups are skipped.
      ChipGroup reviewItem = ViewBindings.findChildViewById(rootView, id);
      if (reviewItem == null) {
        break missingId;
      }
      id = R.id.tilReview;
      View tilReview = ViewBindings.findChildViewById(rootView, id);
      if (tilReview == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new DialogFeatureRatingBinding((LinearLayout) rootView, animationView, btnPositive, buttonNegative, buttonPositive, editTextReview, ratingView, reviewItem, tilReview, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name of the missing id after the fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.dialog_ice_score: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
 * Keeps negative and positive buttons, a container LinearLayout, a review EditText, a RatingBar
 * and a view typed only as View, under a LinearLayout root.
 */
public final class DialogIceScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonNegative;

  @NonNull
  public final MaterialButton buttonPositive;

  /**
   * dialogContainer is found among rootView's descendants, so it is a separate view from the root
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final EditText editTextReview;

  @NonNull
  public final RatingBar ratingView;

  /**
   * Plain View type, so no widget class is checked for this id.
   */
  @NonNull
  public final View writeReviewView;

  private DialogIceScoreBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonNegative, @NonNull MaterialButton buttonPositive, @NonNull LinearLayout dialogContainer, @NonNull EditText editTextReview, @NonNull RatingBar ratingView, @NonNull View writeReviewView) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.dialogContainer = dialogContainer;
    this.editTextReview = editTextReview;
    this.ratingView = ratingView;
    this.writeReviewView = writeReviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIceScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIceScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Adding to it is left to the check below, so the
    // returned root stays the layout's own.
    View root = inflater.inflate(R.layout.dialog_ice_score, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIceScoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is buttonNegative, buttonPositive, dialogContainer, editTextReview, ratingView,
    // writeReviewView. The first absent view ends the block with id set to it.
    missingId: {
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
      id = R.id.dialogContainer;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }
      id = R.id.editTextReview;
      EditText editTextReview = ViewBindings.findChildViewById(rootView, id);
      if (editTextReview == null) {
        break missingId;
      }
      id = R.id.ratingView;
      // If the view with this id is not a RatingBar, the assignment from the generic lookup throws
      // ClassCastException rather than returning null.
      RatingBar ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }
      id = R.id.writeReviewView;
      View writeReviewView = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewView == null) {
        break missingId;
      }
      // All six views were found; rootView must be a LinearLayout for the cast to succeed.
      return new DialogIceScoreBinding((LinearLayout) rootView, buttonNegative, buttonPositive, dialogContainer, editTextReview, ratingView, writeReviewView);
    }
    // getResourceName turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

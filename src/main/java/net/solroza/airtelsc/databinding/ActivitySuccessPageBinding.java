// View binding for R.layout.activity_success_page: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds R.layout.activity_success_page under a ConstraintLayout root, holding eleven views found
 * by id and a nested binding for the pack-details part; bind() builds the nested binding from its
 * own root view.
 */
public final class ActivitySuccessPageBinding implements ViewBinding {
  /**
   * Obtained by casting the view passed to bind(), so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCheckBalance;

  @NonNull
  public final MaterialButton buttonEngagementOrPlayGame;

  /**
   * A ConstraintLayout Group, which sets visibility for the views it references together;
   * groupViewPackData is the same kind.
   */
  @NonNull
  public final Group groupPurchaseUsing;

  @NonNull
  public final Group groupViewPackData;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Not a view but a binding of its own, created in bind() from the view with id
   * layoutPackDetails; its fields reach the views inside that part.
   */
  @NonNull
  public final LayoutPackDetailsBinding layoutPackDetails;

  @NonNull
  public final TextView tvChosenPackTitle;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvEngagementMessage;

  @NonNull
  public final TextView tvPurchaseStatus;

  @NonNull
  public final TextView tvPurchaseUsingValue;

  @NonNull
  public final TextView tvPurchasedUsingTitle;

  /**
   * Private; only bind() calls it, with every argument already found, so no field is null.
   */
  private ActivitySuccessPageBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCheckBalance, @NonNull MaterialButton buttonEngagementOrPlayGame, @NonNull Group groupPurchaseUsing, @NonNull Group groupViewPackData, @NonNull ImageView ivSuccess, @NonNull LayoutPackDetailsBinding layoutPackDetails, @NonNull TextView tvChosenPackTitle, @NonNull TextView tvCongratulations, @NonNull TextView tvEngagementMessage, @NonNull TextView tvPurchaseStatus, @NonNull TextView tvPurchaseUsingValue, @NonNull TextView tvPurchasedUsingTitle) {
    this.rootView = rootView;
    this.buttonCheckBalance = buttonCheckBalance;
    this.buttonEngagementOrPlayGame = buttonEngagementOrPlayGame;
    this.groupPurchaseUsing = groupPurchaseUsing;
    this.groupViewPackData = groupViewPackData;
    this.ivSuccess = ivSuccess;
    this.layoutPackDetails = layoutPackDetails;
    this.tvChosenPackTitle = tvChosenPackTitle;
    this.tvCongratulations = tvCongratulations;
    this.tvEngagementMessage = tvEngagementMessage;
    this.tvPurchaseStatus = tvPurchaseStatus;
    this.tvPurchaseUsingValue = tvPurchaseUsingValue;
    this.tvPurchasedUsingTitle = tvPurchasedUsingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is the layout's root; the
    // addView below attaches it, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_success_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessPageBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that could not be found.
    int id;
    // Each failed lookup breaks here to the exception; the return inside is the only way out with
    // a binding.
    missingId: {
      id = R.id.buttonCheckBalance;
      MaterialButton buttonCheckBalance = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckBalance == null) {
        break missingId;
      }
      id = R.id.buttonEngagementOrPlayGame;
      MaterialButton buttonEngagementOrPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonEngagementOrPlayGame == null) {
        break missingId;
      }
      // Group lookups use the same search as views; a Group is found by id like any other child.
      id = R.id.groupPurchaseUsing;
      Group groupPurchaseUsing = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchaseUsing == null) {
        break missingId;
      }
      id = R.id.groupViewPackData;
      Group groupViewPackData = ViewBindings.findChildViewById(rootView, id);
      if (groupViewPackData == null) {
        break missingId;
      }
      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }
      id = R.id.layoutPackDetails;
      // Looked up as plain View because the nested binding, not this class, decides the types
      // inside it.
      View layoutPackDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackDetailsView == null) {
        break missingId;
      }
      // Runs only after the view was found; id still holds R.id.layoutPackDetails, and any
      // exception from this nested bind propagates as is, without passing through the missing-view
      // path below.
      LayoutPackDetailsBinding layoutPackDetails = LayoutPackDetailsBinding.bind(layoutPackDetailsView);
      // Lookups resume after the nested binding in field order, so a missing pack-details view
      // stops the search before the text views are tried.
      id = R.id.tvChosenPackTitle;
      TextView tvChosenPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChosenPackTitle == null) {
        break missingId;
      }
      id = R.id.tvCongratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }
      id = R.id.tvEngagementMessage;
      TextView tvEngagementMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEngagementMessage == null) {
        break missingId;
      }
      id = R.id.tvPurchaseStatus;
      TextView tvPurchaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseStatus == null) {
        break missingId;
      }
      id = R.id.tvPurchaseUsingValue;
      TextView tvPurchaseUsingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseUsingValue == null) {
        break missingId;
      }
      id = R.id.tvPurchasedUsingTitle;
      TextView tvPurchasedUsingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedUsingTitle == null) {
        break missingId;
      }
      // Reached only when all lookups and the nested bind succeed; the cast requires a
      // ConstraintLayout root.
      return new ActivitySuccessPageBinding((ConstraintLayout) rootView, buttonCheckBalance, buttonEngagementOrPlayGame, groupPurchaseUsing, groupViewPackData, ivSuccess, layoutPackDetails, tvChosenPackTitle, tvCongratulations, tvEngagementMessage, tvPurchaseStatus, tvPurchaseUsingValue, tvPurchasedUsingTitle);
    }
    // Turns the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.summary_layout: the views the code reads, found by id in bind().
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
 * Binds seven views under a LinearLayout root: five text views, an ImageView and a MaterialButton.
 * All are required, and the first one that cannot be found makes bind throw.
 */
public final class SummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text views here are separate views. Which one shows which value is set by the caller, not
   * by this class.
   */
  @NonNull
  public final TextView availableLimitText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView loanBalanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  /**
   * The only clickable widget type among these fields. Any click listener must be attached by the
   * caller.
   */
  @NonNull
  public final MaterialButton rechargeButton;

  @NonNull
  public final TextView totalLimitText;

  /**
   * Argument order matches the lookup order in bind. Several arguments are TextViews, so swapping
   * two of them would compile but bind the wrong views.
   */
  private SummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView availableLimitText, @NonNull ImageView avatarImage, @NonNull TextView loanBalanceText, @NonNull TextView nameText, @NonNull TextView numberText, @NonNull MaterialButton rechargeButton, @NonNull TextView totalLimitText) {
    this.rootView = rootView;
    this.availableLimitText = availableLimitText;
    this.avatarImage = avatarImage;
    this.loanBalanceText = loanBalanceText;
    this.nameText = nameText;
    this.numberText = numberText;
    this.rechargeButton = rechargeButton;
    this.totalLimitText = totalLimitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.summary_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by id: availableLimitText, avatarImage, loanBalanceText,
    // nameText, numberText, rechargeButton, totalLimitText. id is assigned before each search, so
    // a break leaves it naming the first missing view. For example, if nameText and totalLimitText
    // are both absent, only nameText is reported.
    missingId: {
      id = R.id.availableLimitText;
      TextView availableLimitText = ViewBindings.findChildViewById(rootView, id);
      if (availableLimitText == null) {
        break missingId;
      }
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.loanBalanceText;
      TextView loanBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (loanBalanceText == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }
      id = R.id.rechargeButton;
      MaterialButton rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }
      id = R.id.totalLimitText;
      TextView totalLimitText = ViewBindings.findChildViewById(rootView, id);
      if (totalLimitText == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SummaryLayoutBinding((LinearLayout) rootView, availableLimitText, avatarImage, loanBalanceText, nameText, numberText, rechargeButton, totalLimitText);
    }
    // The resource name of the missing view is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

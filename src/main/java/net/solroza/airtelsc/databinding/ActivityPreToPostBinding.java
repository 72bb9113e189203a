// View binding for R.layout.activity_pre_to_post: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds direct references to the views of activity_pre_to_post, so callers read fields instead of
 * calling findViewById. The constructor is private, so instances come only from bind(), which both
 * inflate overloads end in.
 */
public final class ActivityPreToPostBinding implements ViewBinding {
  /**
   * The layout root that getRoot() returns. It is typed ConstraintLayout because bind() casts the
   * view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so one call
   * shows or hides that whole set. The same holds for grpCurrentTariff and grpMigratablePlan.
   */
  @NonNull
  public final Group grpCurrentPlan;

  @NonNull
  public final Group grpCurrentTariff;

  @NonNull
  public final Group grpMigratablePlan;

  @NonNull
  public final TextView tvCurrentPick;

  @NonNull
  public final TextView tvCurrentProductName;

  @NonNull
  public final TextView tvCurrentSms;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTariffPick;

  @NonNull
  public final TextView tvTariffSms;

  @NonNull
  public final TextView tvUneligibleStatus;

  @NonNull
  public final View viewUneligible;

  private ActivityPreToPostBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull Group grpCurrentPlan, @NonNull Group grpCurrentTariff, @NonNull Group grpMigratablePlan, @NonNull TextView tvCurrentPick, @NonNull TextView tvCurrentProductName, @NonNull TextView tvCurrentSms, @NonNull TextView tvProductName, @NonNull TextView tvTariffPick, @NonNull TextView tvTariffSms, @NonNull TextView tvUneligibleStatus, @NonNull View viewUneligible) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.grpCurrentPlan = grpCurrentPlan;
    this.grpCurrentTariff = grpCurrentTariff;
    this.grpMigratablePlan = grpMigratablePlan;
    this.tvCurrentPick = tvCurrentPick;
    this.tvCurrentProductName = tvCurrentProductName;
    this.tvCurrentSms = tvCurrentSms;
    this.tvProductName = tvProductName;
    this.tvTariffPick = tvTariffPick;
    this.tvTariffSms = tvTariffSms;
    this.tvUneligibleStatus = tvUneligibleStatus;
    this.viewUneligible = viewUneligible;
  }

  /**
   * The ViewBinding contract; this is the view an activity hands to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityPreToPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand below; a non-null
   * parent still supplies the root's layout params. Passing attachToParent as true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityPreToPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_to_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails at inflation time
    // rather than on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityPreToPostBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw. Checks run in field order, so if both btnConfirm and grpCurrentPlan were
    // absent, only btnConfirm is reported.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type. A view with this id but a different class therefore raises ClassCastException
      // instead of a null.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.grpCurrentPlan;
      Group grpCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (grpCurrentPlan == null) {
        break missingId;
      }
      id = R.id.grpCurrentTariff;
      Group grpCurrentTariff = ViewBindings.findChildViewById(rootView, id);
      if (grpCurrentTariff == null) {
        break missingId;
      }
      id = R.id.grpMigratablePlan;
      Group grpMigratablePlan = ViewBindings.findChildViewById(rootView, id);
      if (grpMigratablePlan == null) {
        break missingId;
      }
      id = R.id.tvCurrentPick;
      TextView tvCurrentPick = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPick == null) {
        break missingId;
      }
      id = R.id.tvCurrentProductName;
      TextView tvCurrentProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentProductName == null) {
        break missingId;
      }
      id = R.id.tvCurrentSms;
      TextView tvCurrentSms = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSms == null) {
        break missingId;
      }
      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }
      id = R.id.tvTariffPick;
      TextView tvTariffPick = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffPick == null) {
        break missingId;
      }
      id = R.id.tvTariffSms;
      TextView tvTariffSms = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffSms == null) {
        break missingId;
      }
      id = R.id.tvUneligibleStatus;
      TextView tvUneligibleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUneligibleStatus == null) {
        break missingId;
      }
      id = R.id.viewUneligible;
      View viewUneligible = ViewBindings.findChildViewById(rootView, id);
      if (viewUneligible == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, for example when bind() is given a view from another
      // layout.
      return new ActivityPreToPostBinding((ConstraintLayout) rootView, btnConfirm, grpCurrentPlan, grpCurrentTariff, grpMigratablePlan, tvCurrentPick, tvCurrentProductName, tvCurrentSms, tvProductName, tvTariffPick, tvTariffSms, tvUneligibleStatus, viewUneligible);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as a name rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

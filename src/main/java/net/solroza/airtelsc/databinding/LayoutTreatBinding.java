// View binding for R.layout.layout_treat: the views the code reads, found by id in bind().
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
 * References the nineteen required views of R.layout.layout_treat. bind() builds an instance only
 * after every lookup succeeds, so no public field is null.
 */
public final class LayoutTreatBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTreatStatusTitle;

  @NonNull
  public final ImageView ivTreatStatusPro;

  @NonNull
  public final TextView tvTreatStatusPro;

  @NonNull
  public final ImageView ivTreatLineProMaster;

  @NonNull
  public final ImageView ivTreatStatusMaster;

  @NonNull
  public final TextView tvTreatStatusMaster;

  @NonNull
  public final ImageView ivTreatLineMasterLegend;

  @NonNull
  public final ImageView ivTreatStatusLegend;

  @NonNull
  public final TextView tvTreatStatusLegend;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView statusDescription;

  /**
   * Typed LinearLayout, so bind() rejects a view of another class under this id with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final TextView pointBalance;

  @NonNull
  public final TextView pointsLabel;

  /**
   * The three buttons share the MaterialButton type. Code that uses them depends on the field
   * names, not the types, to tell them apart.
   */
  @NonNull
  public final MaterialButton eliteOffersButton;

  @NonNull
  public final MaterialButton offersButton;

  @NonNull
  public final MaterialButton redeemPointsButton;

  /**
   * Private and strictly positional. There are nine ImageView-or-LinearLayout and ten
   * TextView-or-MaterialButton arguments, and any two of the same type can be swapped without a
   * compile error. Keep this order identical to the lookups and the new call in bind().
   */
  private LayoutTreatBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTreatStatusTitle, @NonNull ImageView ivTreatStatusPro, @NonNull TextView tvTreatStatusPro, @NonNull ImageView ivTreatLineProMaster, @NonNull ImageView ivTreatStatusMaster, @NonNull TextView tvTreatStatusMaster, @NonNull ImageView ivTreatLineMasterLegend, @NonNull ImageView ivTreatStatusLegend, @NonNull TextView tvTreatStatusLegend, @NonNull TextView statusTitle, @NonNull TextView statusDescription, @NonNull LinearLayout statusBar, @NonNull ImageView illustration, @NonNull ImageView pointsIcon, @NonNull TextView pointBalance, @NonNull TextView pointsLabel, @NonNull MaterialButton eliteOffersButton, @NonNull MaterialButton offersButton, @NonNull MaterialButton redeemPointsButton) {
    this.rootView = rootView;
    this.tvTreatStatusTitle = tvTreatStatusTitle;
    this.ivTreatStatusPro = ivTreatStatusPro;
    this.tvTreatStatusPro = tvTreatStatusPro;
    this.ivTreatLineProMaster = ivTreatLineProMaster;
    this.ivTreatStatusMaster = ivTreatStatusMaster;
    this.tvTreatStatusMaster = tvTreatStatusMaster;
    this.ivTreatLineMasterLegend = ivTreatLineMasterLegend;
    this.ivTreatStatusLegend = ivTreatStatusLegend;
    this.tvTreatStatusLegend = tvTreatStatusLegend;
    this.statusTitle = statusTitle;
    this.statusDescription = statusDescription;
    this.statusBar = statusBar;
    this.illustration = illustration;
    this.pointsIcon = pointsIcon;
    this.pointBalance = pointBalance;
    this.pointsLabel = pointsLabel;
    this.eliteOffersButton = eliteOffersButton;
    this.offersButton = offersButton;
    this.redeemPointsButton = redeemPointsButton;
  }

  /**
   * Narrows getRoot() to LinearLayout, matching the cast in bind().
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static LayoutTreatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means parent only supplies layout params. The root is added by
   * hand when attachToParent is true, which requires a non-null parent. The add precedes bind(),
   * so a missing view throws with the root already in parent.
   */
  @NonNull
  public static LayoutTreatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_treat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreatBinding bind(@NonNull View rootView) {
    // Always the id of the lookup in progress, so a break leaves it naming the failed view.
    int id;
    // Nineteen lookups in field order, each breaking out on null. findChildViewById is generic, so
    // a view of the wrong class under a right id throws ClassCastException at its assignment
    // instead.
    missingId: {
      id = R.id.tvTreatStatusTitle;
      TextView tvTreatStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatStatusTitle == null) {
        break missingId;
      }
      id = R.id.ivTreatStatusPro;
      ImageView ivTreatStatusPro = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatStatusPro == null) {
        break missingId;
      }
      id = R.id.tvTreatStatusPro;
      TextView tvTreatStatusPro = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatStatusPro == null) {
        break missingId;
      }
      id = R.id.ivTreatLineProMaster;
      ImageView ivTreatLineProMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatLineProMaster == null) {
        break missingId;
      }
      id = R.id.ivTreatStatusMaster;
      ImageView ivTreatStatusMaster = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatStatusMaster == null) {
        break missingId;
      }
      id = R.id.tvTreatStatusMaster;
      TextView tvTreatStatusMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatStatusMaster == null) {
        break missingId;
      }
      id = R.id.ivTreatLineMasterLegend;
      ImageView ivTreatLineMasterLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatLineMasterLegend == null) {
        break missingId;
      }
      id = R.id.ivTreatStatusLegend;
      ImageView ivTreatStatusLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivTreatStatusLegend == null) {
        break missingId;
      }
      id = R.id.tvTreatStatusLegend;
      TextView tvTreatStatusLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatStatusLegend == null) {
        break missingId;
      }
      // Example: if statusTitle and redeemPointsButton were both missing, the break here leaves id
      // as R.id.statusTitle, and the later views are never searched.
      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }
      id = R.id.statusDescription;
      TextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }
      id = R.id.statusBar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }
      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }
      id = R.id.pointsIcon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }
      id = R.id.pointBalance;
      TextView pointBalance = ViewBindings.findChildViewById(rootView, id);
      if (pointBalance == null) {
        break missingId;
      }
      id = R.id.pointsLabel;
      TextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsLabel == null) {
        break missingId;
      }
      id = R.id.eliteOffersButton;
      MaterialButton eliteOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (eliteOffersButton == null) {
        break missingId;
      }
      id = R.id.offersButton;
      MaterialButton offersButton = ViewBindings.findChildViewById(rootView, id);
      if (offersButton == null) {
        break missingId;
      }
      id = R.id.redeemPointsButton;
      MaterialButton redeemPointsButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemPointsButton == null) {
        break missingId;
      }
      // Reached only when all nineteen views were found. Throws ClassCastException if rootView is
      // not a LinearLayout.
      return new LayoutTreatBinding((LinearLayout) rootView, tvTreatStatusTitle, ivTreatStatusPro, tvTreatStatusPro, ivTreatLineProMaster, ivTreatStatusMaster, tvTreatStatusMaster, ivTreatLineMasterLegend, ivTreatStatusLegend, tvTreatStatusLegend, statusTitle, statusDescription, statusBar, illustration, pointsIcon, pointBalance, pointsLabel, eliteOffersButton, offersButton, redeemPointsButton);
    }
    // Converts the missing id to its package:id/name string. getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

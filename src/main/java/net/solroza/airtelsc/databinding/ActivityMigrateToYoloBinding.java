// View binding for R.layout.activity_migrate_to_yolo: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds a LinearLayout root to four required children: a status TextView, two LinearLayout groups
 * and an action MaterialButton.
 */
public final class ActivityMigrateToYoloBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMigrationStatus;

  /**
   * Typed LinearLayout, so the view under R.id.llNotEligible must be a LinearLayout; the same
   * holds for grpViewYoloSuccess.
   */
  @NonNull
  public final LinearLayout llNotEligible;

  @NonNull
  public final LinearLayout grpViewYoloSuccess;

  @NonNull
  public final MaterialButton btnAction;

  private ActivityMigrateToYoloBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMigrationStatus, @NonNull LinearLayout llNotEligible, @NonNull LinearLayout grpViewYoloSuccess, @NonNull MaterialButton btnAction) {
    this.rootView = rootView;
    this.tvMigrationStatus = tvMigrationStatus;
    this.llNotEligible = llNotEligible;
    this.grpViewYoloSuccess = grpViewYoloSuccess;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigrateToYoloBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigrateToYoloBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so bind() gets the inflated root; attachToParent true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_migrate_to_yolo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigrateToYoloBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null the block is exited with id unchanged. Example: if
    // tvMigrationStatus and llNotEligible are found but grpViewYoloSuccess is not, id stays
    // R.id.grpViewYoloSuccess, btnAction is skipped, and the message names grpViewYoloSuccess.
    missingId: {
      id = R.id.tvMigrationStatus;
      TextView tvMigrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrationStatus == null) {
        break missingId;
      }
      id = R.id.llNotEligible;
      LinearLayout llNotEligible = ViewBindings.findChildViewById(rootView, id);
      if (llNotEligible == null) {
        break missingId;
      }
      id = R.id.grpViewYoloSuccess;
      LinearLayout grpViewYoloSuccess = ViewBindings.findChildViewById(rootView, id);
      if (grpViewYoloSuccess == null) {
        break missingId;
      }
      id = R.id.btnAction;
      // A view under this id that is not a MaterialButton throws ClassCastException at this
      // assignment, before the null check.
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      return new ActivityMigrateToYoloBinding((LinearLayout) rootView, tvMigrationStatus, llNotEligible, grpViewYoloSuccess, btnAction);
    }
    // Only reachable by a break, so id always holds the failed lookup's id when it is converted to
    // a resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

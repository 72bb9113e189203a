// View binding for R.layout.pre_to_post_migration_success: the views the code reads, found by id in bind().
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
 * Holds five views of the migration-success screen: btnDone and four TextViews. Several field
 * names match PreToPostConfirmationBinding, but this binding is built from its own layout, so its
 * fields refer only to views in that inflated tree.
 */
public final class PreToPostMigrationSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView tvCallRate;

  @NonNull
  public final TextView tvMsisdn;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvSmsRate;

  /**
   * Takes the views in bind()'s lookup order. The four TextView parameters share a type, so their
   * order is checked only by position.
   */
  private PreToPostMigrationSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone, @NonNull TextView tvCallRate, @NonNull TextView tvMsisdn, @NonNull TextView tvPackName, @NonNull TextView tvSmsRate) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvCallRate = tvCallRate;
    this.tvMsisdn = tvMsisdn;
    this.tvPackName = tvPackName;
    this.tvSmsRate = tvSmsRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreToPostMigrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreToPostMigrationSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root is returned, then adds it to parent
    // only when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.pre_to_post_migration_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreToPostMigrationSuccessBinding bind(@NonNull View rootView) {
    int id;
    // If btnDone and tvCallRate exist but tvMsisdn does not, the third lookup breaks with id equal
    // to R.id.tvMsisdn, and tvPackName and tvSmsRate are not checked.
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.tvCallRate;
      TextView tvCallRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRate == null) {
        break missingId;
      }
      id = R.id.tvMsisdn;
      TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }
      id = R.id.tvPackName;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }
      id = R.id.tvSmsRate;
      TextView tvSmsRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsRate == null) {
        break missingId;
      }
      // Reached only after all five lookups succeed. Throws ClassCastException if the root is not
      // a LinearLayout.
      return new PreToPostMigrationSuccessBinding((LinearLayout) rootView, btnDone, tvCallRate, tvMsisdn, tvPackName, tvSmsRate);
    }
    // id still holds the failing lookup's id, so the resource name in the message is that of the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

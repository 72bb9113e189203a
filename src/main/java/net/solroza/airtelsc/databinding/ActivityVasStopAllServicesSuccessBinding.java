// View binding for R.layout.activity_vas_stop_all_services_success: the views the code reads, found by id in bind().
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
 * Binds a button and two text views beneath a LinearLayout root; bind() constructs it only once
 * all three are found, so its fields are never null.
 */
public final class ActivityVasStopAllServicesSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGotIt;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance passes through bind() and its null checks before the fields are
   * set.
   */
  private ActivityVasStopAllServicesSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGotIt, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the interface's View return type to LinearLayout; it is the root given to bind().
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root is returned detached, and its layout params are not built
   * for any container.
   */
  @NonNull
  public static ActivityVasStopAllServicesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVasStopAllServicesSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params; the view is
    // attached by the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vas_stop_all_services_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVasStopAllServicesSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Checks btnGotIt, then tvMessage, then tvTitle; the first miss breaks out with id still
    // holding that view's id, so a layout lacking only tvMessage reports tvMessage and skips the
    // tvTitle lookup.
    missingId: {
      id = R.id.btnGotIt;
      MaterialButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new ActivityVasStopAllServicesSuccessBinding((LinearLayout) rootView, btnGotIt, tvMessage, tvTitle);
    }
    // Only reached through a break; converts id to its "package:type/entry" name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

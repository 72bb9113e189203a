// View binding for R.layout.activity_vas_stop_all_services: the views the code reads, found by id in bind().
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
 * Wraps two buttons and two text views under a LinearLayout root; instances exist only after
 * bind() has found all four, so no field can be null.
 */
public final class ActivityVasStopAllServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoBack;

  @NonNull
  public final MaterialButton btnStopAllServices;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor keeps bind() as the one entry point, so the four references are always the
   * views found under the same root.
   */
  private ActivityVasStopAllServicesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGoBack, @NonNull MaterialButton btnStopAllServices, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoBack = btnGoBack;
    this.btnStopAllServices = btnStopAllServices;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Gives back the root typed as LinearLayout, the object bind() cast before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller gets a detached root without
   * parent-specific layout params.
   */
  @NonNull
  public static ActivityVasStopAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVasStopAllServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false keeps layout params correct for that parent while
    // leaving the add to the explicit call below; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_vas_stop_all_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVasStopAllServicesBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records which lookup was last attempted; for example, when btnGoBack
    // and btnStopAllServices exist but tvSubtitle does not, id holds R.id.tvSubtitle at the break
    // and tvTitle is never looked up.
    missingId: {
      id = R.id.btnGoBack;
      MaterialButton btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }
      id = R.id.btnStopAllServices;
      MaterialButton btnStopAllServices = ViewBindings.findChildViewById(rootView, id);
      if (btnStopAllServices == null) {
        break missingId;
      }
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Runs only when every lookup succeeded; the cast demands a LinearLayout root and throws
      // ClassCastException otherwise.
      return new ActivityVasStopAllServicesBinding((LinearLayout) rootView, btnGoBack, btnStopAllServices, tvSubtitle, tvTitle);
    }
    // Resolves the numeric id to its resource name so the NullPointerException message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

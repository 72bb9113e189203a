// View binding for R.layout.active_service_item: the views the code reads, found by id in bind().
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
 * Holds the two views of one active_service_item row, a service name and an action button, and is
 * built only by bind() once both are found.
 */
public final class ActiveServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView tvServiceName;

  private ActiveServiceItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAction, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Returns the row root that bind() cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached row with no parent; layout params from a parent are not applied in this
   * case.
   */
  @NonNull
  public static ActiveServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params during inflation; the root is added to it only when
   * attachToParent is true, and then parent must be non-null.
   */
  @NonNull
  public static ActiveServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnAction first and tvServiceName second. If both are absent, the error names
   * btnAction, because the block is left at the first null.
   */
  @NonNull
  public static ActiveServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }
      return new ActiveServiceItemBinding((LinearLayout) rootView, btnAction, tvServiceName);
    }
    // Builds the message from the resource name of the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

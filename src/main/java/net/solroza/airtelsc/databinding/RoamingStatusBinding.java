// View binding for R.layout.roaming_status: the views the code reads, found by id in bind().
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

public final class RoamingStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fillupButton;

  /**
   * Typed only as View, so any widget carrying this id is accepted; the same holds for
   * inactiveView.
   */
  @NonNull
  public final View inactiveDetailsView;

  @NonNull
  public final View inactiveView;

  @NonNull
  public final MaterialButton offersButton;

  @NonNull
  public final TextView statusTextView;

  /**
   * Only bind() calls this, after all five lookups succeed, so no field is ever null.
   */
  private RoamingStatusBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fillupButton, @NonNull View inactiveDetailsView, @NonNull View inactiveView, @NonNull MaterialButton offersButton, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.fillupButton = fillupButton;
    this.inactiveDetailsView = inactiveDetailsView;
    this.inactiveView = inactiveView;
    this.offersButton = offersButton;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoamingStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoamingStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is inflated against parent without attaching it, so bind() receives
    // that root; when attachToParent is true the root is added with addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.roaming_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoamingStatusBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in field order and each first stores its id, so the exception names the
    // earliest missing view; if fillupButton and statusTextView are both absent, only fillupButton
    // is reported.
    missingId: {
      id = R.id.fillupButton;
      // findChildViewById is generic, so a view of the wrong type under this id fails with
      // ClassCastException on this assignment, not with the missing-view exception.
      MaterialButton fillupButton = ViewBindings.findChildViewById(rootView, id);
      if (fillupButton == null) {
        break missingId;
      }
      id = R.id.inactiveDetailsView;
      View inactiveDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveDetailsView == null) {
        break missingId;
      }
      id = R.id.inactiveView;
      View inactiveView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveView == null) {
        break missingId;
      }
      id = R.id.offersButton;
      MaterialButton offersButton = ViewBindings.findChildViewById(rootView, id);
      if (offersButton == null) {
        break missingId;
      }
      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new RoamingStatusBinding((LinearLayout) rootView, fillupButton, inactiveDetailsView, inactiveView, offersButton, statusTextView);
    }
    // Turns the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

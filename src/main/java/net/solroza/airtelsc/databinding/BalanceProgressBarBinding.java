// View binding for R.layout.balance_progress_bar: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Exposes balance_progress_bar's max view and two ProgressBars, progress and progressDrawable,
 * under a LinearLayout root.
 */
public final class BalanceProgressBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, not ProgressBar, so callers see only View methods.
   */
  @NonNull
  public final View max;

  @NonNull
  public final ProgressBar progress;

  /**
   * A ProgressBar widget, not a Drawable; the generic lookup result is cast to ProgressBar on
   * assignment in bind().
   */
  @NonNull
  public final ProgressBar progressDrawable;

  private BalanceProgressBarBinding(@NonNull LinearLayout rootView, @NonNull View max, @NonNull ProgressBar progress, @NonNull ProgressBar progressDrawable) {
    this.rootView = rootView;
    this.max = max;
    this.progress = progress;
    this.progressDrawable = progressDrawable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; attaching, when asked for, happens through addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.balance_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go max, progress, progressDrawable; the first one missing is the one named in the
      // exception.
      id = R.id.max;
      View max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.progressDrawable;
      ProgressBar progressDrawable = ViewBindings.findChildViewById(rootView, id);
      if (progressDrawable == null) {
        break missingId;
      }
      // Builds the binding only after all three views are found.
      return new BalanceProgressBarBinding((LinearLayout) rootView, max, progress, progressDrawable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

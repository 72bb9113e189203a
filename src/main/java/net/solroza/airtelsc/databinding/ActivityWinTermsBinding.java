// View binding for R.layout.activity_win_terms: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binds a continue button, a progress bar and a WebView under a LinearLayout root; bind()
 * constructs it only when all three exist.
 */
public final class ActivityWinTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final WebView webView;

  /**
   * Private, so every instance has passed the null checks in bind().
   */
  private ActivityWinTermsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue, @NonNull ProgressBar progressView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.progressView = progressView;
    this.webView = webView;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot() to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach.
   */
  @NonNull
  public static ActivityWinTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; the explicit addView attaches the view and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_win_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinTermsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnContinue, progressView, webView; if progressView is absent, id is
    // R.id.progressView at the break and webView is never searched.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new ActivityWinTermsBinding((LinearLayout) rootView, btnContinue, progressView, webView);
    }
    // Turns the failing id into its resource name so the NullPointerException message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_port_wallet: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds a LinearLayout root to a required ProgressBar and WebView.
 */
public final class ActivityPortWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Exposed as android.webkit.WebView, so the view under R.id.webView must be that class or a
   * subclass.
   */
  @NonNull
  public final WebView webView;

  private ActivityPortWalletBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPortWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root for bind(); when attachToParent is true,
    // addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.activity_port_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPortWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressBar is checked first; if it is missing, the break happens with id equal to
      // R.id.progressBar and webView is not looked up.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.webView;
      // A null here means the ProgressBar was found but no view with R.id.webView exists under the
      // root.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new ActivityPortWalletBinding((LinearLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown whenever a required view is absent, so bind() never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

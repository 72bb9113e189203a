// View binding for R.layout.activity_win_host: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
 * Binds a WebView and a ProgressBar under a FrameLayout root, unlike the LinearLayout roots of the
 * other bindings here.
 */
public final class ActivityWinHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so only bind() creates an instance, and only after both views are found.
   */
  private ActivityWinHostBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the root typed as FrameLayout, the object bind() cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the root comes back detached.
   */
  @NonNull
  public static ActivityWinHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWinHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView attaches it afterwards and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_win_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWinHostBinding bind(@NonNull View rootView) {
    int id;
    // webView is checked before progressBar, so a layout missing both reports webView; id always
    // holds the id of the failed lookup.
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root; a LinearLayout root would throw ClassCastException
      // here.
      return new ActivityWinHostBinding((FrameLayout) rootView, webView, progressBar);
    }
    // Only reached via a break; the resource name identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.terms_n_conditions: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binds a WebView, a ProgressBar, an ImageView and a MaterialButton under a FrameLayout root.
 * Unlike most bindings here, the root must be a FrameLayout, because bind casts to it.
 */
public final class TermsNConditionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This class only holds the WebView and loads no content into it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The close control is an ImageView rather than a button type. Any click handling must be
   * attached to it by the caller.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton agreeButton;

  private TermsNConditionsBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull ImageView closeButton, @NonNull MaterialButton agreeButton) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.closeButton = closeButton;
    this.agreeButton = agreeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsNConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller attaches the root, and the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsNConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so it only shapes the layout params of the root. The
    // explicit addView below attaches it at most once.
    View root = inflater.inflate(R.layout.terms_n_conditions, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsNConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order webView, progressBar, closeButton, agreeButton. For example, if
    // closeButton and agreeButton are both missing, the break at closeButton comes first, so only
    // closeButton is reported.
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
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.agreeButton;
      MaterialButton agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }
      // The cast here is to FrameLayout. Binding a root of any other type throws
      // ClassCastException, even when all four children are found.
      return new TermsNConditionsBinding((FrameLayout) rootView, webView, progressBar, closeButton, agreeButton);
    }
    // id still holds the value set before the failed search, so the resource name in the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_sports_video_web_view: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds R.layout.activity_sports_video_web_view: two RelativeLayout containers and a web view of a
 * project class, all required under a LinearLayout root.
 */
public final class ActivitySportsVideoWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this and videoLayout are typed RelativeLayout, so bind() rejects with ClassCastException
   * a view with either id that is another layout class.
   */
  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Declared with the fully qualified project class rather than an import; the view with this id
   * must be that class or a subclass.
   */
  @NonNull
  public final net.solroza.airtelsc.ui.sports_video_web_view.VideoEnabledWebView webView;

  private ActivitySportsVideoWebViewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout nonVideoLayout, @NonNull RelativeLayout videoLayout, @NonNull net.solroza.airtelsc.ui.sports_video_web_view.VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.nonVideoLayout = nonVideoLayout;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportsVideoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportsVideoWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only informs layout parameters; the addView below attaches,
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sports_video_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportsVideoWebViewBinding bind(@NonNull View rootView) {
    // Written before each lookup, so on failure it names the view that was missing.
    int id;
    missingId: {
      // Lookups run nonVideoLayout, videoLayout, webView; if several are missing only the first in
      // this order is reported.
      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }
      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }
      id = R.id.webView;
      // findChildViewById returns null when the id is absent, which takes the break below to the
      // exception.
      net.solroza.airtelsc.ui.sports_video_web_view.VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // Reached only when all three views were found; rootView must be a LinearLayout for the
      // cast.
      return new ActivitySportsVideoWebViewBinding((LinearLayout) rootView, nonVideoLayout, videoLayout, webView);
    }
    // Resolves the failing id to its resource name, which the NullPointerException message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

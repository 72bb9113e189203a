// View binding for R.layout.fragment_shop: the views the code reads, found by id in bind().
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
 * Holds the root, a progress bar and a WebView. The private constructor leaves bind() as the only
 * way to build it, with both children present.
 */
public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView wvShop;

  private FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull WebView wvShop) {
    this.rootView = rootView;
    this.progress = progress;
    this.wvShop = wvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind() required to be a LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; a parent, if passed, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error message if a view is absent.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      id = R.id.wvShop;
      // Searches below the root. A non-WebView under this id throws ClassCastException on
      // assignment.
      WebView wvShop = ViewBindings.findChildViewById(rootView, id);
      if (wvShop == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast.
      return new FragmentShopBinding((LinearLayout) rootView, progress, wvShop);
    }
    // Example: if progress is found but wvShop is not, id is R.id.wvShop and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

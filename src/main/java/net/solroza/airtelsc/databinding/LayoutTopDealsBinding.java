// View binding for R.layout.layout_top_deals: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.PagerDotsIndicator;

/**
 * Binds the two required views of R.layout.layout_top_deals. Both are checked in bind() before an
 * instance is built, so neither is null.
 */
public final class LayoutTopDealsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerDealAds;

  @NonNull
  public final PagerDotsIndicator wdiLinks;

  /**
   * Private. Only bind() constructs bindings, after both lookups succeed.
   */
  private LayoutTopDealsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPagerDealAds, @NonNull PagerDotsIndicator wdiLinks) {
    this.rootView = rootView;
    this.viewPagerDealAds = viewPagerDealAds;
    this.wdiLinks = wdiLinks;
  }

  /**
   * Returns the root as LinearLayout, matching the cast in bind().
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. When attachToParent is true, parent must
   * be non-null, and the add happens before bind() runs its checks.
   */
  @NonNull
  public static LayoutTopDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_top_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopDealsBinding bind(@NonNull View rootView) {
    // After a break, id is the id that was not found.
    int id;
    missingId: {
      // The ViewPager2 is looked up first, so if both views are missing the message names
      // viewPagerDealAds.
      id = R.id.viewPagerDealAds;
      ViewPager2 viewPagerDealAds = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDealAds == null) {
        break missingId;
      }
      id = R.id.wdiLinks;
      PagerDotsIndicator wdiLinks = ViewBindings.findChildViewById(rootView, id);
      if (wdiLinks == null) {
        break missingId;
      }
      // Throws ClassCastException unless rootView is a LinearLayout.
      return new LayoutTopDealsBinding((LinearLayout) rootView, viewPagerDealAds, wdiLinks);
    }
    // getResourceName returns the package:id/name form and throws Resources.NotFoundException for
    // an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

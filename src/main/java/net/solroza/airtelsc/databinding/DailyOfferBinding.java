// View binding for R.layout.daily_offer: the views the code reads, found by id in bind().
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
 * Keeps the daily offer's ViewPager2 and PagerDotsIndicator along with the LinearLayout root. Only
 * bind() builds an instance, and only after both lookups succeed, so no field is null.
 */
public final class DailyOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPagerDailyOffer;

  @NonNull
  public final PagerDotsIndicator wdiLinks;

  private DailyOfferBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPagerDailyOffer, @NonNull PagerDotsIndicator wdiLinks) {
    this.rootView = rootView;
    this.viewPagerDailyOffer = viewPagerDailyOffer;
    this.wdiLinks = wdiLinks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no LayoutParams from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent. Attaching
    // is done below, and a non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.daily_offer, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it was seeking. The error below
    // therefore names the first missing view in lookup order, checking viewPagerDailyOffer before
    // wdiLinks.
    missingId: {
      id = R.id.viewPagerDailyOffer;
      ViewPager2 viewPagerDailyOffer = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDailyOffer == null) {
        break missingId;
      }
      id = R.id.wdiLinks;
      PagerDotsIndicator wdiLinks = ViewBindings.findChildViewById(rootView, id);
      if (wdiLinks == null) {
        break missingId;
      }
      return new DailyOfferBinding((LinearLayout) rootView, viewPagerDailyOffer, wdiLinks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

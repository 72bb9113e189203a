// View binding for R.layout.activity_login_new: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.CustomSwitchLoginPage;
import net.solroza.airtelsc.custom_view.PagerDotsIndicator;

/**
 * Binds a FrameLayout root to four required children: introImage, viewPager, dotsIndicator and
 * languageSwitch; the last two are app custom views, so their ids must hold those exact classes or
 * subclasses.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView introImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PagerDotsIndicator dotsIndicator;

  @NonNull
  public final CustomSwitchLoginPage languageSwitch;

  private ActivityLoginNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView introImage, @NonNull ViewPager viewPager, @NonNull PagerDotsIndicator dotsIndicator, @NonNull CustomSwitchLoginPage languageSwitch) {
    this.rootView = rootView;
    this.introImage = introImage;
    this.viewPager = viewPager;
    this.dotsIndicator = dotsIndicator;
    this.languageSwitch = languageSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout type rather than plain View, so callers reach FrameLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; this method does so itself when asked, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order and the first missing one ends the search. Example: if
    // introImage and viewPager exist but dotsIndicator does not, id is left as R.id.dotsIndicator
    // and languageSwitch is never looked up.
    missingId: {
      id = R.id.introImage;
      ImageView introImage = ViewBindings.findChildViewById(rootView, id);
      if (introImage == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.dotsIndicator;
      PagerDotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }
      id = R.id.languageSwitch;
      // A view with this id of any class other than CustomSwitchLoginPage fails the implicit
      // generic cast with ClassCastException instead of reaching the null check.
      CustomSwitchLoginPage languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }
      // All four lookups succeeded; the root must be a FrameLayout or the cast throws.
      return new ActivityLoginNewBinding((FrameLayout) rootView, introImage, viewPager, dotsIndicator, languageSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_usage_history: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import net.solroza.airtelsc.custom_view.GradientTabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds R.layout.activity_usage_history: a project tab layout and a ViewPager, both required,
 * inside a LinearLayout root.
 */
public final class ActivityUsageHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's GradientTabLayout, so the view with this id must be that class or a
   * subclass or bind() throws ClassCastException.
   */
  @NonNull
  public final GradientTabLayout tabLayout;

  /**
   * The androidx.viewpager ViewPager class; the binding only finds it, and pages and adapter are
   * set by the user of the binding.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityUsageHistoryBinding(@NonNull LinearLayout rootView, @NonNull GradientTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only shapes layout parameters, and the addView below
    // attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // tabLayout is checked first; if it and viewPager are both missing only tabLayout is
      // reported.
      id = R.id.tabLayout;
      GradientTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      // Null when no view under rootView has the id, which sends control to the exception below.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when both views were found; rootView must be a LinearLayout for the cast.
      return new ActivityUsageHistoryBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // getResourceName turns the failing id into its name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

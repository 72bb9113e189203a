// View binding for R.layout.activity_airtel_sheba_locator: the views the code reads, found by id in bind().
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
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.ui.airtel_sheba_locator.widget.WidgetLocatorSearchWithSuggestion;

/**
 * Holds the search widget, tab strip and pager of the activity_airtel_sheba_locator layout, and is
 * constructed by bind() only when all three are present.
 */
public final class ActivityAirtelShebaLocatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The found view is assigned to the WidgetLocatorSearchWithSuggestion type, so a view of another
   * class under this id throws ClassCastException in bind() instead of being reported as missing.
   */
  @NonNull
  public final WidgetLocatorSearchWithSuggestion searchWidget;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2, so the layout must declare that class for the
   * typed lookup to succeed.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityAirtelShebaLocatorBinding(@NonNull LinearLayout rootView, @NonNull WidgetLocatorSearchWithSuggestion searchWidget, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.searchWidget = searchWidget;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached.
   */
  @NonNull
  public static ActivityAirtelShebaLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. A true attachToParent adds the root to parent afterwards,
   * so a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityAirtelShebaLocatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_airtel_sheba_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up searchWidget, tabLayout and viewPager in that order, storing each id first. A null
   * result exits the missingId block, and later views are not searched.
   */
  @NonNull
  public static ActivityAirtelShebaLocatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchWidget;
      WidgetLocatorSearchWithSuggestion searchWidget = ViewBindings.findChildViewById(rootView, id);
      if (searchWidget == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // All three views exist; the root cast to LinearLayout happens only now.
      return new ActivityAirtelShebaLocatorBinding((LinearLayout) rootView, searchWidget, tabLayout, viewPager);
    }
    // Resolves the stored id to its resource name, for example the tabLayout id when the search
    // widget was found but the tab strip was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

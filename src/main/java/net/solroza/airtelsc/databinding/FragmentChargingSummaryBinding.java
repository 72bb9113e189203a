// View binding for R.layout.fragment_charging_summary: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.solroza.airtelsc.custom_view.GradientTabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds btDownloadPdf and cvUsageHistory as plain Views, a RecyclerView and a custom
 * GradientTabLayout under a LinearLayout root.
 */
public final class FragmentChargingSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers can attach click listeners or change visibility, but need their
   * own cast for any widget-specific method.
   */
  @NonNull
  public final View btDownloadPdf;

  @NonNull
  public final View cvUsageHistory;

  @NonNull
  public final RecyclerView rvUsageHistory;

  /**
   * Shares the id name switchFilter with FragmentCallBinding but is typed as GradientTabLayout
   * there being a TabLayout; the layout must declare a GradientTabLayout or subclass.
   */
  @NonNull
  public final GradientTabLayout switchFilter;

  private FragmentChargingSummaryBinding(@NonNull LinearLayout rootView, @NonNull View btDownloadPdf, @NonNull View cvUsageHistory, @NonNull RecyclerView rvUsageHistory, @NonNull GradientTabLayout switchFilter) {
    this.rootView = rootView;
    this.btDownloadPdf = btDownloadPdf;
    this.cvUsageHistory = cvUsageHistory;
    this.rvUsageHistory = rvUsageHistory;
    this.switchFilter = switchFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attachToParent true calls addView on parent and so requires it
    // to be non-null.
    View root = inflater.inflate(R.layout.fragment_charging_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargingSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Searched in order btDownloadPdf, cvUsageHistory, rvUsageHistory, switchFilter; the first
    // null stops the search and becomes the reported id.
    missingId: {
      id = R.id.btDownloadPdf;
      View btDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btDownloadPdf == null) {
        break missingId;
      }
      id = R.id.cvUsageHistory;
      // Any view class matches this plain-View lookup; only a missing id breaks the block.
      View cvUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (cvUsageHistory == null) {
        break missingId;
      }
      id = R.id.rvUsageHistory;
      RecyclerView rvUsageHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvUsageHistory == null) {
        break missingId;
      }
      id = R.id.switchFilter;
      // The custom GradientTabLayout type is enforced by the cast on assignment; another class
      // under this id throws ClassCastException.
      GradientTabLayout switchFilter = ViewBindings.findChildViewById(rootView, id);
      if (switchFilter == null) {
        break missingId;
      }
      // Reached with all four views non-null; the root is cast to LinearLayout, which must match
      // the layout's top element.
      return new FragmentChargingSummaryBinding((LinearLayout) rootView, btDownloadPdf, cvUsageHistory, rvUsageHistory, switchFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking rvUsageHistory yields "Missing required view with ID:
    // net.solroza.airtelsc:id/rvUsageHistory".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.fragment_take_loan: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root LinearLayout plus five nested bindings, one per included child layout; the
 * private constructor means instances come only from bind(), called directly or through inflate().
 */
public final class FragmentTakeLoanBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot(), which meets the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each nested binding is final and assigned once, so it refers to the child views found when
   * bind() ran.
   */
  @NonNull
  public final AirtimeLayoutBinding airtimeLayout;

  @NonNull
  public final BundleLayoutBinding bundleLayout;

  @NonNull
  public final DataLayoutBinding dataLayout;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final SummaryLayoutBinding summaryLayout;

  private FragmentTakeLoanBinding(@NonNull LinearLayout rootView, @NonNull AirtimeLayoutBinding airtimeLayout, @NonNull BundleLayoutBinding bundleLayout, @NonNull DataLayoutBinding dataLayout, @NonNull ErrorLayoutBinding errorLayout, @NonNull SummaryLayoutBinding summaryLayout) {
    this.rootView = rootView;
    this.airtimeLayout = airtimeLayout;
    this.bundleLayout = bundleLayout;
    this.dataLayout = dataLayout;
    this.errorLayout = errorLayout;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentTakeLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater with attachToRoot false, so the parent can still supply layout
   * params and the inflater returns the layout root itself; the root is then added to parent only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentTakeLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_take_loan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five ids in a fixed order; the first one findChildViewById cannot find breaks out
   * of the labeled block with id still holding that id.
   */
  @NonNull
  public static FragmentTakeLoanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.airtimeLayout;
      View airtimeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (airtimeLayoutView == null) {
        break missingId;
      }
      // Each child view is bound into its nested binding before the next id is searched, so the
      // nested bind calls run in the same order as the lookups.
      AirtimeLayoutBinding airtimeLayout = AirtimeLayoutBinding.bind(airtimeLayoutView);
      id = R.id.bundleLayout;
      View bundleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bundleLayoutView == null) {
        break missingId;
      }
      BundleLayoutBinding bundleLayout = BundleLayoutBinding.bind(bundleLayoutView);
      id = R.id.dataLayout;
      View dataLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (dataLayoutView == null) {
        break missingId;
      }
      DataLayoutBinding dataLayout = DataLayoutBinding.bind(dataLayoutView);
      id = R.id.errorLayout;
      View errorLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutView == null) {
        break missingId;
      }
      ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(errorLayoutView);
      id = R.id.summaryLayout;
      View summaryLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayoutView == null) {
        break missingId;
      }
      SummaryLayoutBinding summaryLayout = SummaryLayoutBinding.bind(summaryLayoutView);
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentTakeLoanBinding((LinearLayout) rootView, airtimeLayout, bundleLayout, dataLayout, errorLayout, summaryLayout);
    }
    // Reached only through a break: for example, if dataLayout is absent, id is R.id.dataLayout
    // here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_pack_details_terms: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds a LinearLayout root to two required TextViews and a nested ContentPackDetailsBinding for
 * an included layout.
 */
public final class ActivityPackDetailsTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built by ContentPackDetailsBinding.bind() on the view found under
   * R.id.contentPackDetails, not that view itself.
   */
  @NonNull
  public final ContentPackDetailsBinding contentPackDetails;

  @NonNull
  public final TextView tvTermsAndConditions;

  @NonNull
  public final TextView tvTermsTitle;

  private ActivityPackDetailsTermsBinding(@NonNull LinearLayout rootView, @NonNull ContentPackDetailsBinding contentPackDetails, @NonNull TextView tvTermsAndConditions, @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.contentPackDetails = contentPackDetails;
    this.tvTermsAndConditions = tvTermsAndConditions;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackDetailsTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackDetailsTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the root for bind(); addView
    // attaches it afterwards and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_pack_details_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackDetailsTermsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentPackDetails;
      // Found as a plain View first so the null check can run before the nested bind() receives
      // it.
      View contentPackDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (contentPackDetailsView == null) {
        break missingId;
      }
      // The nested binding is built before the two TextViews are checked, so a missing
      // tvTermsAndConditions is reported only after this bind has already run.
      ContentPackDetailsBinding contentPackDetails = ContentPackDetailsBinding.bind(contentPackDetailsView);
      // Reassigning id here means a later break reports the TextView id, not contentPackDetails.
      id = R.id.tvTermsAndConditions;
      TextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }
      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsTitle == null) {
        break missingId;
      }
      // All three parts are present; the cast requires the root to be a LinearLayout.
      return new ActivityPackDetailsTermsBinding((LinearLayout) rootView, contentPackDetails, tvTermsAndConditions, tvTermsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

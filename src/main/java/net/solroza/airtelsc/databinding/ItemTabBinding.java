// View binding for R.layout.item_tab: the views the code reads, found by id in bind().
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
 * Binds item_tab: a LinearLayout root with two required TextViews, tabTitle and titleText.
 */
public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final TextView titleText;

  /**
   * Both view parameters are TextViews, so passing them in the opposite order compiles silently.
   * The call at the end of bind() must keep tabTitle first.
   */
  private ItemTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tabTitle, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the item view. A non-null parent only supplies
    // LayoutParams until addView runs.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Keeps the current lookup's id for the error message.
    int id;
    missingId: {
      // tabTitle is checked before titleText. If both are missing, the error names tabTitle.
      id = R.id.tabTitle;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // A non-LinearLayout root throws ClassCastException here.
      return new ItemTabBinding((LinearLayout) rootView, tabTitle, titleText);
    }
    // For example, a missing titleText leaves id at R.id.titleText, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

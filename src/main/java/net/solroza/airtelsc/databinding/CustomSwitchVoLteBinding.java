// View binding for R.layout.custom_switch_vo_lte: the views the code reads, found by id in bind().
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
 * Binds the custom_switch_vo_lte layout: a LinearLayout root with two TextViews, leftText and
 * rightText, and no button views. bind, called directly or after either inflate overload, returns
 * a binding only when both ids are found, so neither field is null. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
public final class CustomSwitchVoLteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private CustomSwitchVoLteBinding(@NonNull LinearLayout rootView, @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSwitchVoLteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSwitchVoLteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.custom_switch_vo_lte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSwitchVoLteBinding bind(@NonNull View rootView) {
    int id;
    // leftText is looked up first, so when both are absent the error names leftText.
    missingId: {
      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }
      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }
      // The root view is cast to LinearLayout here and throws ClassCastException if it is another
      // type.
      return new CustomSwitchVoLteBinding((LinearLayout) rootView, leftText, rightText);
    }
    // id is whatever the failed step stored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

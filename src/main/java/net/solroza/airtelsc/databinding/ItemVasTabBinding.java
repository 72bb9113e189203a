// View binding for R.layout.item_vas_tab: the views the code reads, found by id in bind().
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

public final class ItemVasTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView context;

  @NonNull
  public final View paint;

  @NonNull
  public final View setGradientTextColors;

  @NonNull
  public final View setTextColor;

  @NonNull
  public final TextView text;

  private ItemVasTabBinding(@NonNull LinearLayout rootView, @NonNull TextView context, @NonNull View paint, @NonNull View setGradientTextColors, @NonNull View setTextColor, @NonNull TextView text) {
    this.rootView = rootView;
    this.context = context;
    this.paint = paint;
    this.setGradientTextColors = setGradientTextColors;
    this.setTextColor = setTextColor;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVasTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVasTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vas_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVasTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.context;
      TextView context = ViewBindings.findChildViewById(rootView, id);
      if (context == null) {
        break missingId;
      }
      id = R.id.paint;
      View paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }
      id = R.id.setGradientTextColors;
      View setGradientTextColors = ViewBindings.findChildViewById(rootView, id);
      if (setGradientTextColors == null) {
        break missingId;
      }
      id = R.id.setTextColor;
      View setTextColor = ViewBindings.findChildViewById(rootView, id);
      if (setTextColor == null) {
        break missingId;
      }
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      return new ItemVasTabBinding((LinearLayout) rootView, context, paint, setGradientTextColors, setTextColor, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

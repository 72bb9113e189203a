// View binding for R.layout.item_vas: the views the code reads, found by id in bind().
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
 * Wraps a row with two looked-up children. The constructor is private, so only bind() creates
 * instances.
 */
public final class ItemVasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind() accepts a view of any class under this id.
   */
  @NonNull
  public final View extraInfoView;

  @NonNull
  public final TextView tvServiceName;

  private ItemVasBinding(@NonNull LinearLayout rootView, @NonNull View extraInfoView, @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.extraInfoView = extraInfoView;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVasBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. When asked, attaching is done by addView
    // below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_vas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVasBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is updated before each one. So if extraInfoView is absent,
    // the exception names extraInfoView even when tvServiceName is also absent.
    missingId: {
      id = R.id.extraInfoView;
      View extraInfoView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoView == null) {
        break missingId;
      }
      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new ItemVasBinding((LinearLayout) rootView, extraInfoView, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

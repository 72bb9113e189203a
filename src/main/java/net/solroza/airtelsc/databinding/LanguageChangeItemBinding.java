// View binding for R.layout.language_change_item: the views the code reads, found by id in bind().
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
import net.solroza.airtelsc.custom_view.CustomSwitch;

/**
 * Binding for a row whose only kept child is a CustomSwitch from the app's custom_view package.
 */
public final class LanguageChangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSwitch languageSwitch;

  private LanguageChangeItemBinding(@NonNull LinearLayout rootView, @NonNull CustomSwitch languageSwitch) {
    this.rootView = rootView;
    this.languageSwitch = languageSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageChangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent-derived layout params. When attachToParent is true, addView
    // attaches the row and parent must be non-null.
    View root = inflater.inflate(R.layout.language_change_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageChangeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, reaching the error code always means languageSwitch was not found.
      id = R.id.languageSwitch;
      // findChildViewById is generic, so the cast to CustomSwitch happens at this assignment. A
      // view of another class under this id throws ClassCastException.
      CustomSwitch languageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (languageSwitch == null) {
        break missingId;
      }
      return new LanguageChangeItemBinding((LinearLayout) rootView, languageSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.layout_how_to_earn: the views the code reads, found by id in bind().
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
 * Binds layout_how_to_earn's root LinearLayout to three header and subtitle TextView pairs,
 * numbered 1 to 3; all six are required, and bind() is the only path that builds an instance.
 */
public final class LayoutHowToEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned once by the private constructor from a lookup
   * result already checked for null.
   */
  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView subtitle3;

  private LayoutHowToEarnBinding(@NonNull LinearLayout rootView, @NonNull TextView header1, @NonNull TextView subtitle1, @NonNull TextView header2, @NonNull TextView subtitle2, @NonNull TextView header3, @NonNull TextView subtitle3) {
    this.rootView = rootView;
    this.header1 = header1;
    this.subtitle1 = subtitle1;
    this.header2 = header2;
    this.subtitle2 = subtitle2;
    this.header3 = header3;
    this.subtitle3 = subtitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHowToEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHowToEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_how_to_earn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHowToEarnBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, header1 first and subtitle3 last, and the first null one breaks
    // out; later ids are never searched.
    missingId: {
      id = R.id.header1;
      // findChildViewById looks among rootView's descendants, so the id must sit inside the layout
      // rather than on the root itself.
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }
      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }
      id = R.id.header2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }
      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }
      id = R.id.header3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }
      id = R.id.subtitle3;
      TextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }
      // All six views were found, so every argument handed to the constructor is non-null.
      return new LayoutHowToEarnBinding((LinearLayout) rootView, header1, subtitle1, header2, subtitle2, header3, subtitle3);
    }
    // Example: a layout lacking header2 leaves id equal to R.id.header2 after header1 and
    // subtitle1 succeed, and the exception message ends with that id's resource name, of the form
    // package:id/header2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.vas_view_more: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the LinearLayout root and its one RecyclerView, vasRV; only bind() calls the private
 * constructor.
 */
public final class VasViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView vasRV;

  private VasViewMoreBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView vasRV) {
    this.rootView = rootView;
    this.vasRV = vasRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasViewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.vas_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasViewMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the search so that, if vasRV is absent, the throw below can name it.
      id = R.id.vasRV;
      RecyclerView vasRV = ViewBindings.findChildViewById(rootView, id);
      if (vasRV == null) {
        break missingId;
      }
      // The root cast runs after the lookup succeeds; a root that is not a LinearLayout throws
      // ClassCastException.
      return new VasViewMoreBinding((LinearLayout) rootView, vasRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

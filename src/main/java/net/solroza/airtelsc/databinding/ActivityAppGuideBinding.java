// View binding for R.layout.activity_app_guide: the views the code reads, found by id in bind().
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
 * Exposes two views of activity_app_guide, the root LinearLayout and the guide RecyclerView. The
 * constructor is private, so every instance comes from inflate() or bind().
 */
public final class ActivityAppGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppGuides;

  private ActivityAppGuideBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvAppGuides) {
    this.rootView = rootView;
    this.rvAppGuides = rvAppGuides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no LayoutParams derived from a
    // parent until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without attaching
    // the view; attaching happens in the separate step below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_app_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppGuideBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path below. id keeps the
    // last id tried, so the exception names the view that was missing.
    missingId: {
      id = R.id.rvAppGuides;
      RecyclerView rvAppGuides = ViewBindings.findChildViewById(rootView, id);
      if (rvAppGuides == null) {
        break missingId;
      }
      // The cast requires rootView to be this layout's LinearLayout root; any other view type
      // fails here with ClassCastException.
      return new ActivityAppGuideBinding((LinearLayout) rootView, rvAppGuides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

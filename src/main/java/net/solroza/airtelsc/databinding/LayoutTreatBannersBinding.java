// View binding for R.layout.layout_treat_banners: the views the code reads, found by id in bind().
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
 * Binds the one required RecyclerView of R.layout.layout_treat_banners. bind() checks it before
 * construction, so bannersList is never null on an instance.
 */
public final class LayoutTreatBannersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bannersList;

  /**
   * Private. bind() is the only caller.
   */
  private LayoutTreatBannersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bannersList) {
    this.rootView = rootView;
    this.bannersList = bannersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreatBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The root is added to it before bind() looks
   * for bannersList.
   */
  @NonNull
  public static LayoutTreatBannersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_treat_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreatBannersBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup. A null result leaves the block, and the throw below names R.id.bannersList.
    missingId: {
      id = R.id.bannersList;
      RecyclerView bannersList = ViewBindings.findChildViewById(rootView, id);
      if (bannersList == null) {
        break missingId;
      }
      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTreatBannersBinding((LinearLayout) rootView, bannersList);
    }
    // Resources.NotFoundException replaces the NullPointerException if the id has no resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.active_service: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the views of the active_service screen: three buttons, an empty-state container, the
 * services list and an info text. bind() builds it only when all six are present, so callers can
 * use every field without null checks.
 */
public final class ActiveServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Three MaterialButton fields share a type; the constructor call in bind() must keep them in
   * parameter order, since the compiler cannot tell them apart.
   */
  @NonNull
  public final MaterialButton btnAddService;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnDeactivateAll;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout; another class would
   * fail with ClassCastException at lookup rather than trigger the missing-id error.
   */
  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final RecyclerView rvActiveServices;

  @NonNull
  public final TextView tvAppOnlyServicesInfo;

  private ActiveServiceBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddService, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnDeactivateAll, @NonNull LinearLayout emptyStateLayout, @NonNull RecyclerView rvActiveServices, @NonNull TextView tvAppOnlyServicesInfo) {
    this.rootView = rootView;
    this.btnAddService = btnAddService;
    this.btnBack = btnBack;
    this.btnDeactivateAll = btnDeactivateAll;
    this.emptyStateLayout = emptyStateLayout;
    this.rvActiveServices = rvActiveServices;
    this.tvAppOnlyServicesInfo = tvAppOnlyServicesInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, via the three-argument overload.
   */
  @NonNull
  public static ActiveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When attachToParent is true, the root is appended
   * with addView, so parent must not be null in that case.
   */
  @NonNull
  public static ActiveServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.active_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks six ids in order, assigning id before each search. The first search that returns null
   * breaks out of missingId, so a layout missing several views reports only the earliest in this
   * order.
   */
  @NonNull
  public static ActiveServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddService;
      MaterialButton btnAddService = ViewBindings.findChildViewById(rootView, id);
      if (btnAddService == null) {
        break missingId;
      }
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnDeactivateAll;
      MaterialButton btnDeactivateAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivateAll == null) {
        break missingId;
      }
      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }
      id = R.id.rvActiveServices;
      RecyclerView rvActiveServices = ViewBindings.findChildViewById(rootView, id);
      if (rvActiveServices == null) {
        break missingId;
      }
      id = R.id.tvAppOnlyServicesInfo;
      TextView tvAppOnlyServicesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAppOnlyServicesInfo == null) {
        break missingId;
      }
      // All six lookups succeeded; the root is cast to LinearLayout here, after the checks, so a
      // wrong root type fails only at this point.
      return new ActiveServiceBinding((LinearLayout) rootView, btnAddService, btnBack, btnDeactivateAll, emptyStateLayout, rvActiveServices, tvAppOnlyServicesInfo);
    }
    // Turns the failing numeric id into its resource name, for example the rvActiveServices id
    // when the list is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

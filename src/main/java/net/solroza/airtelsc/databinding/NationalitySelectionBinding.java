// View binding for R.layout.nationality_selection: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
 * Binds the LinearLayout root of nationality_selection to its search field, list and submit
 * button. The private constructor means only bind() creates instances, and only once all three
 * views are found.
 */
public final class NationalitySelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtSearchNationalitySelection;

  /**
   * The bound RecyclerView has no adapter or layout manager set here. Whoever uses the binding has
   * to supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitButton;

  private NationalitySelectionBinding(@NonNull LinearLayout rootView, @NonNull EditText edtSearchNationalitySelection, @NonNull RecyclerView recyclerView, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.edtSearchNationalitySelection = edtSearchNationalitySelection;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationalitySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NationalitySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to build layout params. Attaching is done separately by
    // addView, so the value handed to bind() is always the inflated root.
    View root = inflater.inflate(R.layout.nationality_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NationalitySelectionBinding bind(@NonNull View rootView) {
    int id;
    // The three ids are checked in the order edtSearchNationalitySelection, recyclerView,
    // submitButton. A null result jumps past the return to the throw, leaving id set to the id
    // that failed.
    missingId: {
      id = R.id.edtSearchNationalitySelection;
      EditText edtSearchNationalitySelection = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchNationalitySelection == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null. The cast requires the layout root to be
      // a LinearLayout.
      return new NationalitySelectionBinding((LinearLayout) rootView, edtSearchNationalitySelection, recyclerView, submitButton);
    }
    // Turns the failing id into its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

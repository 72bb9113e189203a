// View binding for R.layout.bundle_layout: the views the code reads, found by id in bind().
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

public final class BundleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a built instance, since bind() constructs one only after this lookup succeeds.
   */
  @NonNull
  public final RecyclerView rcvLoanPack;

  private BundleLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcvLoanPack) {
    this.rootView = rootView;
    this.rcvLoanPack = rcvLoanPack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BundleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BundleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below limits parent to supplying layout params; asking to
    // attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bundle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BundleLayoutBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id that came back empty.
    int id;
    missingId: {
      id = R.id.rcvLoanPack;
      // findChildViewById searches the views below rootView and returns null on no match; a match
      // of another class throws ClassCastException here instead.
      RecyclerView rcvLoanPack = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoanPack == null) {
        break missingId;
      }
      return new BundleLayoutBinding((LinearLayout) rootView, rcvLoanPack);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

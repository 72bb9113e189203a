// View binding for R.layout.fragment_call: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds a ConstraintLayout screen: a Group, a ProgressBar, a RecyclerView and a TabLayout held as
 * switchFilter.
 */
public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility also applies to the views it references. It
   * is found by id like any other view.
   */
  @NonNull
  public final Group groupVoiceList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view under this id must be a TabLayout or a subclass, or the cast in bind() throws
   * ClassCastException.
   */
  @NonNull
  public final TabLayout switchFilter;

  private FragmentCallBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupVoiceList, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TabLayout switchFilter) {
    this.rootView = rootView;
    this.groupVoiceList = groupVoiceList;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.switchFilter = switchFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A detached inflate followed by an optional addView; a null parent is accepted only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is groupVoiceList, progressBar, recyclerView, switchFilter. A missing
    // progressBar hides a missing switchFilter from the error message.
    missingId: {
      id = R.id.groupVoiceList;
      Group groupVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (groupVoiceList == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      // Cast to RecyclerView on assignment; the same id under another widget class fails with
      // ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.switchFilter;
      TabLayout switchFilter = ViewBindings.findChildViewById(rootView, id);
      if (switchFilter == null) {
        break missingId;
      }
      // The layout's top element must be a ConstraintLayout; a LinearLayout root would throw
      // ClassCastException here.
      return new FragmentCallBinding((ConstraintLayout) rootView, groupVoiceList, progressBar, recyclerView, switchFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id by its resource name, wrapped in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

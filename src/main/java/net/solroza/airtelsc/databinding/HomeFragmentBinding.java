// View binding for R.layout.home_fragment: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Exposes the home_fragment layout's customer-service button, home page list and swipe-refresh
 * container as typed fields. bind() searches for the three in that order under the root, fails on
 * the first absent one, and otherwise builds the instance. inflate() feeds it a freshly inflated
 * root.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton customerService;

  @NonNull
  public final RecyclerView homePageRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind(), which guarantees every argument was found.
   */
  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ExtendedFloatingActionButton customerService, @NonNull RecyclerView homePageRecyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.homePageRecyclerView = homePageRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // Attaching is done here rather than by the inflater. A true flag with a null parent throws
    // when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction, and id keeps the value of the lookup that
    // failed. For example, it holds R.id.refreshLayout when only that view is missing.
    missingId: {
      id = R.id.customerService;
      ExtendedFloatingActionButton customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }
      id = R.id.homePageRecyclerView;
      RecyclerView homePageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homePageRecyclerView == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      return new HomeFragmentBinding((LinearLayout) rootView, customerService, homePageRecyclerView, refreshLayout);
    }
    // getResourceName gives a package:type/entry form, so the message ends in a name such as
    // package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

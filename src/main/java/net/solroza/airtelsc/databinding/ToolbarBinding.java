// View binding for R.layout.toolbar: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Binds the toolbar layout's eight views, found by id beneath the root: a background view and
 * image, back and score icons, an inner rootLayout, a statusBarHeight view, and balance and title
 * texts.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivEasyScore;

  /**
   * A separate LinearLayout found by id inside the root; it is not the object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Typed as plain View, as is backgroundView, so callers get only View methods here without a
   * cast.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull View backgroundView, @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull ImageView ivEasyScore, @NonNull LinearLayout rootLayout, @NonNull View statusBarHeight, @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivEasyScore = ivEasyScore;
    this.rootLayout = rootLayout;
    this.statusBarHeight = statusBarHeight;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the toolbar's own root, which
    // bind() needs; addView then attaches it only on request.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, from backgroundView to tvTitle, and the first one that
    // returns null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }
      id = R.id.ivEasyScore;
      ImageView ivEasyScore = ViewBindings.findChildViewById(rootView, id);
      if (ivEasyScore == null) {
        break missingId;
      }
      id = R.id.rootLayout;
      // The declared LinearLayout type comes from the generic lookup; a view of another class
      // under R.id.rootLayout fails this assignment with ClassCastException rather than a null.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }
      id = R.id.statusBarHeight;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }
      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Only reached when all eight views are present; the root is cast to LinearLayout here.
      return new ToolbarBinding((LinearLayout) rootView, backgroundView, ivBack, ivBackground, ivEasyScore, rootLayout, statusBarHeight, tvBalance, tvTitle);
    }
    // For example, a layout lacking tvBalance passes the first six checks and reports the resource
    // name of R.id.tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.item_about: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds five views of the item_about layout: sign-out and update buttons, an update LinearLayout
 * and two version TextViews. bind() looks them up under the root in that order and throws an
 * exception naming the first one absent. inflate() supplies a newly inflated root, and getRoot()
 * returns it.
 */
public final class ItemAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSignOut;

  @NonNull
  public final MaterialButton btnUpdate;

  /**
   * Typed LinearLayout, so the view with this id must be a LinearLayout or a subclass for the
   * lookup in bind() to succeed.
   */
  @NonNull
  public final LinearLayout layoutUpdate;

  @NonNull
  public final TextView tvAvailableVersion;

  @NonNull
  public final TextView tvCurrentVersion;

  private ItemAboutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSignOut, @NonNull MaterialButton btnUpdate, @NonNull LinearLayout layoutUpdate, @NonNull TextView tvAvailableVersion, @NonNull TextView tvCurrentVersion) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.btnUpdate = btnUpdate;
    this.layoutUpdate = layoutUpdate;
    this.tvAvailableVersion = tvAvailableVersion;
    this.tvCurrentVersion = tvCurrentVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the layout is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the addView call below, since the inflater itself is told not
    // to attach. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides what is reported. If both btnUpdate and tvCurrentVersion are
    // missing, id stops at btnUpdate and the message names it.
    missingId: {
      id = R.id.btnSignOut;
      MaterialButton btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }
      id = R.id.layoutUpdate;
      LinearLayout layoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdate == null) {
        break missingId;
      }
      id = R.id.tvAvailableVersion;
      TextView tvAvailableVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableVersion == null) {
        break missingId;
      }
      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }
      // Only reached with all five views found. The root must be a LinearLayout or this cast
      // throws.
      return new ItemAboutBinding((LinearLayout) rootView, btnSignOut, btnUpdate, layoutUpdate, tvAvailableVersion, tvCurrentVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

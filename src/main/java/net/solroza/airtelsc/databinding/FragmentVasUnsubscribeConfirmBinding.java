// View binding for R.layout.fragment_vas_unsubscribe_confirm: the views the code reads, found by id in bind().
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
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds the done button, icon and two text views of fragment_vas_unsubscribe_confirm with its
 * LinearLayout root; all four are required.
 */
public final class FragmentVasUnsubscribeConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and filled once by the private constructor, which only bind() calls, after
   * every lookup succeeds.
   */
  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivVasIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVasName;

  private FragmentVasUnsubscribeConfirmBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone, @NonNull ImageView ivVasIcon, @NonNull TextView tvMessage, @NonNull TextView tvVasName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivVasIcon = ivVasIcon;
    this.tvMessage = tvMessage;
    this.tvVasName = tvVasName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static FragmentVasUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root itself, which bind() needs; the root
   * is added to parent afterwards only when attachToParent is true, so that case needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentVasUnsubscribeConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vas_unsubscribe_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches btnDone, ivVasIcon, tvMessage and tvVasName in that order and stops at the first
   * missing one.
   */
  @NonNull
  public static FragmentVasUnsubscribeConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      // The assignment casts to MaterialButton; a view with this id of another class throws
      // ClassCastException.
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.ivVasIcon;
      ImageView ivVasIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVasIcon == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvVasName;
      TextView tvVasName = ViewBindings.findChildViewById(rootView, id);
      if (tvVasName == null) {
        break missingId;
      }
      // Every view was found; the cast requires the root to be a LinearLayout.
      return new FragmentVasUnsubscribeConfirmBinding((LinearLayout) rootView, btnDone, ivVasIcon, tvMessage, tvVasName);
    }
    // For example, with btnDone and ivVasIcon present but tvMessage absent, id is R.id.tvMessage
    // here and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

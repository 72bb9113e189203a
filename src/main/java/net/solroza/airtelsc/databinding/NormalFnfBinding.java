// View binding for R.layout.normal_fnf: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binds the normal_fnf root and six children. The private constructor leaves bind() as the only
 * way in, and bind() returns only with every child found.
 */
public final class NormalFnfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an ImageView or a subclass. A view of another class with this id throws
   * ClassCastException during bind().
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView changeAfterText;

  /**
   * Must be an EditText or a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final EditText editButton;

  @NonNull
  public final TextView msisdnText;

  /**
   * Plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View partnerBadge;

  @NonNull
  public final TextView remainingText;

  private NormalFnfBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView changeAfterText, @NonNull EditText editButton, @NonNull TextView msisdnText, @NonNull View partnerBadge, @NonNull TextView remainingText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.changeAfterText = changeAfterText;
    this.editButton = editButton;
    this.msisdnText = msisdnText;
    this.partnerBadge = partnerBadge;
    this.remainingText = remainingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalFnfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalFnfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.normal_fnf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalFnfBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked avatar, changeAfterText, editButton, msisdnText, partnerBadge,
    // remainingText. The first null breaks out, so the exception names only the earliest missing
    // view.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.changeAfterText;
      TextView changeAfterText = ViewBindings.findChildViewById(rootView, id);
      if (changeAfterText == null) {
        break missingId;
      }
      id = R.id.editButton;
      EditText editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }
      id = R.id.msisdnText;
      TextView msisdnText = ViewBindings.findChildViewById(rootView, id);
      if (msisdnText == null) {
        break missingId;
      }
      id = R.id.partnerBadge;
      View partnerBadge = ViewBindings.findChildViewById(rootView, id);
      if (partnerBadge == null) {
        break missingId;
      }
      id = R.id.remainingText;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }
      // Reached only after every lookup has returned non-null. The root cast fails unless the
      // layout's top element is a LinearLayout.
      return new NormalFnfBinding((LinearLayout) rootView, avatar, changeAfterText, editButton, msisdnText, partnerBadge, remainingText);
    }
    // id still holds the failed lookup, turned here into a resource name such as
    // "net.solroza.airtelsc:id/remainingText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.action_type: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds references to the views of the action_type layout, using the same view ids and types as
 * the account-type row. The private constructor is reached only from bind(), after every lookup
 * has been checked against null.
 */
public final class ActionTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the given root to LinearLayout only after all lookups
   * succeed, so a different root class surfaces as ClassCastException, not as a missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonMore;

  /**
   * buttonMore and checkBox are the row's interactive views; each is found by its own id and never
   * reassigned, because every field is final.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageView;

  /**
   * Five TextView fields share one type, so passing them to the constructor in the wrong order
   * would compile silently and bind the wrong text views.
   */
  @NonNull
  public final TextView textAccountType;

  @NonNull
  public final TextView textDisplayName;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView;

  private ActionTypeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonMore, @NonNull CheckBox checkBox, @NonNull ImageView imageIcon, @NonNull ImageView imageView, @NonNull TextView textAccountType, @NonNull TextView textDisplayName, @NonNull TextView textPhoneNumber, @NonNull TextView textTitle, @NonNull TextView textView) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.checkBox = checkBox;
    this.imageIcon = imageIcon;
    this.imageView = imageView;
    this.textAccountType = textAccountType;
    this.textDisplayName = textDisplayName;
    this.textPhoneNumber = textPhoneNumber;
    this.textTitle = textTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, giving a root that is detached and has no
   * layout params from a parent.
   */
  @NonNull
  public static ActionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by hand after inflation rather than by the inflater. A true attachToParent
   * with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static ActionTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up nine views in a fixed sequence, recording each id before its lookup. A null result
   * breaks out of the labelled block, so only the first missing view is reported.
   */
  @NonNull
  public static ActionTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonMore;
      MaterialButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.textAccountType;
      TextView textAccountType = ViewBindings.findChildViewById(rootView, id);
      if (textAccountType == null) {
        break missingId;
      }
      id = R.id.textDisplayName;
      TextView textDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textDisplayName == null) {
        break missingId;
      }
      id = R.id.textPhoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // Only reached when all nine views were found; the casted root and the found views are
      // handed to the private constructor.
      return new ActionTypeBinding((LinearLayout) rootView, buttonMore, checkBox, imageIcon, imageView, textAccountType, textDisplayName, textPhoneNumber, textTitle, textView);
    }
    // The recorded id is mapped to its resource name for the message; if checkBox were absent, the
    // message would name the checkBox id, because buttonMore was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

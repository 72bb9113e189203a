// View binding for R.layout.fragment_roaming_transfer_success: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root and three text views. The private constructor means that only bind() creates
 * instances, and always with every field non-null.
 */
public final class FragmentRoamingTransferSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView senderText;

  private FragmentRoamingTransferSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull TextView receiverText, @NonNull TextView senderText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.receiverText = receiverText;
    this.senderText = senderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the same root that bind() cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRoamingTransferSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoamingTransferSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root. A non-null parent only shapes
    // its layout params before the optional add below.
    View root = inflater.inflate(R.layout.fragment_roaming_transfer_success, parent, false);
    if (attachToParent) {
      // parent must not be null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoamingTransferSuccessBinding bind(@NonNull View rootView) {
    // Stores the id of each lookup in turn, so that a break leaves it pointing at the missing
    // view.
    int id;
    // The lookups run in order messageText, receiverText, senderText. The first one that is absent
    // stops the search, so later ids are not reported.
    missingId: {
      id = R.id.messageText;
      // Searches the root's descendants; a match that is not a TextView throws ClassCastException
      // on this assignment.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.receiverText;
      TextView receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
        break missingId;
      }
      id = R.id.senderText;
      TextView senderText = ViewBindings.findChildViewById(rootView, id);
      if (senderText == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentRoamingTransferSuccessBinding((LinearLayout) rootView, messageText, receiverText, senderText);
    }
    // Example: with messageText and receiverText present but senderText absent, id equals
    // R.id.senderText. getResourceName turns it into a name of the form package:id/senderText for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

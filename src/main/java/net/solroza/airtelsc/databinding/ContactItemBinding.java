// View binding for R.layout.contact_item: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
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
 * Exposes a button, a RecyclerView and three TextViews under a LinearLayout root; all five are
 * required, so every field is non-null on a built instance.
 */
public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonMore;

  /**
   * Typed as RecyclerView; a view with this id of another class makes bind() throw
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rvContactNumber;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvInitial;

  /**
   * Parameters are positional and three are TextViews, so bind() must pass them in this exact
   * order, or fields point at the wrong views while the code still compiles.
   */
  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonMore, @NonNull RecyclerView rvContactNumber, @NonNull TextView tvContactName, @NonNull TextView tvContactNumber, @NonNull TextView tvInitial) {
    this.rootView = rootView;
    this.buttonMore = buttonMore;
    this.rvContactNumber = rvContactNumber;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
    this.tvInitial = tvInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches via addView below, so parent only provides
    // layout params; true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, letting the error path name it after a break.
    int id;
    missingId: {
      id = R.id.buttonMore;
      // Returns null when no view below rootView has the id, which breaks out of the labeled block
      // past the return.
      MaterialButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }
      id = R.id.rvContactNumber;
      RecyclerView rvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvContactNumber == null) {
        break missingId;
      }
      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }
      // Example: with the first three views found and tvContactNumber absent, id is
      // R.id.tvContactNumber at the break, and tvInitial is never checked.
      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }
      id = R.id.tvInitial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the root isn't a LinearLayout.
      return new ContactItemBinding((LinearLayout) rootView, buttonMore, rvContactNumber, tvContactName, tvContactNumber, tvInitial);
    }
    // Converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

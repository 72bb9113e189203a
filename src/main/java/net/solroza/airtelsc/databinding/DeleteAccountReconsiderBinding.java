// View binding for R.layout.delete_account_reconsider: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Keeps the RecyclerView and title TextView, plus the LinearLayout root; both views must exist for
 * bind() to return.
 */
public final class DeleteAccountReconsiderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private DeleteAccountReconsiderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind(), typed as LinearLayout because bind() casts it to
    // that.
    return rootView;
  }

  @NonNull
  public static DeleteAccountReconsiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountReconsiderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent still supplies LayoutParams, while the returned
    // view stays the layout root that bind() casts.
    View root = inflater.inflate(R.layout.delete_account_reconsider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountReconsiderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit. Any null lookup breaks to the throw below, with id
    // naming the missing view, trying recyclerView before title.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only when both views exist. The cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new DeleteAccountReconsiderBinding((LinearLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

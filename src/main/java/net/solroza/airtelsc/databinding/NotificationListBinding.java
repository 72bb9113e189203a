// View binding for R.layout.notification_list: the views the code reads, found by id in bind().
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
 * Binds the notification_list root to a delete-all button, a content container, a list and two
 * text views. Instances come only from bind() and only once all five are found.
 */
public final class NotificationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a MaterialButton or a subclass. A plain Button with this id fails with
   * ClassCastException in bind().
   */
  @NonNull
  public final MaterialButton btnDeleteAll;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * No adapter or layout manager is set on this RecyclerView by the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvHeader;

  private NotificationListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDeleteAll, @NonNull LinearLayout layoutContent, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmptyMessage, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by the addView below, so what
    // bind() receives is always the inflated layout root.
    View root = inflater.inflate(R.layout.notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnDeleteAll, layoutContent, recyclerView, tvEmptyMessage, tvHeader. A null breaks
    // straight to the throw, and later ids go unchecked.
    missingId: {
      id = R.id.btnDeleteAll;
      MaterialButton btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      // All five children were found. The root must also be a LinearLayout or the cast throws.
      return new NotificationListBinding((LinearLayout) rootView, btnDeleteAll, layoutContent, recyclerView, tvEmptyMessage, tvHeader);
    }
    // Resolves the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

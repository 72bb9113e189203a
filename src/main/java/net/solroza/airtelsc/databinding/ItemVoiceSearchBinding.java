// View binding for R.layout.item_voice_search: the views the code reads, found by id in bind().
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
 * Binding for a row with an inner container and a page-name label. The constructor is private, so
 * only bind() creates instances.
 */
public final class ItemVoiceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout nested under the root, separate from rootView; bind() requires that a
   * descendant with this id exists.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView tvPageName;

  private ItemVoiceSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull TextView tvPageName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvPageName = tvPageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. If attachToParent is true, addView appends the
    // view to parent's children, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_voice_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceSearchBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each search, so the error path reports the first missing view in
    // the order itemContainer, then tvPageName.
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }
      id = R.id.tvPageName;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }
      return new ItemVoiceSearchBinding((LinearLayout) rootView, itemContainer, tvPageName);
    }
    // Converts the numeric id into a resource name so the exception text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

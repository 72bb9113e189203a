// View binding for R.layout.item_vas_tab: the layout is a single TextView, which is the root.
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import net.solroza.airtelsc.R;

/**
 * The layout's root is itself the TextView, so bind() does no child lookup and getRoot() returns
 * the text view directly.
 */
public final class ItemVasTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemVasTabBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVasTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVasTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vas_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVasTabBinding bind(@NonNull View rootView) {
    // Rejects an explicit null argument despite the @NonNull annotation, throwing a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView fails here with ClassCastException.
    return new ItemVasTabBinding((TextView) rootView);
  }
}

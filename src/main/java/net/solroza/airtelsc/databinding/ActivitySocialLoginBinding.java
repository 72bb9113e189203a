// View binding for R.layout.activity_social_login: the views the code reads, found by id in bind().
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
 * Holds direct references to the views of R.layout.activity_social_login so callers read them as
 * fields instead of repeating id lookups; instances come only from bind(), directly or through
 * either inflate().
 */
public final class ActivitySocialLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind() casts whatever view it receives to LinearLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnUnlink;

  @NonNull
  public final LinearLayout layoutGoogleAccount;

  @NonNull
  public final TextView tvSocialIdentifier;

  @NonNull
  public final TextView tvSocialName;

  private ActivitySocialLoginBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnUnlink, @NonNull LinearLayout layoutGoogleAccount, @NonNull TextView tvSocialIdentifier, @NonNull TextView tvSocialName) {
    this.rootView = rootView;
    this.btnUnlink = btnUnlink;
    this.layoutGoogleAccount = layoutGoogleAccount;
    this.tvSocialIdentifier = tvSocialIdentifier;
    this.tvSocialName = tvSocialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so the parent only supplies layout parameters; attaching
    // happens in the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_social_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialLoginBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, when a lookup comes back null and the block is
    // left, it still holds the id that was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception;
    // reaching the return means all four views were found.
    missingId: {
      id = R.id.btnUnlink;
      // findChildViewById searches beneath rootView and returns null when no view has the id; the
      // result is cast to the declared type, so a view with this id but another class throws
      // ClassCastException here.
      MaterialButton btnUnlink = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlink == null) {
        break missingId;
      }
      id = R.id.layoutGoogleAccount;
      LinearLayout layoutGoogleAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogleAccount == null) {
        break missingId;
      }
      id = R.id.tvSocialIdentifier;
      TextView tvSocialIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialIdentifier == null) {
        break missingId;
      }
      id = R.id.tvSocialName;
      TextView tvSocialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSocialName == null) {
        break missingId;
      }
      return new ActivitySocialLoginBinding((LinearLayout) rootView, btnUnlink, layoutGoogleAccount, tvSocialIdentifier, tvSocialName);
    }
    // Turns the failing id into its resource name for the message; lookups run in field order, so
    // if both btnUnlink and tvSocialName are absent only btnUnlink is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

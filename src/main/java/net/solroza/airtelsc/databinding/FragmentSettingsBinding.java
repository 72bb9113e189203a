// View binding for R.layout.fragment_settings: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the root and four children typed only as View, so any view class under those ids is
 * accepted and no narrowing cast is made. Instances come only from bind().
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View deleteAccountView;

  @NonNull
  public final View instantPaymentsView;

  @NonNull
  public final View signOutView;

  @NonNull
  public final View socialLoginView;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull View deleteAccountView, @NonNull View instantPaymentsView, @NonNull View signOutView, @NonNull View socialLoginView) {
    this.rootView = rootView;
    this.deleteAccountView = deleteAccountView;
    this.instantPaymentsView = instantPaymentsView;
    this.signOutView = signOutView;
    this.socialLoginView = socialLoginView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind() was given.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root. The parent, when given,
    // provides only layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so that after a break it identifies the missing view.
    int id;
    // A null lookup result leaves this labeled block. Only when all four views are found does the
    // code reach the constructor call inside.
    missingId: {
      id = R.id.deleteAccountView;
      // Because the target type is View, this lookup cannot fail on type; only absence makes it
      // null.
      View deleteAccountView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountView == null) {
        break missingId;
      }
      id = R.id.instantPaymentsView;
      View instantPaymentsView = ViewBindings.findChildViewById(rootView, id);
      if (instantPaymentsView == null) {
        break missingId;
      }
      id = R.id.signOutView;
      View signOutView = ViewBindings.findChildViewById(rootView, id);
      if (signOutView == null) {
        break missingId;
      }
      id = R.id.socialLoginView;
      View socialLoginView = ViewBindings.findChildViewById(rootView, id);
      if (socialLoginView == null) {
        break missingId;
      }
      // This is the only cast in bind(): the root must be a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, deleteAccountView, instantPaymentsView, signOutView, socialLoginView);
    }
    // Example: if deleteAccountView and instantPaymentsView are found but R.id.signOutView is not,
    // id holds R.id.signOutView and its full resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.fragment_login_new: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.DisableClickableMaterialButton;
import net.solroza.airtelsc.custom_view.MobileNumberInputView;

public final class FragmentLoginNewBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a ConstraintLayout; bind() casts the given view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBanner;

  /**
   * mobileNumberInput and submitButton use app-specific view classes, and the assignment in bind()
   * requires the view under each id to be of that class.
   */
  @NonNull
  public final MobileNumberInputView mobileNumberInput;

  @NonNull
  public final DisableClickableMaterialButton submitButton;

  /**
   * The button under socialSignInButton is required; a layout without it makes bind() throw.
   */
  @NonNull
  public final MaterialButton socialSignInButton;

  /**
   * Private; only bind() constructs it, after the four lookups succeed.
   */
  private FragmentLoginNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopBanner, @NonNull MobileNumberInputView mobileNumberInput, @NonNull DisableClickableMaterialButton submitButton, @NonNull MaterialButton socialSignInButton) {
    this.rootView = rootView;
    this.ivTopBanner = ivTopBanner;
    this.mobileNumberInput = mobileNumberInput;
    this.submitButton = submitButton;
    this.socialSignInButton = socialSignInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent itself only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivTopBanner, mobileNumberInput, submitButton, socialSignInButton; each sets id
    // first, so the break carries the failing id out of the block.
    missingId: {
      id = R.id.ivTopBanner;
      ImageView ivTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBanner == null) {
        break missingId;
      }
      id = R.id.mobileNumberInput;
      MobileNumberInputView mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }
      id = R.id.submitButton;
      DisableClickableMaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.socialSignInButton;
      MaterialButton socialSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (socialSignInButton == null) {
        break missingId;
      }
      // Reached only when all four views exist; the root is cast to ConstraintLayout here, so a
      // layout with another root type throws a ClassCastException.
      return new FragmentLoginNewBinding((ConstraintLayout) rootView, ivTopBanner, mobileNumberInput, submitButton, socialSignInButton);
    }
    // Resolves the failing id to its name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.activity_roaming_fillup: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.CustomInputView;

/**
 * Binds R.layout.activity_roaming_fillup: a LinearLayout root holding one MaterialButton, four
 * CustomInputView fields and two EditText fields, all of which bind() requires.
 */
public final class ActivityRoamingFillupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * findChildViewById is generic, so the cast to CustomInputView happens at the assignment in
   * bind(); a view with this id but of another type raises ClassCastException there instead of the
   * missing-view exception.
   */
  @NonNull
  public final CustomInputView edtExpireRoamingFillup;

  @NonNull
  public final CustomInputView edtNationalityRoamingFillup;

  /**
   * Typed as a plain EditText, unlike the CustomInputView fields around it, so the type check in
   * bind() is looser for this view.
   */
  @NonNull
  public final EditText etPassportExpiryDateParent;

  @NonNull
  public final CustomInputView etRoamerEmail;

  @NonNull
  public final CustomInputView etRoamerName;

  @NonNull
  public final EditText etRoamerNationalityParent;

  private ActivityRoamingFillupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit, @NonNull CustomInputView edtExpireRoamingFillup, @NonNull CustomInputView edtNationalityRoamingFillup, @NonNull EditText etPassportExpiryDateParent, @NonNull CustomInputView etRoamerEmail, @NonNull CustomInputView etRoamerName, @NonNull EditText etRoamerNationalityParent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtExpireRoamingFillup = edtExpireRoamingFillup;
    this.edtNationalityRoamingFillup = edtNationalityRoamingFillup;
    this.etPassportExpiryDateParent = etPassportExpiryDateParent;
    this.etRoamerEmail = etRoamerEmail;
    this.etRoamerName = etRoamerName;
    this.etRoamerNationalityParent = etRoamerNationalityParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoamingFillupBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached; the caller is responsible for placing getRoot() in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoamingFillupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate() return the layout root rather than the parent; a true
    // attachToParent on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_roaming_fillup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingFillupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each one overwrites id before searching, which is what
    // lets the shared error path below report the right view.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.edtExpireRoamingFillup;
      CustomInputView edtExpireRoamingFillup = ViewBindings.findChildViewById(rootView, id);
      if (edtExpireRoamingFillup == null) {
        break missingId;
      }
      id = R.id.edtNationalityRoamingFillup;
      CustomInputView edtNationalityRoamingFillup = ViewBindings.findChildViewById(rootView, id);
      if (edtNationalityRoamingFillup == null) {
        break missingId;
      }
      // Example: if the three views above are found but this one is missing, the break leaves id
      // as R.id.etPassportExpiryDateParent, and the exception names that id.
      id = R.id.etPassportExpiryDateParent;
      EditText etPassportExpiryDateParent = ViewBindings.findChildViewById(rootView, id);
      if (etPassportExpiryDateParent == null) {
        break missingId;
      }
      id = R.id.etRoamerEmail;
      CustomInputView etRoamerEmail = ViewBindings.findChildViewById(rootView, id);
      if (etRoamerEmail == null) {
        break missingId;
      }
      id = R.id.etRoamerName;
      CustomInputView etRoamerName = ViewBindings.findChildViewById(rootView, id);
      if (etRoamerName == null) {
        break missingId;
      }
      id = R.id.etRoamerNationalityParent;
      EditText etRoamerNationalityParent = ViewBindings.findChildViewById(rootView, id);
      if (etRoamerNationalityParent == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned views; the cast of rootView to LinearLayout
      // can still fail.
      return new ActivityRoamingFillupBinding((LinearLayout) rootView, btnSubmit, edtExpireRoamingFillup, edtNationalityRoamingFillup, etPassportExpiryDateParent, etRoamerEmail, etRoamerName, etRoamerNationalityParent);
    }
    // getResourceName turns the stored int id back into its resource name, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

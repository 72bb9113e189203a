// View binding for R.layout.profile_edit_form: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the profile edit form's controls: save and cancel buttons, a gender Spinner, three date
 * TextViews, and two editable inputs, each paired with an error TextView. Instances come only from
 * bind(), so no field is null.
 */
public final class ProfileEditFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Spinner spGender;

  @NonNull
  public final TextView tvDobDay;

  @NonNull
  public final TextView tvDobMonth;

  @NonNull
  public final TextView tvDobYear;

  /**
   * Typed AppCompatEditText rather than TextView, so getText() returns an Editable holding what
   * the user typed; tvEmailError next to it is a plain TextView.
   */
  @NonNull
  public final AppCompatEditText tvEmail;

  @NonNull
  public final TextView tvEmailError;

  /**
   * Also an AppCompatEditText, paired with tvNicknameError in the same way tvEmail pairs with
   * tvEmailError.
   */
  @NonNull
  public final AppCompatEditText tvNickname;

  @NonNull
  public final TextView tvNicknameError;

  /**
   * Parameters follow bind()'s lookup order. The date TextViews and the two error TextViews share
   * a type, so only their position keeps them apart.
   */
  private ProfileEditFormBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave, @NonNull Spinner spGender, @NonNull TextView tvDobDay, @NonNull TextView tvDobMonth, @NonNull TextView tvDobYear, @NonNull AppCompatEditText tvEmail, @NonNull TextView tvEmailError, @NonNull AppCompatEditText tvNickname, @NonNull TextView tvNicknameError) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.spGender = spGender;
    this.tvDobDay = tvDobDay;
    this.tvDobMonth = tvDobMonth;
    this.tvDobYear = tvDobYear;
    this.tvEmail = tvEmail;
    this.tvEmailError = tvEmailError;
    this.tvNickname = tvNickname;
    this.tvNicknameError = tvNicknameError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileEditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the layout root is returned, then attaches by hand; a
    // true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.profile_edit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditFormBinding bind(@NonNull View rootView) {
    int id;
    // A failure names the first missing view. For example, with btnCancel, btnSave and spGender
    // present but tv_dob_day absent, the fourth lookup breaks with id equal to R.id.tv_dob_day.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.spGender;
      Spinner spGender = ViewBindings.findChildViewById(rootView, id);
      if (spGender == null) {
        break missingId;
      }
      // The layout ids for the three date views are tv_dob_day, tv_dob_month and tv_dob_year,
      // while the fields are camelCase, so renaming a field does not change which view it binds.
      id = R.id.tv_dob_day;
      TextView tvDobDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDobDay == null) {
        break missingId;
      }
      id = R.id.tv_dob_month;
      TextView tvDobMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDobMonth == null) {
        break missingId;
      }
      id = R.id.tv_dob_year;
      TextView tvDobYear = ViewBindings.findChildViewById(rootView, id);
      if (tvDobYear == null) {
        break missingId;
      }
      id = R.id.tvEmail;
      AppCompatEditText tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }
      id = R.id.tvEmailError;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }
      id = R.id.tvNickname;
      AppCompatEditText tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.tvNicknameError;
      TextView tvNicknameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameError == null) {
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout. This also applies when the
      // root is the view ProfileBinding passes in.
      return new ProfileEditFormBinding((LinearLayout) rootView, btnCancel, btnSave, spGender, tvDobDay, tvDobMonth, tvDobYear, tvEmail, tvEmailError, tvNickname, tvNicknameError);
    }
    // The resource name comes from the id of the lookup that returned null, since every break
    // follows an id assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

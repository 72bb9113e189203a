// View binding for R.layout.activity_profile: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds the eight views of activity_profile to final fields, so each is found once in bind() and
 * then reused. The private constructor forces construction through bind(), either directly or from
 * inflate.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * The root, exposed through getRoot(). Its LinearLayout type is enforced by the cast in bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * A ViewPager, found and type-checked like the other views; a view of another class under this
   * id fails the cast in bind().
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only copies the references. Each one has already passed a null check in bind(), so the fields
   * never hold null.
   */
  private ActivityProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnEditProfile, @NonNull ImageView ivAvatar, @NonNull ImageView ivEditAvatar, @NonNull ProgressBar progressView, @NonNull TabLayout tabLayout, @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.ivAvatar = ivAvatar;
    this.ivEditAvatar = ivEditAvatar;
    this.progressView = progressView;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.viewPager = viewPager;
  }

  /**
   * Fulfils ViewBinding; returns the same root that bind() was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attaching off.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always asked not to attach. When attachToParent is true, the root is added to
   * parent here instead, so parent must not be null in that case.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as an externally supplied one.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds exactly the id that could not be found.
    int id;
    // Breaking out of this labeled block skips the constructor call. Lookups stop at the first
    // missing view, so with both tvName and tvNumber absent only tvName is named.
    missingId: {
      id = R.id.btnEditProfile;
      // Searches the views under rootView for the id. The unchecked generic cast means a wrong
      // view class shows up as ClassCastException rather than null.
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.ivEditAvatar;
      ImageView ivEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAvatar == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // All eight lookups succeeded. The cast throws ClassCastException if the given root is not a
      // LinearLayout.
      return new ActivityProfileBinding((LinearLayout) rootView, btnEditProfile, ivAvatar, ivEditAvatar, progressView, tabLayout, tvName, tvNumber, viewPager);
    }
    // Turns the id into its full resource name for the error message. An id unknown to these
    // resources would make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

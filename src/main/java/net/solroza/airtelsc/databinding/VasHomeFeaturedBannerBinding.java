// View binding for R.layout.vas_home_featured_banner: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the banner layout's LinearLayout root and seven child views: one MaterialButton, two
 * ImageViews, three TextViews and one plain View; the private constructor is called only from
 * bind(), so every field is non-null.
 */
public final class VasHomeFeaturedBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as plain View, so any view class with this id satisfies bind(); the other fields are
   * cast to narrower types.
   */
  @NonNull
  public final View promoView;

  @NonNull
  public final TextView titleView;

  private VasHomeFeaturedBannerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton, @NonNull ImageView bannerImage, @NonNull TextView descriptionView, @NonNull TextView headlineView, @NonNull ImageView iconImage, @NonNull View promoView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.descriptionView = descriptionView;
    this.headlineView = headlineView;
    this.iconImage = iconImage;
    this.promoView = promoView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasHomeFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasHomeFeaturedBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind() casts; when attachToParent is true the root is then added to parent, which must not
    // be null.
    View root = inflater.inflate(R.layout.vas_home_featured_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasHomeFeaturedBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order actionButton, bannerImage, descriptionView, headlineView,
    // iconImage, promoView, titleView; each sets id first, so the first null breaks out with id
    // naming that view. Example: if iconImage is absent, four views are found, id holds
    // R.id.iconImage, and promoView and titleView are not searched.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.bannerImage;
      // Assignment casts to ImageView; a view with this id that is not an ImageView throws
      // ClassCastException instead of reaching the throw below.
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }
      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }
      id = R.id.headlineView;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.promoView;
      // No narrowing cast here, so only absence can make this lookup fail.
      View promoView = ViewBindings.findChildViewById(rootView, id);
      if (promoView == null) {
        break missingId;
      }
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Runs only when all seven lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new VasHomeFeaturedBannerBinding((LinearLayout) rootView, actionButton, bannerImage, descriptionView, headlineView, iconImage, promoView, titleView);
    }
    // Resolves the int id to its resource name, giving a message ending in ":id/iconImage" for the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

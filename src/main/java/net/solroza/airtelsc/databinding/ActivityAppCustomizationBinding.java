// View binding for R.layout.activity_app_customization: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds the views of the activity_app_customization screen: a default option and a custom option,
 * each with a layout, title, preview, description, theme image and check image, plus an
 * image-chooser card and a themes list. bind() builds it only after all fourteen lookups succeed.
 */
public final class ActivityAppCustomizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardChooseImage;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; callers must cast
   * it themselves to use anything more specific. The same holds for the other preview and
   * description fields.
   */
  @NonNull
  public final View customOptionDescription;

  /**
   * The two option layouts are typed LinearLayout, so the lookup for each of these ids succeeds
   * only if that view is a LinearLayout; another class throws ClassCastException in bind().
   */
  @NonNull
  public final LinearLayout customOptionLayout;

  @NonNull
  public final View customOptionPreview;

  @NonNull
  public final TextView customOptionTitle;

  @NonNull
  public final View defaultOptionDescription;

  @NonNull
  public final LinearLayout defaultOptionLayout;

  @NonNull
  public final View defaultOptionPreview;

  @NonNull
  public final TextView defaultOptionTitle;

  /**
   * Four ImageView fields share one type, as do the two TextView titles and the four plain View
   * fields. Argument order in the constructor call in bind() is therefore not type-checked within
   * those groups, and a swap would bind the wrong image or text.
   */
  @NonNull
  public final ImageView ivCustomImageCheck;

  @NonNull
  public final ImageView ivCustomImageTheme;

  @NonNull
  public final ImageView ivDefaultCheck;

  @NonNull
  public final ImageView ivDefaultTheme;

  @NonNull
  public final RecyclerView rvThemes;

  /**
   * Private, so instances exist only after bind() has checked every view against null.
   */
  private ActivityAppCustomizationBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardChooseImage, @NonNull View customOptionDescription, @NonNull LinearLayout customOptionLayout, @NonNull View customOptionPreview, @NonNull TextView customOptionTitle, @NonNull View defaultOptionDescription, @NonNull LinearLayout defaultOptionLayout, @NonNull View defaultOptionPreview, @NonNull TextView defaultOptionTitle, @NonNull ImageView ivCustomImageCheck, @NonNull ImageView ivCustomImageTheme, @NonNull ImageView ivDefaultCheck, @NonNull ImageView ivDefaultTheme, @NonNull RecyclerView rvThemes) {
    this.rootView = rootView;
    this.cardChooseImage = cardChooseImage;
    this.customOptionDescription = customOptionDescription;
    this.customOptionLayout = customOptionLayout;
    this.customOptionPreview = customOptionPreview;
    this.customOptionTitle = customOptionTitle;
    this.defaultOptionDescription = defaultOptionDescription;
    this.defaultOptionLayout = defaultOptionLayout;
    this.defaultOptionPreview = defaultOptionPreview;
    this.defaultOptionTitle = defaultOptionTitle;
    this.ivCustomImageCheck = ivCustomImageCheck;
    this.ivCustomImageTheme = ivCustomImageTheme;
    this.ivDefaultCheck = ivDefaultCheck;
    this.ivDefaultTheme = ivDefaultTheme;
    this.rvThemes = rvThemes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached layout with no parent.
   */
  @NonNull
  public static ActivityAppCustomizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true. That case requires a non-null
   * parent, because inflation itself always uses attach false.
   */
  @NonNull
  public static ActivityAppCustomizationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_app_customization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs fourteen lookups in field order, from cardChooseImage to rvThemes, assigning id before
   * each one. The first null ends the labelled block, so only that view is reported and the
   * remaining lookups are skipped.
   */
  @NonNull
  public static ActivityAppCustomizationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardChooseImage;
      MaterialCardView cardChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (cardChooseImage == null) {
        break missingId;
      }
      id = R.id.customOptionDescription;
      // Found as a plain View; the lookup fails only if no view carries this id, whatever its
      // class.
      View customOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (customOptionDescription == null) {
        break missingId;
      }
      id = R.id.customOptionLayout;
      LinearLayout customOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (customOptionLayout == null) {
        break missingId;
      }
      id = R.id.customOptionPreview;
      View customOptionPreview = ViewBindings.findChildViewById(rootView, id);
      if (customOptionPreview == null) {
        break missingId;
      }
      id = R.id.customOptionTitle;
      TextView customOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (customOptionTitle == null) {
        break missingId;
      }
      id = R.id.defaultOptionDescription;
      View defaultOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionDescription == null) {
        break missingId;
      }
      id = R.id.defaultOptionLayout;
      LinearLayout defaultOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionLayout == null) {
        break missingId;
      }
      id = R.id.defaultOptionPreview;
      View defaultOptionPreview = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionPreview == null) {
        break missingId;
      }
      id = R.id.defaultOptionTitle;
      TextView defaultOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultOptionTitle == null) {
        break missingId;
      }
      // The check and theme image lookups run custom first, then default, matching the field
      // declarations; that order decides which id the error names if several are missing.
      id = R.id.ivCustomImageCheck;
      ImageView ivCustomImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomImageCheck == null) {
        break missingId;
      }
      id = R.id.ivCustomImageTheme;
      ImageView ivCustomImageTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomImageTheme == null) {
        break missingId;
      }
      id = R.id.ivDefaultCheck;
      ImageView ivDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultCheck == null) {
        break missingId;
      }
      id = R.id.ivDefaultTheme;
      ImageView ivDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultTheme == null) {
        break missingId;
      }
      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }
      // Reached only when all fourteen views were found. The root is cast to LinearLayout here,
      // after every lookup has passed.
      return new ActivityAppCustomizationBinding((LinearLayout) rootView, cardChooseImage, customOptionDescription, customOptionLayout, customOptionPreview, customOptionTitle, defaultOptionDescription, defaultOptionLayout, defaultOptionPreview, defaultOptionTitle, ivCustomImageCheck, ivCustomImageTheme, ivDefaultCheck, ivDefaultTheme, rvThemes);
    }
    // Resolves the recorded id to its resource name; if only rvThemes were missing, the message
    // would name the rvThemes id, because it is checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

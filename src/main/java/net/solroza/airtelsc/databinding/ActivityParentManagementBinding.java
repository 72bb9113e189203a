// View binding for R.layout.activity_parent_management: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds a LinearLayout root to seven required children: a profile image, a section view, three
 * TextViews, a LinearLayout container and a RecyclerView.
 */
public final class ActivityParentManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewProfilePic;

  /**
   * Typed as plain View, so any view class under R.id.linkedSection is accepted; only its absence
   * makes bind() fail.
   */
  @NonNull
  public final View linkedSection;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final LinearLayout profileContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  /**
   * Every field is final and assigned only here, so each binding keeps the same views for its
   * lifetime.
   */
  private ActivityParentManagementBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewProfilePic, @NonNull View linkedSection, @NonNull TextView nameText, @NonNull TextView numberText, @NonNull LinearLayout profileContainer, @NonNull RecyclerView recyclerView, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.imageViewProfilePic = imageViewProfilePic;
    this.linkedSection = linkedSection;
    this.nameText = nameText;
    this.numberText = numberText;
    this.profileContainer = profileContainer;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, matching the cast done in bind().
    return rootView;
  }

  @NonNull
  public static ActivityParentManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the root itself; the manual addView keeps
    // bind() working on that root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_parent_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentManagementBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in order and stop at the first null. Example: with imageViewProfilePic,
    // linkedSection and nameText present but numberText missing, id remains R.id.numberText and
    // the last three views are never searched.
    missingId: {
      id = R.id.imageViewProfilePic;
      ImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }
      id = R.id.linkedSection;
      View linkedSection = ViewBindings.findChildViewById(rootView, id);
      if (linkedSection == null) {
        break missingId;
      }
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }
      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      // A view under this id that is not a RecyclerView throws ClassCastException at the implicit
      // cast instead of producing null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // Reached only when all seven views were found; argument order must match the constructor's
      // parameter list.
      return new ActivityParentManagementBinding((LinearLayout) rootView, imageViewProfilePic, linkedSection, nameText, numberText, profileContainer, recyclerView, statusText);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.gamification_complete: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds five required views of the gamification_complete layout under its LinearLayout root; the
 * private constructor leaves bind() as the only way to build one.
 */
public final class GamificationCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this id satisfies bind().
   */
  @NonNull
  public final View giveMeSC;

  @NonNull
  public final ImageView ivPromotion;

  /**
   * Typed ImageView, so the view with id status must be an ImageView or subclass.
   */
  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private GamificationCompleteBinding(@NonNull LinearLayout rootView, @NonNull View giveMeSC, @NonNull ImageView ivPromotion, @NonNull ImageView status, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.giveMeSC = giveMeSC;
    this.ivPromotion = ivPromotion;
    this.status = status;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach.
   */
  @NonNull
  public static GamificationCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached so bind() receives it directly, and it is added to parent only
   * when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static GamificationCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamification_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks giveMeSC, ivPromotion, status, tvMessage and tvTitle in order; the first missing one
   * ends the labeled block.
   */
  @NonNull
  public static GamificationCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.giveMeSC;
      View giveMeSC = ViewBindings.findChildViewById(rootView, id);
      if (giveMeSC == null) {
        break missingId;
      }
      id = R.id.ivPromotion;
      ImageView ivPromotion = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotion == null) {
        break missingId;
      }
      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // All five views exist here; the cast requires the root to be a LinearLayout.
      return new GamificationCompleteBinding((LinearLayout) rootView, giveMeSC, ivPromotion, status, tvMessage, tvTitle);
    }
    // For example, if giveMeSC is the missing view, the break happens on the first lookup and the
    // message names R.id.giveMeSC.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.item_namaz_timing: the views the code reads, found by id in bind().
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds item_namaz_timing, holding fourteen required views besides the root. The private
 * constructor leaves bind() as the only way to create an instance.
 */
public final class ItemNamazTimingBinding implements ViewBinding {
  /**
   * The view given to bind(), cast to LinearLayout; getRoot() returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialButton with id btnViewMore and a TextView with id tvViewMore are separate required
   * views. bind() fails if either is absent.
   */
  @NonNull
  public final MaterialButton btnViewMore;

  /**
   * A Compose host placed inside this XML row, located by id like the other views.
   */
  @NonNull
  public final ComposeView composeView;

  /**
   * A LinearLayout found by id, separate from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final ImageView ivSunrise;

  @NonNull
  public final ProgressBar locationLoadingView;

  @NonNull
  public final TextView tvArabicDate;

  @NonNull
  public final TextView tvLocationName;

  @NonNull
  public final TextView tvNamazTime;

  @NonNull
  public final TextView tvNextSunriseLabel;

  @NonNull
  public final TextView tvNextSunriseTime;

  @NonNull
  public final TextView tvTimeEndsInTime;

  @NonNull
  public final TextView tvTimeEndsInTitle;

  @NonNull
  public final TextView tvTurnOnLocation;

  @NonNull
  public final TextView tvViewMore;

  /**
   * The fourteen parameters follow the order of the lookups in bind(). Nine adjacent parameters
   * are TextViews, so swapping two of them here or at the call site compiles silently and puts the
   * wrong view into a field.
   */
  private ItemNamazTimingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnViewMore, @NonNull ComposeView composeView, @NonNull LinearLayout countdownContainer, @NonNull ImageView ivSunrise, @NonNull ProgressBar locationLoadingView, @NonNull TextView tvArabicDate, @NonNull TextView tvLocationName, @NonNull TextView tvNamazTime, @NonNull TextView tvNextSunriseLabel, @NonNull TextView tvNextSunriseTime, @NonNull TextView tvTimeEndsInTime, @NonNull TextView tvTimeEndsInTitle, @NonNull TextView tvTurnOnLocation, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.composeView = composeView;
    this.countdownContainer = countdownContainer;
    this.ivSunrise = ivSunrise;
    this.locationLoadingView = locationLoadingView;
    this.tvArabicDate = tvArabicDate;
    this.tvLocationName = tvLocationName;
    this.tvNamazTime = tvNamazTime;
    this.tvNextSunriseLabel = tvNextSunriseLabel;
    this.tvNextSunriseTime = tvNextSunriseTime;
    this.tvTimeEndsInTime = tvTimeEndsInTime;
    this.tvTimeEndsInTitle = tvTimeEndsInTitle;
    this.tvTurnOnLocation = tvTurnOnLocation;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNamazTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNamazTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root and not the parent.
    // parent, when non-null, still decides the LayoutParams the root receives.
    View root = inflater.inflate(R.layout.item_namaz_timing, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNamazTimingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      // The lookups run in the order listed here. If both ivSunrise and tvViewMore are missing,
      // the break after ivSunrise ends the search and only ivSunrise is reported.
      id = R.id.btnViewMore;
      MaterialButton btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }
      id = R.id.composeView;
      // findChildViewById is generic over the view type. If the view with this id is not a
      // ComposeView, this assignment throws ClassCastException rather than reaching the null
      // branch.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.countdownContainer;
      LinearLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }
      id = R.id.ivSunrise;
      ImageView ivSunrise = ViewBindings.findChildViewById(rootView, id);
      if (ivSunrise == null) {
        break missingId;
      }
      id = R.id.locationLoadingView;
      // Like every lookup here, the only failure that takes the break is a null result.
      ProgressBar locationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (locationLoadingView == null) {
        break missingId;
      }
      id = R.id.tvArabicDate;
      TextView tvArabicDate = ViewBindings.findChildViewById(rootView, id);
      if (tvArabicDate == null) {
        break missingId;
      }
      id = R.id.tvLocationName;
      TextView tvLocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationName == null) {
        break missingId;
      }
      id = R.id.tvNamazTime;
      TextView tvNamazTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazTime == null) {
        break missingId;
      }
      id = R.id.tvNextSunriseLabel;
      TextView tvNextSunriseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSunriseLabel == null) {
        break missingId;
      }
      id = R.id.tvNextSunriseTime;
      TextView tvNextSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSunriseTime == null) {
        break missingId;
      }
      id = R.id.tvTimeEndsInTime;
      TextView tvTimeEndsInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEndsInTime == null) {
        break missingId;
      }
      id = R.id.tvTimeEndsInTitle;
      TextView tvTimeEndsInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEndsInTitle == null) {
        break missingId;
      }
      id = R.id.tvTurnOnLocation;
      TextView tvTurnOnLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOnLocation == null) {
        break missingId;
      }
      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }
      // Reached only after all fourteen views were found. The root must itself be a LinearLayout,
      // or this cast throws ClassCastException.
      return new ItemNamazTimingBinding((LinearLayout) rootView, btnViewMore, composeView, countdownContainer, ivSunrise, locationLoadingView, tvArabicDate, tvLocationName, tvNamazTime, tvNextSunriseLabel, tvNextSunriseTime, tvTimeEndsInTime, tvTimeEndsInTitle, tvTurnOnLocation, tvViewMore);
    }
    // Only a break leads here. getResourceName converts the numeric id held in id into a resource
    // name, such as one ending in id/tvArabicDate, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.smart_plan_slider: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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
 * Binds the same three view ids as SliderItemBinding, but from R.layout.smart_plan_slider: a
 * label, a value text and a SeekBar under a LinearLayout root.
 */
public final class SmartPlanSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSliderLabel;

  @NonNull
  public final TextView tvSliderValue;

  @NonNull
  public final SeekBar seekBarSlider;

  private SmartPlanSliderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSliderLabel, @NonNull TextView tvSliderValue, @NonNull SeekBar seekBarSlider) {
    this.rootView = rootView;
    this.tvSliderLabel = tvSliderLabel;
    this.tvSliderValue = tvSliderValue;
    this.seekBarSlider = seekBarSlider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartPlanSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlanSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Any attaching is done by the explicit addView below, after
    // parent has been used for layout params.
    View root = inflater.inflate(R.layout.smart_plan_slider, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPlanSliderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, then searches under rootView. On a null result, break jumps past
    // the return, so id names the first missing view in the order label, value, seek bar.
    missingId: {
      id = R.id.tvSliderLabel;
      TextView tvSliderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderLabel == null) {
        break missingId;
      }
      id = R.id.tvSliderValue;
      TextView tvSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSliderValue == null) {
        break missingId;
      }
      id = R.id.seekBarSlider;
      SeekBar seekBarSlider = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSlider == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SmartPlanSliderBinding((LinearLayout) rootView, tvSliderLabel, tvSliderValue, seekBarSlider);
    }
    // For example, a layout lacking seekBarSlider leaves id as R.id.seekBarSlider, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for R.layout.layout_current_weather: the views the code reads, found by id in bind().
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
 * Binding for a weather card: an icon plus seven text views, all required by bind().
 */
public final class LayoutCurrentWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeatherIcon;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvSunrise;

  @NonNull
  public final TextView tvSunset;

  @NonNull
  public final TextView tvTemperatureMax;

  @NonNull
  public final TextView tvTemperatureMin;

  @NonNull
  public final TextView tvWeatherCondition;

  /**
   * Takes the root followed by the eight children in field order. The constructor is private, so
   * only bind() calls it.
   */
  private LayoutCurrentWeatherBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWeatherIcon, @NonNull TextView tvCityName, @NonNull TextView tvCurrentTemperature, @NonNull TextView tvSunrise, @NonNull TextView tvSunset, @NonNull TextView tvTemperatureMax, @NonNull TextView tvTemperatureMin, @NonNull TextView tvWeatherCondition) {
    this.rootView = rootView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.tvCityName = tvCityName;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvSunrise = tvSunrise;
    this.tvSunset = tvSunset;
    this.tvTemperatureMax = tvTemperatureMax;
    this.tvTemperatureMin = tvTemperatureMin;
    this.tvWeatherCondition = tvWeatherCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView below attaches the root,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_current_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in field order, each setting id first. For example, if ivWeatherIcon and
    // tvCityName are found but tvCurrentTemperature is not, the third lookup returns null and the
    // break leaves id as R.id.tvCurrentTemperature. The remaining five views are never searched,
    // and the message ends with ":id/tvCurrentTemperature".
    missingId: {
      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }
      id = R.id.tvCityName;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }
      id = R.id.tvCurrentTemperature;
      TextView tvCurrentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTemperature == null) {
        break missingId;
      }
      id = R.id.tvSunrise;
      TextView tvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (tvSunrise == null) {
        break missingId;
      }
      id = R.id.tvSunset;
      TextView tvSunset = ViewBindings.findChildViewById(rootView, id);
      if (tvSunset == null) {
        break missingId;
      }
      id = R.id.tvTemperatureMax;
      TextView tvTemperatureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureMax == null) {
        break missingId;
      }
      id = R.id.tvTemperatureMin;
      TextView tvTemperatureMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureMin == null) {
        break missingId;
      }
      id = R.id.tvWeatherCondition;
      TextView tvWeatherCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherCondition == null) {
        break missingId;
      }
      // Runs only when all eight lookups succeeded. The root must be a LinearLayout, otherwise
      // ClassCastException.
      return new LayoutCurrentWeatherBinding((LinearLayout) rootView, ivWeatherIcon, tvCityName, tvCurrentTemperature, tvSunrise, tvSunset, tvTemperatureMax, tvTemperatureMin, tvWeatherCondition);
    }
    // Maps the numeric id to its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

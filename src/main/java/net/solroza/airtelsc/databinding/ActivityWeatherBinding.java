// View binding for R.layout.activity_weather: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Binds two containers, a RecyclerView and a nested binding for the included current-weather
 * layout, under a LinearLayout root; bind() builds it only when all four are present.
 */
public final class ActivityWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout forecastContainer;

  /**
   * A nested binding, not a plain view: bind() finds the include's root by id and passes it to
   * LayoutCurrentWeatherBinding.bind(), which resolves that layout's own views.
   */
  @NonNull
  public final LayoutCurrentWeatherBinding layoutCurrentWeather;

  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final LinearLayout weatherContainer;

  /**
   * Private so that the fields always come from one successful run of bind().
   */
  private ActivityWeatherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout forecastContainer, @NonNull LayoutCurrentWeatherBinding layoutCurrentWeather, @NonNull RecyclerView rvWeather, @NonNull LinearLayout weatherContainer) {
    this.rootView = rootView;
    this.forecastContainer = forecastContainer;
    this.layoutCurrentWeather = layoutCurrentWeather;
    this.rvWeather = rvWeather;
    this.weatherContainer = weatherContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, returning a detached root.
   */
  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params only; the explicit addView attaches it and
    // fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Order is forecastContainer, layoutCurrentWeather, rvWeather, weatherContainer; for example,
    // if rvWeather is absent, the first two are found, the nested binding is built, id becomes
    // R.id.rvWeather, and weatherContainer is never searched.
    missingId: {
      id = R.id.forecastContainer;
      LinearLayout forecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (forecastContainer == null) {
        break missingId;
      }
      id = R.id.layoutCurrentWeather;
      View layoutCurrentWeatherView = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentWeatherView == null) {
        break missingId;
      }
      // The nested bind() runs before rvWeather is looked up, so a missing view inside the
      // included layout is reported by that binding's own exception, not by the message below.
      LayoutCurrentWeatherBinding layoutCurrentWeather = LayoutCurrentWeatherBinding.bind(layoutCurrentWeatherView);
      id = R.id.rvWeather;
      RecyclerView rvWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvWeather == null) {
        break missingId;
      }
      id = R.id.weatherContainer;
      LinearLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }
      // All four lookups succeeded; the cast still requires the layout root to be a LinearLayout.
      return new ActivityWeatherBinding((LinearLayout) rootView, forecastContainer, layoutCurrentWeather, rvWeather, weatherContainer);
    }
    // Converts the last attempted id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

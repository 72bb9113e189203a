// View binding for R.layout.namaz_timing: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the LinearLayout root of namaz_timing and eight children found under it. bind() either
 * fills every field or throws, so no field is null once an instance exists.
 */
public final class NamazTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the view with this id must be a TextView or a subclass. A view of another
   * class fails with ClassCastException at the lookup in bind(), not with the missing-view
   * exception.
   */
  @NonNull
  public final TextView btTurnLocationOn;

  /**
   * This field and the other layout* fields must each be a LinearLayout in the layout for bind()
   * to succeed.
   */
  @NonNull
  public final LinearLayout layoutAsr;

  @NonNull
  public final LinearLayout layoutDhuhr;

  @NonNull
  public final LinearLayout layoutFajr;

  @NonNull
  public final LinearLayout layoutIsha;

  @NonNull
  public final LinearLayout layoutMaghrib;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final TextView tvNamazTiming;

  /**
   * Only bind() calls this, after every lookup has returned non-null.
   */
  private NamazTimingBinding(@NonNull LinearLayout rootView, @NonNull TextView btTurnLocationOn, @NonNull LinearLayout layoutAsr, @NonNull LinearLayout layoutDhuhr, @NonNull LinearLayout layoutFajr, @NonNull LinearLayout layoutIsha, @NonNull LinearLayout layoutMaghrib, @NonNull LinearLayout layoutNoData, @NonNull TextView tvNamazTiming) {
    this.rootView = rootView;
    this.btTurnLocationOn = btTurnLocationOn;
    this.layoutAsr = layoutAsr;
    this.layoutDhuhr = layoutDhuhr;
    this.layoutFajr = layoutFajr;
    this.layoutIsha = layoutIsha;
    this.layoutMaghrib = layoutMaghrib;
    this.layoutNoData = layoutNoData;
    this.tvNamazTiming = tvNamazTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamazTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamazTimingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root itself. If the inflater attached it,
    // the return would be parent and bind() would search the wrong view. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.namaz_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamazTimingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and the first null ends the search. For example, if both
    // layoutAsr and tvNamazTiming are absent, id is left at R.id.layoutAsr and only that name is
    // reported.
    missingId: {
      id = R.id.btTurnLocationOn;
      TextView btTurnLocationOn = ViewBindings.findChildViewById(rootView, id);
      if (btTurnLocationOn == null) {
        break missingId;
      }
      id = R.id.layoutAsr;
      LinearLayout layoutAsr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsr == null) {
        break missingId;
      }
      id = R.id.layoutDhuhr;
      LinearLayout layoutDhuhr = ViewBindings.findChildViewById(rootView, id);
      if (layoutDhuhr == null) {
        break missingId;
      }
      id = R.id.layoutFajr;
      LinearLayout layoutFajr = ViewBindings.findChildViewById(rootView, id);
      if (layoutFajr == null) {
        break missingId;
      }
      id = R.id.layoutIsha;
      LinearLayout layoutIsha = ViewBindings.findChildViewById(rootView, id);
      if (layoutIsha == null) {
        break missingId;
      }
      id = R.id.layoutMaghrib;
      LinearLayout layoutMaghrib = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaghrib == null) {
        break missingId;
      }
      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      id = R.id.tvNamazTiming;
      TextView tvNamazTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvNamazTiming == null) {
        break missingId;
      }
      // Reached only when all eight lookups succeeded. The cast assumes the layout's root element
      // is a LinearLayout, and any other root type throws ClassCastException here.
      return new NamazTimingBinding((LinearLayout) rootView, btTurnLocationOn, layoutAsr, layoutDhuhr, layoutFajr, layoutIsha, layoutMaghrib, layoutNoData, tvNamazTiming);
    }
    // id names the first view that was not found, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

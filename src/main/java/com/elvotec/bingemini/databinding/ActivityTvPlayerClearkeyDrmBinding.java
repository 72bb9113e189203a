/*
 * Holds the views of the activity_tv_player_clearkey_drm layout, including two ExoPlayer
 * PlayerView fields, a Material ChipGroup, a RecyclerView, a toolbar and an
 * ItemCategoryAdImageSliderBinding. Static factories create the binding or attach it to an
 * existing view tree. Inflate overloads reach ViewDataBinding.inflateInternal and bind overloads
 * reach ViewDataBinding.bind, all with R.layout.activity_tv_player_clearkey_drm, substituting null
 * for an omitted component or root. Every field is final and set once in the constructor, so each
 * returned object keeps the same view references for its lifetime.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.chip.ChipGroup;
import com.elvotec.bingemini.R;

public abstract class ActivityTvPlayerClearkeyDrmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityMain;

  /**
   * Held as an ItemCategoryAdImageSliderBinding rather than as one of the widget types the other
   * fields use.
   */
  @NonNull
  public final ItemCategoryAdImageSliderBinding adLayout;

  @NonNull
  public final ChipGroup chipsgroup;

  @NonNull
  public final ImageView chlist;

  @NonNull
  public final RelativeLayout currentProgram;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final HorizontalScrollView hori;

  @NonNull
  public final ImageView live;

  /**
   * playerView and playerView1 share the PlayerView type, so code must pick the right field by
   * name. This binding attaches no player to either; an ExoPlayer PlayerView shows playback only
   * after setPlayer is called on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final PlayerView playerView1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Toolbar tvToolbar;

  /**
   * After the three base arguments, the fifteen views follow in alphabetical order of field name;
   * for instance, chipsgroup precedes chlist because 'i' sorts before 'l'. Several adjacent
   * parameters share a type, such as the two PlayerView and the RelativeLayout arguments, so a
   * swapped argument would still compile.
   */
  public ActivityTvPlayerClearkeyDrmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityMain, ItemCategoryAdImageSliderBinding adLayout,
      ChipGroup chipsgroup, ImageView chlist, RelativeLayout currentProgram,
      RelativeLayout detailLayout, HorizontalScrollView hori, ImageView live, PlayerView playerView,
      PlayerView playerView1, ProgressBar progressBar, RecyclerView recylerView, TextView status,
      TextView tvTitle, Toolbar tvToolbar) {
    // The base class receives the component, root and _localFieldCount first. The fields are then
    // stored with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.adLayout = adLayout;
    this.chipsgroup = chipsgroup;
    this.chlist = chlist;
    this.currentProgram = currentProgram;
    this.detailLayout = detailLayout;
    this.hori = hori;
    this.live = live;
    this.playerView = playerView;
    this.playerView1 = playerView1;
    this.progressBar = progressBar;
    this.recylerView = recylerView;
    this.status = status;
    this.tvTitle = tvTitle;
    this.tvToolbar = tvToolbar;
  }

  @NonNull
  public static ActivityTvPlayerClearkeyDrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityTvPlayerClearkeyDrmBinding inflate(@NonNull LayoutInflater inflater) {
    // The null literal resolves to the (LayoutInflater, Object) overload: no parent, no
    // attachment, no component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTvPlayerClearkeyDrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Following LayoutInflater rules, the inflated tree is added to root only when attachToRoot is
    // true and root is non-null.
    return ViewDataBinding.<ActivityTvPlayerClearkeyDrmBinding>inflateInternal(inflater, R.layout.activity_tv_player_clearkey_drm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTvPlayerClearkeyDrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTvPlayerClearkeyDrmBinding>inflateInternal(inflater, R.layout.activity_tv_player_clearkey_drm, null, false, component);
  }

  public static ActivityTvPlayerClearkeyDrmBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTvPlayerClearkeyDrmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the inherited ViewDataBinding.bind for this layout id, then casts the result to
    // this type.
    return (ActivityTvPlayerClearkeyDrmBinding)bind(component, view, R.layout.activity_tv_player_clearkey_drm);
  }
}

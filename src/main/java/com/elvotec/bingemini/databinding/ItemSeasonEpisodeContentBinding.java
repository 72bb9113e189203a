/*
 * Exposes the eight views with ids in R.layout.item_season_episode_content as final fields, and
 * offers static helpers to inflate or attach that layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload in the library's bind, always with
 * R.layout.item_season_episode_content as the id. A subclass supplies the views once through the
 * constructor, and the fields are not reassigned after that.
 */
package com.elvotec.bingemini.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elvotec.bingemini.R;

/**
 * Binding for R.layout.item_season_episode_content: its views with ids, fixed after construction.
 */
public abstract class ItemSeasonEpisodeContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView primeIV;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Parameters come in alphabetical order of field name, so rootLayout sits between ratingTv and
   * timeText. A subclass must pass its casts in exactly this order or a view of the right type
   * would land in the wrong field.
   */
  public ItemSeasonEpisodeContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView contentImage,
      TextView name,
      ImageView playImage,
      ImageView primeIV,
      ProgressBar progressBar1,
      TextView ratingTv,
      ConstraintLayout rootLayout,
      TextView timeText) {
    // The library uses the root and field count given here; the views themselves are stored by the
    // lines that follow.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentImage = contentImage;
    this.name = name;
    this.playImage = playImage;
    this.primeIV = primeIV;
    this.progressBar1 = progressBar1;
    this.ratingTv = ratingTv;
    this.rootLayout = rootLayout;
    this.timeText = timeText;
  }

  @NonNull
  public static ItemSeasonEpisodeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards a null component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSeasonEpisodeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned view is detached and its root takes no layout parameters
    // from a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSeasonEpisodeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so the caller gets this class without a cast.
    return ViewDataBinding.<ItemSeasonEpisodeContentBinding>inflateInternal(inflater, R.layout.item_season_episode_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSeasonEpisodeContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSeasonEpisodeContentBinding>inflateInternal(inflater, R.layout.item_season_episode_content, null, false, component);
  }

  public static ItemSeasonEpisodeContentBinding bind(@NonNull View view) {
    // Binding an existing view goes through the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ItemSeasonEpisodeContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id, so the view should come from item_season_episode_content for
    // the cast to hold.
    return (ItemSeasonEpisodeContentBinding)bind(component, view, R.layout.item_season_episode_content);
  }
}

/*
 * Composable restart callback that calls BannerCardSection again with the arguments captured when
 * it was built. Compose can use it to recompose the banner section on its own when that section's
 * recompose scope is invalidated.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.component;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BannerCardSectionLambda implements Function2 {

  public final CarousalConfig config;

  /**
   * The changed-flags bitmask from the original call, kept so that later calls can reuse what
   * Compose knew about which arguments changed.
   */
  public final int changed;

  public final long backgroundColor;

  public final PaddingValues contentPadding;

  public final Function0 onClick;

  public final Function1 onItemClick;

  public final SectionResponse section;

  public final boolean showShimmer;

  public final Modifier modifier;

  public BannerCardSectionLambda(SectionResponse sectionResponse, Modifier modifier, boolean showShimmer, long backgroundColor, PaddingValues paddingValues, CarousalConfig carousalConfig, Function0 onClick, Function1 onItemClick, int changed) {
    this.section = sectionResponse;
    this.modifier = modifier;
    this.showShimmer = showShimmer;
    this.backgroundColor = backgroundColor;
    this.contentPadding = paddingValues;
    this.config = carousalConfig;
    this.onClick = onClick;
    this.onItemClick = onItemClick;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object composerArg, Object flagsArg) {
    Composer composer = (Composer) composerArg;
    ((Integer) flagsArg).getClass();
    // OR-ing in 1 sets the lowest bit before updateChangedFlags adjusts the mask; for example, a
    // captured 0b110 becomes 0b111 before that adjustment.
    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    SectionResponse sectionResponse = this.section;
    Function0 onClick = this.onClick;
    Function1 onItemClick = this.onItemClick;
    BannerCardSectionKt.BannerCardSection(sectionResponse, this.modifier, this.showShimmer, this.backgroundColor, this.contentPadding, this.config, onClick, onItemClick, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}

/*
 * Holds every argument of a TopAppBarWithBack call, including the actions slot, a back-press
 * dispatcher and a navigation callback, and repeats the call when invoked with a Composer.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarWithBackLambda implements Function2 {
   public final Modifier modifier;
   public final boolean enabled;
   public final String title;
   public final boolean showBack;
   public final Function2 actions;
   public final OnBackPressedDispatcher dispatcher;
   public final Function0 onNavigate;
   public final int changedFlags;
   public final int defaultFlags;

   public TopAppBarWithBackLambda(Modifier modifier, boolean enabled, String title, boolean showBack, Function2 actions, OnBackPressedDispatcher dispatcher, Function0 onNavigate, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.enabled = enabled;
      this.title = title;
      this.showBack = showBack;
      this.actions = actions;
      this.dispatcher = dispatcher;
      this.onNavigate = onNavigate;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The two booleans are passed in swapped positions relative to the constructor: its second
    * argument becomes the call's fourth, and its fourth becomes the call's second. changedFlags is
    * rebuilt with its lowest bit set, and defaultFlags goes through as stored.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
      Function0 onNavigate = this.onNavigate;
      int defaultFlags = this.defaultFlags;
      TopAppBarsKt.TopAppBarWithBack(this.modifier, this.showBack, this.title, this.enabled, this.actions, this.dispatcher, onNavigate, composer, changed, defaultFlags);
      return Unit.INSTANCE;
   }
}

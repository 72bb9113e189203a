/*
 * Holds the arguments of one of two composables and replays the call when invoked with a Composer.
 * The constructor used sets kind. The Modifier, List, List form gives kind 0 and calls
 * MyFamilyPackKt.TintedListSection. The RowScopeInstance form gives kind 1 and calls
 * LoyaltyProgressSectionKt.LoyaltyProgressItem. scope, content and onClick are typed Object so
 * both shapes fit, and invoke casts them back by kind, so each field only makes sense together
 * with the kind that wrote it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.component.LoyaltyProgressSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.LoyaltyProgressUiData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoyaltyProgressComposable implements Function2 {
   /**
    * Modifier for kind 0, RowScopeInstance for kind 1.
    */
   public final Object scope;
   /**
    * List for kind 0, LoyaltyProgressUiData for kind 1.
    */
   public final Object content;
   public final long tint;
   /**
    * A List for kind 0 despite the name; a Function0 for kind 1.
    */
   public final Object onClick;
   public final int changed;
   // Selects which composable is invoked
   public final int kind;

   public LoyaltyProgressComposable(Modifier scope, long tint, List content, List onClick, int changed) {
      this.kind = 0;
      this.scope = scope;
      this.tint = tint;
      this.content = content;
      this.onClick = onClick;
      this.changed = changed;
   }

   public LoyaltyProgressComposable(RowScopeInstance scope, LoyaltyProgressUiData content, long tint, Function0 onClick, int changed) {
      this.kind = 1;
      this.scope = scope;
      this.content = content;
      this.tint = tint;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         // The incoming Integer is only null-checked; the stored changed gets its low bit set
         // before updateChangedFlags, so 0 becomes 1 and the replay is forced.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         MyFamilyPackKt.TintedListSection((Modifier) this.scope, this.tint, (List) this.content, (List) this.onClick, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         // Same flag handling as kind 0; this branch is reached only through the RowScopeInstance
         // constructor.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         LoyaltyProgressSectionKt.LoyaltyProgressItem((RowScopeInstance) this.scope, (LoyaltyProgressUiData) this.content, this.tint, (Function0) this.onClick, composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}

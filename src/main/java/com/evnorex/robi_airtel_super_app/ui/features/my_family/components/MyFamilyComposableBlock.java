/*
 * Packs the arguments of one of five unrelated composables into shared fields and replays the call
 * through Function2's Composer-and-flags signature. Each constructor fixes kind: PurchasedPackCard
 * is 0, AccountList 1, RechargeExtraInfoSection 2, ActivationButtons 3 and SmsTab 4. The fields
 * are loosely typed as Object or Function so each constructor can put different argument types in
 * them. invoke casts them back according to kind, so a field's name says little about what it
 * holds for a given kind.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.PurchasedPackUiModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountListComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeExtraInfoComposablesKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.ButtonsKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SmsTabKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MyFamilyComposableBlock implements Function2 {
   // Selects which composable is invoked
   public final int kind;
   /**
    * Modifier for kinds 0, 2 and 4, List for kind 1, String for kind 3.
    */
   public final Object modifier;
   public final boolean enabled;
   /**
    * PurchasedPackUiModel for kind 0, Function1 for 1, String for 2 and 3, ImmutableList for 4.
    */
   public final Object data;
   /**
    * Function0 for kinds 0 and 3, Function1 for 1, PaddingValues for 2 and 4.
    */
   public final Object padding;
   /**
    * ComposableLambdaImpl for kind 0, Function2 for 1 and 4, Function3 for 2, Function0 for 3.
    */
   public final Function content;
   /**
    * Change flags for every kind except 1, where it holds the plain int passed as AccountList's
    * second argument.
    */
   public final int changed;
   /**
    * Passed unchanged as the last argument for kinds 0, 2, 3 and 4; for kind 1 it holds the change
    * flags instead.
    */
   public final int defaultFlags;

   public MyFamilyComposableBlock(Modifier modifier, boolean enabled, PurchasedPackUiModel data, Function0 padding, ComposableLambdaImpl content, int changed, int defaultFlags) {
      this.kind = 0;
      this.modifier = modifier;
      this.enabled = enabled;
      this.data = data;
      this.padding = padding;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public MyFamilyComposableBlock(String data, boolean enabled, Modifier modifier, PaddingValues padding, Function3 content, int changed, int defaultFlags) {
      this.kind = 2;
      this.data = data;
      this.enabled = enabled;
      this.modifier = modifier;
      this.padding = padding;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * The parameters follow AccountList's order: the int after enabled lands in changed and the
    * trailing flags land in defaultFlags, swapping those two fields' roles for kind 1 only.
    */
   public MyFamilyComposableBlock(boolean enabled, int changed, List modifier, Function1 data, Function1 padding, Function2 content, int defaultFlags) {
      this.kind = 1;
      this.enabled = enabled;
      this.changed = changed;
      this.modifier = modifier;
      this.data = data;
      this.padding = padding;
      this.content = content;
      this.defaultFlags = defaultFlags;
   }

   public MyFamilyComposableBlock(String modifier, Function0 padding, String data, Function0 content, boolean enabled, int changed, int defaultFlags) {
      this.kind = 3;
      this.modifier = modifier;
      this.padding = padding;
      this.data = data;
      this.content = content;
      this.enabled = enabled;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public MyFamilyComposableBlock(ImmutableList data, Modifier modifier, PaddingValues padding, boolean enabled, Function2 content, int changed, int defaultFlags) {
      this.kind = 4;
      this.data = data;
      this.modifier = modifier;
      this.padding = padding;
      this.enabled = enabled;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
      case 0: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         // The low bit is set before normalising, so a stored 16 becomes 17; defaultFlags goes
         // through untouched as PurchasedPackCard's final argument.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         MyFamilyPackKt.PurchasedPackCard((Modifier) this.modifier, this.enabled, (PurchasedPackUiModel) this.data, (Function0) this.padding, (ComposableLambdaImpl) this.content, composer, flags, this.defaultFlags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         // Here defaultFlags supplies the flags and gains the low bit, while changed is handed to
         // AccountList as an ordinary argument.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags | 1);
         AccountListComponentKt.AccountList(this.enabled, this.changed, (List) this.modifier, (Function1) this.data, (Function1) this.padding, (Function2) this.content, composer, flags);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         // The cast order mirrors the kind 2 constructor: data carries the String and modifier the
         // Modifier.
         RechargeExtraInfoComposablesKt.RechargeExtraInfoSection((String) this.data, this.enabled, (Modifier) this.modifier, (PaddingValues) this.padding, (Function3) this.content, composer, flags, this.defaultFlags);
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         // For kind 3, modifier and data both carry Strings and padding and content both carry
         // Function0 callbacks.
         ButtonsKt.ActivationButtons((String) this.modifier, (Function0) this.padding, (String) this.data, (Function0) this.content, this.enabled, composer, flags, this.defaultFlags);
         return Unit.INSTANCE;
      }
      // Only the five constructors set kind, so this branch runs only for kind 4, the SmsTab form.
      default: {
         Composer composer = (Composer) composerArg;
         ((Integer) changedArg).getClass();
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         SmsTabKt.SmsTab((ImmutableList) this.data, (Modifier) this.modifier, (PaddingValues) this.padding, this.enabled, (Function2) this.content, composer, flags, this.defaultFlags);
         return Unit.INSTANCE;
      }
      }
   }
}

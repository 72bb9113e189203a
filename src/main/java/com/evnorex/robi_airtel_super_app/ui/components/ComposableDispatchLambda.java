/*
 * Packs the arguments of one of six composable calls into a single Function2, and the kind field
 * picks which call runs when it is invoked with a Composer. Three constructors fix the kind (3, 2
 * or 5), and one takes it from the caller. All of them store their values in the shared fields
 * target, extra, enabled and the two ints, whose types and roles differ by kind. invoke casts
 * target and extra back to the types its branch expects, derives fresh changed flags with
 * updateChangedFlags and forwards the rest.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AdvancedPackBenefits;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.components.AutoPayItemCardUIModel;
import com.evnorex.robi_airtel_super_app.ui.features.balance_transfer.components.BalanceTransferInputFieldKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.ParentUserLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancedOfferComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.uimodel.Rechargetype;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.component.ButtonsInBottomSheetContainerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
   public final int kind;
   /**
    * A Modifier for kinds 0, 1, 2 and 4 and a Function0 for kinds 3 and 5. invoke casts it without
    * a check, so a mismatch throws ClassCastException.
    */
   public final Object target;
   public final boolean enabled;
   /**
    * For kinds 2 and 3 this holds a plain int argument of the called composable, and
    * secondChangedFlags carries the changed flags. The other kinds use the two ints the other way
    * round.
    */
   public final int changedFlags;
   public final int secondChangedFlags;
   /**
    * Holds a String, AutoPayItemCardUIModel, Rechargetype, String, AdvancedPackBenefits or
    * Function0 for kinds 0 to 5 in that order. It is cast in the matching branch.
    */
   public final Object extra;

   // Parent user landing content
   public ComposableDispatchLambda(int changedFlags, int secondChangedFlags, String label, Function0 target, boolean enabled) {
      this.kind = 3;
      this.enabled = enabled;
      this.target = target;
      this.changedFlags = changedFlags;
      this.extra = label;
      this.secondChangedFlags = secondChangedFlags;
   }

   // Balance transfer input field
   public ComposableDispatchLambda(Modifier modifier, int changedFlags, Rechargetype type, boolean enabled, int secondChangedFlags) {
      this.kind = 2;
      this.target = modifier;
      this.changedFlags = changedFlags;
      this.extra = type;
      this.enabled = enabled;
      this.secondChangedFlags = secondChangedFlags;
   }

   // Balance chip, auto-pay item card or advanced pack benefits, chosen by kind
   public ComposableDispatchLambda(Modifier modifier, Object offer, boolean enabled, int changedFlags, int secondChangedFlags, int kind) {
      // With this constructor, kind must be 0, 1 or 4. Kind 3 or 5 would cast the Modifier to
      // Function0 and throw, and kind 2 would cast the offer to Rechargetype.
      this.kind = kind;
      this.target = modifier;
      this.extra = offer;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
      this.secondChangedFlags = secondChangedFlags;
   }

   // Buttons inside bottom sheet container
   public ComposableDispatchLambda(boolean enabled, Function0 onCancel, Function0 onPrimary, int changedFlags, int secondChangedFlags) {
      this.kind = 5;
      this.enabled = enabled;
      this.target = onCancel;
      this.extra = onPrimary;
      this.changedFlags = changedFlags;
      this.secondChangedFlags = secondChangedFlags;
   }

   /**
    * Each branch unboxes and ignores the Integer and runs flags ORed with 1 through
    * updateChangedFlags. It then forwards the remaining captured values in the order its
    * composable expects.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            boolean enabled = this.enabled;
            int secondChangedFlags = this.secondChangedFlags;
            BalanceChipKt.BalanceChip((Modifier)target, (String)extra, enabled, composer, changed, secondChangedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            boolean enabled = this.enabled;
            int secondChangedFlags = this.secondChangedFlags;
            AutoPayItemCardKt.AutoPayItemCard((Modifier)target, (AutoPayItemCardUIModel)extra, enabled, composer, changed, secondChangedFlags);
            return Unit.INSTANCE;
         }
         // Here secondChangedFlags becomes the changed flags, and changedFlags is passed as
         // BalanceTransferInputField's second argument. This matches the constructor, where the
         // int after the modifier lands in changedFlags.
         case 2: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(secondChangedFlags | 1);
            Rechargetype extra = (Rechargetype) this.extra;
            boolean enabled = this.enabled;
            BalanceTransferInputFieldKt.BalanceTransferInputField((Modifier) target, this.changedFlags, extra, enabled, composer, changed);
            return Unit.INSTANCE;
         }
         // Same swap as kind 2: changedFlags is ParentUserLandingItem's third argument and the
         // updated secondChangedFlags is its changed value.
         case 3: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(secondChangedFlags | 1);
            int changedFlags = this.changedFlags;
            String extra = (String) this.extra;
            ParentUserLandingContentKt.ParentUserLandingItem(this.enabled, (Function0) target, changedFlags, extra, composer, changed);
            return Unit.INSTANCE;
         }
         case 4: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            boolean enabled = this.enabled;
            int secondChangedFlags = this.secondChangedFlags;
            AdvancedOfferComposableKt.AdvancedPackBenefitsCard((Modifier)target, (AdvancedPackBenefits)extra, enabled, composer, changed, secondChangedFlags);
            return Unit.INSTANCE;
         }
         // Reached for kind 5 and for any kind not matched above, so an unexpected kind also ends
         // here and casts both target and extra to Function0.
         default: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            Function0 extra = (Function0) this.extra;
            int secondChangedFlags = this.secondChangedFlags;
            ButtonsInBottomSheetContainerKt.ButtonsInBottomSheetContainer(this.enabled, (Function0) target, extra, composer, changed, secondChangedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}

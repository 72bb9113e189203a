/*
 * Stores the arguments of one of three composables, picked by kind, and repeats that call when
 * invoked with a Composer. The three constructors share the fields target, label, secondary, color
 * and extra but put different types in them, so invoke casts target and extra per branch. For
 * example, target is a Modifier for kinds 0 and 2 but the packPrimaryColor String for kind 1.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.member_detail.MemberDetailScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.component.RechargeDetailsCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeatureComposableLambda implements Function2 {
   public final int kind;
   /**
    * A Modifier for kinds 0 and 2 and a String for kind 1; invoke casts it without a check.
    */
   public final Object target;
   public final String label;
   public final String secondary;
   public final long color;
   /**
    * A Function0 for kind 0, a MyFamilyViewModel for kind 1 and a String for kind 2.
    */
   public final Object extra;
   public final int changedFlags;

   // Custom-button title
   public FeatureComposableLambda(Modifier modifier, String title, String subtitle, long color, Function0 onClick, int changedFlags) {
      this.kind = 0;
      this.target = modifier;
      this.label = title;
      this.secondary = subtitle;
      this.color = color;
      this.extra = onClick;
      this.changedFlags = changedFlags;
   }

   // Member-detail screen
   public FeatureComposableLambda(String memberId, String memberName, String packPrimaryColor, long packSecondaryColor, MyFamilyViewModel family, int changedFlags) {
      this.kind = 1;
      this.label = memberId;
      this.secondary = memberName;
      this.target = packPrimaryColor;
      this.color = packSecondaryColor;
      this.extra = family;
      this.changedFlags = changedFlags;
   }

   // Recharge details card layout
   public FeatureComposableLambda(String title, String amount, String validity, long titleColor, Modifier modifier, int changedFlags) {
      this.kind = 2;
      this.label = title;
      this.secondary = amount;
      this.extra = validity;
      this.color = titleColor;
      this.target = modifier;
      this.changedFlags = changedFlags;
   }

   /**
    * Every branch updates changedFlags with its lowest bit set. Kinds 0 and 1 also pass a literal
    * 0 as the last int argument, while DetailsCardLayout takes no such argument.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            String label = this.label;
            String secondary = this.secondary;
            long color = this.color;
            Function0 extra = (Function0) this.extra;
            FeatureTitleKt.FeatureTitleCustomButton((Modifier) this.target, label, secondary, color, extra, composer, changed, 0);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            long color = this.color;
            MyFamilyViewModel extra = (MyFamilyViewModel) this.extra;
            // The String held in target is the third argument here, after label and secondary, and
            // color becomes the fourth.
            MemberDetailScreenKt.MemberDetailScreen(this.label, this.secondary, (String) this.target, color, extra, composer, changed, 0);
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            long color = this.color;
            Modifier target = (Modifier) this.target;
            // extra is cast to String for the third argument and the Modifier goes last, the
            // reverse of where kind 0 puts its Modifier.
            RechargeDetailsCardKt.DetailsCardLayout(this.label, this.secondary, (String) this.extra, color, target, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}

/*
 * Holds the arguments of one OfferBalanceChip call and, when invoked with a Composer, makes that
 * call again with them. The constructor stores a modifier, an offer, two flag ints and a kind.
 * invoke unboxes its Integer argument without using it, derives fresh changed flags from the first
 * flag int and passes the second one through unchanged.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceChipLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final Offer offer;
   public final int changedFlags;
   public final int changedFlags2;

   public BalanceChipLambda(Modifier modifier, Offer offer, int changedFlags, int changedFlags2, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.offer = offer;
      this.changedFlags = changedFlags;
      this.changedFlags2 = changedFlags2;
   }

   /**
    * Both branches make the same call, so every kind value ends in OfferBalanceChip. ORing 1 into
    * changedFlags sets its lowest bit before updateChangedFlags, so stored flags of 6 go in as 7.
    */
   @Override
   public final Object invoke(Object obj, Object obj2) {
      int kind = this.kind;
      Composer composer = (Composer) obj;
      ((Integer) obj2).intValue();

      switch (kind) {
         case 0: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            Offer offer = (Offer) this.offer;
            int changedFlags2 = this.changedFlags2;
            BalanceChipKt.OfferBalanceChip(modifier, offer, composer, changed, changedFlags2);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            Offer offer = (Offer) this.offer;
            int changedFlags2 = this.changedFlags2;
            BalanceChipKt.OfferBalanceChip(modifier, offer, composer, changed, changedFlags2);
            return Unit.INSTANCE;
         }
      }
   }
}

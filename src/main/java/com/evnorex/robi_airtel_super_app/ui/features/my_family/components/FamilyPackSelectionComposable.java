/*
 * Captures every argument of FamilyPackSelectionSection plus three flag words, so the section can
 * be called again later through Function2's Composer-and-flags signature. The constructor keeps
 * the same argument order as the call in invoke. The object only reads its final fields, so one
 * instance can be replayed any number of times with identical inputs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase.FamilyPackType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FamilyPackSelectionComposable implements Function2 {
   public final Modifier modifier;
   public final boolean showHeader;
   public final List packs;
   public final FamilyPackType packType;
   public final Offer offer;
   public final Function1 onPackSelected;
   public final boolean isLoading;
   public final float spacing;
   public final LoanDetails loanDetails;
   public final Function1 onDetailsClick;
   public final Function1 onOfferClick;
   public final int changedFlags;
   public final int defaultFlags;
   public final int extraFlags;

   public FamilyPackSelectionComposable(Modifier modifier, boolean showHeader, List packs, FamilyPackType packType, Offer offer, Function1 onPackSelected, boolean isLoading, float spacing, LoanDetails loanDetails, Function1 onDetailsClick, Function1 onOfferClick, int changedFlags, int defaultFlags, int extraFlags) {
      this.modifier = modifier;
      this.showHeader = showHeader;
      this.packs = packs;
      this.packType = packType;
      this.offer = offer;
      this.onPackSelected = onPackSelected;
      this.isLoading = isLoading;
      this.spacing = spacing;
      this.loanDetails = loanDetails;
      this.onDetailsClick = onDetailsClick;
      this.onOfferClick = onOfferClick;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The Integer argument is only null-checked by the getClass call below, and a null throws;
      // the flags passed on come from the stored fields.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // changedFlags gains the low bit before normalising, so a stored 4 becomes 5 and the
      // restarted call is forced.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // defaultFlags becomes the second flag word without the low bit added, and extraFlags
      // reaches the last parameter exactly as stored.
      int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
      FamilyPackSelectionSectionKt.FamilyPackSelectionSection(this.modifier, this.showHeader, this.packs, this.packType, this.offer, this.onPackSelected, this.isLoading, this.spacing, this.loanDetails, this.onDetailsClick, this.onOfferClick, composer, changed, changed1, this.extraFlags);
      return Unit.INSTANCE;
   }
}

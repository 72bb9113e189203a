/*
 * Packs a Modifier, a List and an int flag word so that one of eight list-taking composables can
 * be called again later through Function2.invoke, with variant choosing which one. The Composer
 * comes from invoke's first argument, and the second argument is ignored in favour of the captured
 * $$changed. Every branch ORs 1 into $$changed, runs the result through updateChangedFlags, and
 * passes it last after the Modifier, the list and the Composer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyScore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.BannerCarouselKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.newuser.NewUserLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.PaymentMethodsKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details.CountryDetailsScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.MapDetailsCarouselKt;
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTECarouselKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EasyScoreContentLambda implements Function2 {
    public final int $$changed;
    public final List $items;
    public final Modifier $modifier;
    public final int variant;

    /**
     * variant is the last constructor parameter, even though the flag word i comes before it.
     */
    public EasyScoreContentLambda(Modifier modifier, List list, int i, int i2) {
        this.variant = i2;
        this.$modifier = modifier;
        this.$items = list;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.variant) {
            // Variants 0 and 1 reach the same call, AboutList, so either value gives the same
            // result.
            case 0:
                // Worked example: with $$changed 4, 4 | 1 is 5, and AboutList receives
                // updateChangedFlags(5).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EasyScoreContentKt.AboutList(this.$modifier, this.$items, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                EasyScoreContentKt.AboutList(this.$modifier, this.$items, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Variants 2 and 3 likewise both call BannerCarousel.
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BannerCarouselKt.BannerCarousel(this.$modifier, this.$items, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BannerCarouselKt.BannerCarousel(this.$modifier, this.$items, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            // Variants 4 to 8 each call a composable from another feature package. The raw List is
            // passed on without any element check, so the captured list must suit the chosen
            // variant.
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MyFamilyPackKt.PackBenefits(this.$modifier, this.$items, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                NewUserLandingContentKt.NewUserOffersPager(this.$modifier, this.$items, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaymentMethodsKt.MethodsList(this.$modifier, this.$items, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                CountryDetailsScreenKt.CountryDetailsList(this.$modifier, this.$items, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MapDetailsCarouselKt.MapDetailsCarousel(this.$modifier, this.$items, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            // default catches 9 and any other value, negative ones included, so an out-of-range
            // variant calls VoLTECarousel instead of failing.
            default:
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                VoLTECarouselKt.VoLTECarousel(this.$modifier, this.$items, composer, updateChangedFlags10);
                return Unit.INSTANCE;
        }
    }
}

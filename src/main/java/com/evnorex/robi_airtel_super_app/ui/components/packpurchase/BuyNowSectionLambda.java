/*
 * Captures every argument of a BuyNowSection call so the composable can be called again later with
 * the same inputs. invoke supplies the Composer it receives and forwards the stored values in
 * their original order. Only the first changed mask is rewritten on the way through.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packpurchase;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BuyNowSectionLambda implements Function2 {
        public final Modifier modifier;
        public final Price price;
        public final List breakdownItems;
        public final Long amount;
        public final boolean enabled;
        public final boolean visible;
        public final Function0 onClick;
        public final boolean expanded;
        public final String packName;
        public final PriceCalculationViewModel viewModel;
        /**
         * The two changed masks are kept apart because BuyNowSection takes a second mask after the
         * composer. Only changedFlags is transformed in invoke.
         */
        public final int changedFlags;
        public final int changedFlags1;

        public BuyNowSectionLambda(Modifier modifier, Price price, List breakdownItems, Long amount, boolean enabled, boolean visible, Function0 onClick, boolean expanded, String packName, PriceCalculationViewModel viewModel, int changedFlags, int changedFlags1) {
                this.modifier = modifier;
                this.price = price;
                this.breakdownItems = breakdownItems;
                this.amount = amount;
                this.enabled = enabled;
                this.visible = visible;
                this.onClick = onClick;
                this.expanded = expanded;
                this.packName = packName;
                this.viewModel = viewModel;
                this.changedFlags = changedFlags;
                this.changedFlags1 = changedFlags1;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
                // The second argument is an Integer that is unboxed and discarded. Only the
                // Composer comes from the caller; every other value comes from the fields.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                PriceCalculationViewModel priceCalculationViewModel = this.viewModel;
                int flags = this.changedFlags1;
                // The first mask gets its lowest bit set before
                // RecomposeScopeImplKt.updateChangedFlags transforms it, so a stored 6 becomes
                // updateChangedFlags(7). The second mask, read into flags above, is passed
                // unchanged.
                BuyNowSectionKtKt.BuyNowSection(this.modifier, this.price, this.breakdownItems, this.amount, this.enabled, this.visible, this.onClick, this.expanded, this.packName, priceCalculationViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), flags);
                return Unit.INSTANCE;
        }
}

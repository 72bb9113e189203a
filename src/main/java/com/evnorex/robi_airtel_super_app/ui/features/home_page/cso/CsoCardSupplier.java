/*
 * Returns a value chosen by kind. Kinds 0 to 6, 8 and 9 give Unit; kinds 7, 10 and 11 give a
 * sample ProductCardUiData; any other kind gives what SnapshotStateKt.g returns for Boolean.TRUE.
 * The sample cards are built fresh on each call. Kinds 10 and 11 put a time relative to the
 * current clock in their card, so the value depends on when the supplier runs.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.cso;

import androidx.compose.runtime.SnapshotStateKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ButtonType;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.model.ProductCardUiData;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Supplies no-op callbacks, sample cards and initial state for the CSO cards, chosen by kind. */
public final class CsoCardSupplier implements Function0 {
    /**
     * 0 to 11 have explicit cases; other values reach the default.
     */
    public final int kind;

    public CsoCardSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 through 6 each read a static index field of a composable singleton class,
            // then return Unit.
            case 0:
                int i = ComposableSingletons$CsoBirthdayGreetingCardKt$1.index;
                return Unit.INSTANCE;
            case 1:
                int i2 = ComposableSingletons$CsoBirthdayGreetingCardKt$1.index;
                return Unit.INSTANCE;
            case 2:
                int i3 = ComposableSingletons$CsoLocationCampaignKt$1.index;
                return Unit.INSTANCE;
            case 3:
                int i4 = ComposableSingletons$CsoLocationCampaignKt$1.index;
                return Unit.INSTANCE;
            case 4:
                int i5 = ComposableSingletons$CsoNoOfferCardKt$2.index;
                return Unit.INSTANCE;
            case 5:
                int i6 = ComposableSingletons$CsoOfferCardKt$1.index;
                return Unit.INSTANCE;
            case 6:
                int i7 = ComposableSingletons$CsoOfferCardKt$1.index;
                return Unit.INSTANCE;
            case 7:
                Lazy lazy = CsoBirthdayGreetingCardKt.cardLazy;
                ButtonType buttonType = ButtonType.Secondary;
                // The secondary button takes a Unicode-escaped label, a null second argument, and
                // the trailing 2 and null passed as given to the Button constructor.
                Button button = new Button("\u098f\u0996\u09a8 \u09a8\u09df", null, buttonType, 2, null);
                ButtonType buttonType2 = ButtonType.Primary;
                // Kind 7 builds a card with id "1009" and type "birthday", escaped text strings,
                // and a null fifth argument where kinds 10 and 11 pass a time. Its list holds the
                // secondary button first, then a primary one; "coin" is the seventh argument and
                // the last three are null.
                return new ProductCardUiData("1009", "birthday", "\u09e7\u09e6 \u09aa\u09df\u09c7\u09a8\u09cd\u099f\u09b8", "\u0986\u09a8\u09a8\u09cd\u09a6\u0998\u09a8 \u098f\u0987 \u09a6\u09bf\u09a8\u09c7 \u0986\u09ae\u09be\u09a6\u09c7\u09b0 \u09aa\u0995\u09cd\u09b7 \u09a5\u09c7\u0995\u09c7 \u09b8\u09be\u09ae\u09be\u09a8\u09cd\u09af \u0989\u09aa\u09b9\u09be\u09b0", null, CollectionsKt.listOf(new Button[]{button, new Button("\u098f\u0996\u09a8\u0987 \u09a8\u09bf\u09a8", null, buttonType2, 2, null)}), "coin", null, null, null);
            // Kinds 8 and 9 return Unit with no other work.
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                Lazy lazy2 = CsoLocationCampaignKt.lazyCampaignSeed;
                // Adds 500000 ms to the clock; for example, a clock of 1000000 gives 1500000.
                long currentTimeMillis = System.currentTimeMillis() + 500000;
                ButtonType buttonType3 = ButtonType.Secondary;
                Button button2 = new Button("Maybe Later", null, buttonType3, 2, null);
                ButtonType buttonType4 = ButtonType.Primary;
                // Passes an Images object built from four nulls, 15 and null, where kind 11 passes
                // null. Apart from the clock read, this is the only difference between the two
                // cards.
                return new ProductCardUiData("10", "offer", "3 GB for 7 days only at \u09f338!", "Grab this exclusive offer before it runs out!", currentTimeMillis, CollectionsKt.listOf(new Button[]{button2, new Button("Buy Now", null, buttonType4, 2, null)}), "package", new Images(null, null, null, null, 15, null), null, null);
            case 11:
                Lazy lazy3 = CsoOfferCardKt.placeholderLazy;
                long currentTimeMillis2 = System.currentTimeMillis() + 500000;
                ButtonType buttonType5 = ButtonType.Secondary;
                Button button3 = new Button("Maybe Later", null, buttonType5, 2, null);
                ButtonType buttonType6 = ButtonType.Primary;
                // Same id, text and buttons as kind 10, with the images argument left null.
                return new ProductCardUiData("10", "offer", "3 GB for 7 days only at \u09f338!", "Grab this exclusive offer before it runs out!", currentTimeMillis2, CollectionsKt.listOf(new Button[]{button3, new Button("Buy Now", null, buttonType6, 2, null)}), "package", null, null, null);
            default:
                // Reached for kind 12 and above, or any negative kind.
                return SnapshotStateKt.g(Boolean.TRUE);
        }
    }
}

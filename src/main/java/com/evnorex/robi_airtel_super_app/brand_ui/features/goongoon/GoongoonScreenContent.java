/*
 * Holds one Modifier, one string and a changed mask, and when invoked with a Composer renders one
 * of seventeen composables, each taking the same four arguments. switching_field picks the
 * composable. A caller builds an instance with a case number and the values, then passes it around
 * as a Function2 of (Composer, Integer). Every branch casts the first argument to Composer, checks
 * and drops the second, sets bit 0 of the stored mask, and passes the modifier and text through
 * unchanged. Values 0 to 15 pick a named case, and any other value falls to the last branch.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.goongoon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.migration.MigrationConfirmDialogKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.AdvancedOfferComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PaymentOptionSelectorKt;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.PackGiftFormComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.addaccount.AddAccountSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountDetailComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.failed.PaymentMethodFailedScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.completed_screens.success.PaymentMethodSuccessScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.country.component.SectionTitleKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.DistanceCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.NoPermissionWarningCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.components.NoResultWarningCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.BrandSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.ListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final, so one instance can be invoked any number of times, and each call makes
 * exactly one composable call with the same stored arguments.
 */
public final class GoongoonScreenContent implements Function2 {
    /**
     * Passed unchanged as the third argument of every branch; nothing here reads or checks it.
     */
    public final Modifier modifier;
    /**
     * The single string every target receives as its last argument; null is not checked here, so
     * how it is handled depends on the target composable.
     */
    public final String text;
    /**
     * Captured once at construction and never modified; each invoke ORs bit 0 into a copy, so a
     * stored 4 reaches updateChangedFlags as 5 every time.
     */
    public final int changed;
    /**
     * Fixed at construction and never range-checked, so 16, 99 or -1 all reach the default
     * ImageAvatar branch rather than failing.
     */
    public final int switching_field;

    /**
     * Stores the same four fields as the String-first constructor; only the parameter order
     * differs, so either one can build an instance for any case number.
     */
    public GoongoonScreenContent(Modifier modifier, String str, int i, int i2) {
        this.switching_field = i2;
        this.modifier = modifier;
        this.text = str;
        this.changed = i;
    }

    /**
     * Gives the same object as the Modifier-first constructor with text and modifier swapped in
     * the parameter list; invoke behaves identically whichever one was used.
     */
    public GoongoonScreenContent(String str, Modifier modifier, int i, int i2) {
        this.switching_field = i2;
        this.text = str;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Requires obj to be a Composer and obj2 an Integer; other types raise ClassCastException and
     * a null obj2 raises NullPointerException, all before any composable runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // All seventeen branches pass their arguments in this order: updated mask,
                // composer, modifier, text. The OR sets bit 0 whatever the caller stored, so a
                // stored 0 becomes 1 and a stored 6 becomes 7.
                GoongoonBodyKt.GoongoonBodyContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.text);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Receives exactly the same modifier and text as case 0; only the target differs.
                GoongoonBodyKt.GoongoonBody(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer2, this.modifier, this.text);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                MigrationConfirmDialogKt.InsufficientBalanceMsg(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer3, this.modifier, this.text);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContactItemUiKt.ContactName(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer4, this.modifier, this.text);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                AdvancedOfferComposableKt.TagBadge(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer5, this.modifier, this.text);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaymentOptionSelectorKt.GradientBadge(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer6, this.modifier, this.text);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                PackGiftFormComponentKt.PackGiftFormLabel(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer7, this.modifier, this.text);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                AddAccountSuccessScreenKt.addAccountSuccessScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer8, this.modifier, this.text);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                AccountDetailComponentKt.AccountDetailText(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer9, this.modifier, this.text);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaymentMethodFailedScreenKt.PaymentMethodFailedScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer10, this.modifier, this.text);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaymentMethodSuccessScreenKt.PaymentMethodSuccessScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer11, this.modifier, this.text);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                SectionTitleKt.SectionTitle(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer12, this.modifier, this.text);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                DistanceCardKt.DistanceCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer13, this.modifier, this.text);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).getClass();
                NoPermissionWarningCardKt.NoPermissionWarningCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer14, this.modifier, this.text);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                NoResultWarningCardKt.NoResultWarningCard(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer15, this.modifier, this.text);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                BrandSectionKt.Tag(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer16, this.modifier, this.text);
                return Unit.INSTANCE;
            // Catches 16 and every other unlisted value, negatives included, so every
            // switching_field leads to one composable call.
            default:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).getClass();
                ListItemKt.ImageAvatar(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer17, this.modifier, this.text);
                // Every branch returns Unit.INSTANCE, so the caller gets no value back from the
                // render.
                return Unit.INSTANCE;
        }
    }
}

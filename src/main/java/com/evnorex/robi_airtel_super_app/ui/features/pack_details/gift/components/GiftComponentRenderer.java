/*
 * Serves as one replay callback for twenty-two composables that all take a Modifier, a Composer
 * and a changed-flags int. The constructor stores the modifier, the caller's flags and a classId.
 * When Compose later invokes the object with a Composer, invoke switches on classId, rebuilds the
 * flags and calls the matching composable with the stored modifier, then returns Unit. Ids 0 to 20
 * each map to one screen, item, shimmer or badge, and every other id, negative ones included,
 * falls to EliteDiscountPacks.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.login.guest_home.ComponentsKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.landing.EliteDiscountPacksComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.components.ProfilePicComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.ProfileEditPageKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.RewardsTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components.ClaimRewardItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing.DeleteAccountLandingPageKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.payment_method_landing.PaymentMethodLandingScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.payment_method.select_payment_method_screen.SelectPaymentMethodScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.SocialLoginPageKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.EmailRecipientCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods.components.NewPaymentMethodIndicatorKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.BalanceTransferLandingKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.component.TransferItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionItemUIShimmerKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.ShebaLocatorMapScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view.LocatorListViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.LocatorMapViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.shop.ShopBrandScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.shop.ShopScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.sub_pages.SummaryTabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftComponentRenderer implements Function2 {
    /**
     * Which composable to call; invoke compares it against 0 to 20, and anything else picks the
     * default branch.
     */
    public final int classId;
    /**
     * Passed unchanged as the first argument to whichever composable classId selects.
     */
    public final Modifier modifier;
    /**
     * Changed-flags mask from the original call, reused to build the flags for the replayed one.
     */
    public final int changed;

    /**
     * Parameter order is modifier, changed, classId, which differs from the field order, so the id
     * must come last; e.g. new GiftComponentRenderer(m, f, 3) later draws RewardsTab.
     */
    public GiftComponentRenderer(Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.changed = changed;
    }

    // classId selects which composable is recomposed with the captured modifier.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts the first argument to Composer, so invoke must receive the Composer
        // of the current composition.
        Composer composer = (Composer) obj;
        // Every case follows the same three steps: read the second argument as a Number, compute
        // flags as updateChangedFlags(changed | 1), then call one composable with modifier,
        // composer and flags. A new id needs a case of this same shape with its own number.
        switch (this.classId) {
            case 0: {
                ((Number) obj2).intValue();
                // ORing in 1 forces the lowest flag bit on, so a captured mask of 4 becomes 5
                // before the runtime adjusts it; the same expression repeats in each branch.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Id 0 is the only branch that draws a composable from this package; the rest
                // reach into profile, recharge, roaming, locator, shop, usage history, guest home
                // and elite features.
                GiftCardShimmerKt.GiftCardShimmer(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Id 1 draws the camera badge from the profile picture component.
                ProfilePicComponentKt.CameraBadge(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 2, 3 and 4 cover the profile edit page, the rewards tab and a placeholder for a
            // claim reward item.
            case 2: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileEditPageKt.ProfileEditPage(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RewardsTabKt.RewardsTab(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ClaimRewardItemKt.ClaimRewardItemPlaceholder(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 5 to 8 are settings-tab pages: account deletion, payment method landing, payment
            // method selection and social login.
            case 5: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeleteAccountLandingPageKt.DeleteAccountLandingPage(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentMethodLandingScreenKt.PaymentMethodLandingScreen(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SelectPaymentMethodScreenKt.SelectPaymentMethodScreen(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SocialLoginPageKt.SocialLoginPage(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 9 and 10 come from the recharge payment-method components: the email recipient
            // card and the new payment method indicator.
            case 9: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EmailRecipientCardKt.EmailRecipientCard(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                NewPaymentMethodIndicatorKt.NewPaymentMethodIndicator(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 11 to 13 belong to roaming: the balance transfer screen, a transfer item preview
            // and a shimmer card for more-option items.
            case 11: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BalanceTransferLandingKt.RoamingBalanceTransferScreen(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TransferItemKt.TransferItemPreview(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MoreOptionItemUIShimmerKt.ShimmerCard(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 14 to 16 are the locator map screen and its list and map views, each sized by
            // the same stored modifier.
            case 14: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShebaLocatorMapScreenKt.ShebaLocatorMapScreen(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 15: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LocatorListViewKt.LocatorListView(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 16: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LocatorMapViewKt.LocatorMapView(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Ids 17 and 18 are the shop brand screen and the shop screen, id 19 is the usage
            // summary shimmer item, and id 20 is the guest home logo.
            case 17: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShopBrandScreenKt.ShopBrandScreen(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 18: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShopScreenKt.ShopScreen(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 19: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SummaryTabKt.SummaryShimmerItem(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComponentsKt.GuestHomeLogo(modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Catch-all for any classId outside 0 to 20, such as 21 or -1, which draws
            // EliteDiscountPacks rather than failing.
            default: {
                ((Number) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                EliteDiscountPacksComposableKt.EliteDiscountPacks(modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Replays one of thirty branches that call a Compose function taking only a Modifier, chosen by
 * index, across the easy plan, global search, home page, loan, login, migration, family and offers
 * features. Each instance holds the Modifier and the caller's changed bits; invoke takes the
 * Composer and an int, then forwards the Modifier, Composer and updated flags to the chosen
 * function. Indices 0 to 28 each select one case, and any other value falls through to
 * ChoseOttRibbon. Every branch returns Unit.INSTANCE, so the result carries no data.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.ui.features.global_search.GlobalSearchScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.global_search.components.SearchComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.component.EliteCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.MoreMenuScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.more_menu.components.MenuSectionItemsKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.component.NewsCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinksKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.BalanceLoanChipKt;
import com.evnorex.robi_airtel_super_app.ui.features.loan.component.LoanEligibilityCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.add_name.AddNameScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.guest_home.components.GuestHomeTopSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.login.login_page.LoginScreenKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.BenefitSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.FAQSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.MigrationOfferItemKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.FamilyPackSelectionSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.delete.DeleteMemberBottomSheetKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersComposableKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.component.UserPointsCardKt;
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.ChoseOttRibbonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposableDispatcher implements Function2 {
    /**
     * Fixed at construction, so one instance always renders the same composable on every invoke.
     */
    public final int index;

    public final Modifier modifier;

    /**
     * The changed bits saved from the first call; each invoke ORs in bit 0 and passes the result
     * through updateChangedFlags before forwarding it.
     */
    public final int changed;

    /**
     * Index must match a case in invoke; 29 or above, or any negative value, is taken by the
     * default branch.
     */
    public ModifierComposableDispatcher(Modifier modifier, int changed, int index) {
        this.index = index;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The next statement casts the second argument to Number and drops its int value, so a
        // non-Number there throws ClassCastException before any composable runs.
        final int index = this.index;
        ((Number) obj2).intValue();
        Modifier modifier = this.modifier;
        int changed = this.changed;
        // The first argument must be the Compose Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        // Every case forwards the same three inputs, so a new screen needs a new case, and
        // existing indices must keep their meaning because instances are built with fixed numbers.
        switch (index) {
            case 0:
                // Bit 0 marks the call as forced so Compose does not skip it, e.g. changed 6
                // becomes 7 before updateChangedFlags adjusts the remaining bits.
                EasyPlanContentKt.EasyPlanContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                // Indices 1 and 2 both target EasyPlanHorizontalPagerSectionKt, calling its
                // section and its content function respectively.
                EasyPlanHorizontalPagerSectionKt.EasyPlanHorizontalPagerSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                EasyPlanHorizontalPagerSectionKt.EasyPlanHorizontalPagerContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                // Indices 3, 4 and 5 all call EasyPlanSubcriptionSection with the same inputs, so
                // each of them renders the same output.
                EasyPlanSubcriptionSectionKt.EasyPlanSubcriptionSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                EasyPlanSubcriptionSectionKt.EasyPlanSubcriptionSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                EasyPlanSubcriptionSectionKt.EasyPlanSubcriptionSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                // Index 6 calls the subscription section's content function, and index 7 a single
                // subscription item.
                EasyPlanSubcriptionSectionKt.EasyPlanSubcriptionSectionContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                EasyPlanSubscriptionItemKt.EasyPlanSubscriptionItem(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                // Indices 8 to 10 belong to global search: the full screen, its content, and the
                // search component.
                GlobalSearchScreenKt.GlobalSearchScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                GlobalSearchScreenKt.GlobalSearchContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                SearchComponentKt.SearchComponent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Index 11 renders the elite card, and indices 12 and 13 the more menu screen and
                // its section items.
                EliteCardKt.EliteCard(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                MoreMenuScreenKt.MoreMenuScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                MenuSectionItemsKt.MenuSectionItems(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                // Indices 14 and 15 cover the home page news card and quick links.
                NewsCardKt.NewsCard(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                QuickLinksKt.QuickLinks(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                // Indices 16 to 18 cover loan UI: the balance loan chip, the eligibility card and
                // that card's content.
                BalanceLoanChipKt.BalanceLoanChip(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                LoanEligibilityCardKt.LoanEligibilityCard(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 18:
                LoanEligibilityCardKt.LoanEligibilityCardContent(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 19:
                // Indices 19 to 21 cover login screens: add name, the guest home top section and
                // the login screen.
                AddNameScreenKt.AddNameScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 20:
                GuestHomeTopSectionKt.GuestHomeTopSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 21:
                LoginScreenKt.LoginScreen(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 22:
                // Indices 22 to 24 cover migration components: benefits, FAQ and an offer item.
                BenefitSectionKt.BenefitSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 23:
                FAQSectionKt.FAQSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 24:
                MigrationOfferItemKt.MigrationOfferItem(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 25:
                // Indices 25 and 26 belong to my family: pack selection and the delete member
                // bottom sheet.
                FamilyPackSelectionSectionKt.FamilyPackSelectionSection(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 26:
                DeleteMemberBottomSheetKt.DeleteMemberBottomSheet(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 27:
                // Indices 27 and 28 render the offers composable and the user points card.
                OffersComposableKt.OffersComposable(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 28:
                UserPointsCardKt.UserPointsCard(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // Catches index 29 and every value not matched above, including negatives.
                ChoseOttRibbonKt.ChoseOttRibbon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}

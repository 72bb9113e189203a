/*
 * Replays one of ten composables, each taking a single boolean, chosen by the kind fixed at
 * construction. invoke casts the first argument to Composer, sets bit 0 of the stored change mask
 * and passes it through updateChangedFlags. It then calls the selected function with the stored
 * visible flag. Kinds 0 to 8 map to the AzanSetDialog content, home-page sections and previews,
 * and family and profile widgets. Any other value falls to NidPinViewKt.PinUnderline.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeContextualMenuKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.OtherBalanceCardSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.home_page.quick_links.QuickLinksKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.family_detail.MyFamilyDetailContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactItemUiKt;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.component.AccountDetailComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.numberchecker.NidPinViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NamazHomeSectionContent implements Function2 {
    /**
     * Any int is accepted. Values 0 to 8 each have their own branch, and every other value,
     * negative or above 8, uses the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged as the only real argument to whichever composable kind selects.
     */
    public final boolean visible;
    /**
     * Change mask captured at construction. invoke forwards this value after setting bit 0.
     */
    public final int changed;

    /**
     * The argument order is changed first, then kind, then visible, which differs from the field
     * order.
     */
    public NamazHomeSectionContent(int changed, int kind, boolean visible) {
        this.kind = kind;
        this.visible = visible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch assigns Unit here, so invoke always returns Unit.INSTANCE.
        Unit result;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // OR-ing in 1 sets the force bit. For example, a stored mask of 4 becomes 5 before
                // updateChangedFlags adjusts it.
                int flags = this.changed | 1;
                AzanSetDialogKt.AzanSetDialogContent(this.visible, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            // flags is declared in case 0 but belongs to the scope of the whole switch block, so
            // each later case assigns it before reading it. Putting case 0 in braces would hide
            // flags from these cases.
            case 1:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                HomeContextualMenuKt.HomeContextualMenuPreview(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            case 2:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                MainBalanceCardSectionKt.MainBalanceCardPreview(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            case 3:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                OtherBalanceCardSectionKt.OtherBalanceCardSectionPreview(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            case 4:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                CsoSectionKt.CsoSectionPrev(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            case 5:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                QuickLinksKt.QuickLinksContent(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            case 6:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                MyFamilyDetailContentKt.StatusText(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            case 7:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                ContactItemUiKt.AnimatedOwnerBadge(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            case 8:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                AccountDetailComponentKt.AccountDetailContent(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
                break;
            // Catches every kind outside 0 to 8, for example 9 or -1, and calls PinUnderline.
            default:
                ((Number) changedArg).intValue();
                flags = this.changed | 1;
                NidPinViewKt.PinUnderline(this.visible, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
                result = Unit.INSTANCE;
        }

        return result;
    }
}

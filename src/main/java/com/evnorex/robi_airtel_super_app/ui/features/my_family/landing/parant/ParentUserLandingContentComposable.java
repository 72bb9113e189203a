/*
 * Holds every argument of one ParentUserLandingContent call so the same call can be made again
 * later with a Composer. The object is a two-argument function: invoke takes the Composer and an
 * int, and replays all stored values in constructor order. The three flag words are passed through
 * RecomposeScopeImplKt.a, and only the first has its lowest bit set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParentUserLandingContentComposable implements Function2 {
    public final String $userName;
    public final EligibilityResponse $eligibility;
    public final List $members;
    public final List $pendingMembers;
    public final FamilyResponse $family;
    public final int $selectedTab;
    public final boolean $showBanner;
    public final List $tabs;
    public final boolean $canSwitch;
    /**
     * The flags are split over three ints, which matches the three trailing int parameters
     * ParentUserLandingContent takes after the Composer.
     */
    public final int $flags;
    public final int $flags1;
    public final int $flags2;
    public final boolean $isEligible;
    public final boolean $isLoading;
    public final Function0 $onAddClick;
    public final Function1 $onAccountClick;
    public final Function0 $onBack;
    public final Function0 $onManageClick;
    public final Function1 $onMemberClick;
    public final Function0 $onRateCutterClick;
    public final Function1 $onTabSelected;
    public final RateCutterUiModel $rateCutter;
    public final Function1 $onOfferClick;
    public final Function0 $onRetry;

    /**
     * The parameter order here is the argument order invoke uses for ParentUserLandingContent.
     * Field declaration order differs and does not matter. Reordering these parameters without
     * changing invoke would shift values into the wrong slots, and same-typed neighbours such as
     * the Function0 callbacks would still compile.
     */
    public ParentUserLandingContentComposable(String userName, EligibilityResponse eligibility, List members,
            List pendingMembers, RateCutterUiModel rateCutter, Function0 onRateCutterClick, FamilyResponse family,
            boolean isLoading, int selectedTab, boolean showBanner, Function0 onManageClick, Function0 onAddClick,
            List tabs, boolean isEligible, boolean canSwitch, Function1 onTabSelected, Function1 onOfferClick,
            Function0 onRetry, Function0 onBack, Function1 onMemberClick, Function1 onAccountClick, int flags,
            int flags1, int flags2) {
        this.$userName = userName;
        this.$eligibility = eligibility;
        this.$members = members;
        this.$pendingMembers = pendingMembers;
        this.$rateCutter = rateCutter;
        this.$onRateCutterClick = onRateCutterClick;
        this.$family = family;
        this.$isLoading = isLoading;
        this.$selectedTab = selectedTab;
        this.$showBanner = showBanner;
        this.$onManageClick = onManageClick;
        this.$onAddClick = onAddClick;
        this.$tabs = tabs;
        this.$isEligible = isEligible;
        this.$canSwitch = canSwitch;
        this.$onTabSelected = onTabSelected;
        this.$onOfferClick = onOfferClick;
        this.$onRetry = onRetry;
        this.$onBack = onBack;
        this.$onMemberClick = onMemberClick;
        this.$onAccountClick = onAccountClick;
        this.$flags = flags;
        this.$flags1 = flags1;
        this.$flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer or the cast throws. The second is unboxed, but its
        // value is not used, because the flags come from the captured fields.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flag word is ORed with 1. For flags 0x10 it passes 0x11, while flags1 and
        // flags2 are passed through unchanged.
        ParentUserLandingContentKt.ParentUserLandingContent(this.$userName, this.$eligibility, this.$members, this.$pendingMembers, this.$rateCutter, this.$onRateCutterClick, this.$family, this.$isLoading, this.$selectedTab, this.$showBanner, this.$onManageClick, this.$onAddClick, this.$tabs, this.$isEligible, this.$canSwitch, this.$onTabSelected, this.$onOfferClick, this.$onRetry, this.$onBack, this.$onMemberClick, this.$onAccountClick, composer, RecomposeScopeImplKt.a(this.$flags | 1), RecomposeScopeImplKt.a(this.$flags1), RecomposeScopeImplKt.a(this.$flags2));
        return Unit.INSTANCE;
    }
}

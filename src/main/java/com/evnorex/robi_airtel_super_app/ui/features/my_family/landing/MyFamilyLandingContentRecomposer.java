/*
 * Restart lambda for MyFamilyLandingContent. The constructor captures all 31 content arguments
 * plus three change masks and a defaults mask. Each invoke with a Composer calls
 * MyFamilyLandingContent again with exactly those values. Nothing is recomputed: lists, callbacks
 * and response objects are the same references that were handed to the constructor. The fields are
 * declared in a different order from the call, but the constructor parameters and the invoke
 * arguments both follow the call order.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.EligibilityResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.family.FamilyResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.RateCutter;
import com.evnorex.robi_airtel_super_app.data.model.Contact;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MyFamilyLandingContentRecomposer implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$changed2;
    public final int $$default;
    public final boolean $canEdit;
    public final EligibilityResponse $eligibility;
    public final String $familyName;
    /**
     * $fetchDate is a boxed Long, so it may be null; it is forwarded as is.
     */
    public final Long $fetchDate;
    public final FamilyResponse $family;
    public final List $familyMembers;
    public final boolean $hasFamily;
    public final boolean $isLoading;
    public final boolean $isSaving;
    /**
     * $myFamily1 and $myFamily2 are two separate Contact values, passed in the sixth and ninth
     * argument positions of the content call.
     */
    public final Contact $myFamily1;
    public final Contact $myFamily2;
    /**
     * The Function0 fields are no-argument callbacks and the Function1 fields take one argument.
     * They are stored and forwarded here and never invoked.
     */
    public final Function0 $onAddMember;
    public final Function0 $onBack;
    public final Function1 $onDelete;
    public final Function0 $onDismiss;
    public final Function0 $onInvite;
    public final Function0 $onNext;
    public final Function0 $onRemove;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final Function0 $onShowDeletePopup;
    public final Function0 $onShowDisablePopup;
    public final Function1 $onToggle;
    public final Function1 $onUpdate;
    public final Modifier $modifier;
    /**
     * The four List fields are raw lists, so their element types are not checked here.
     */
    public final List $openVasPurchased;
    public final List $pendingInvites;
    public final RateCutter $rateCutter;
    public final List $selectedContacts;
    /**
     * $selectedTab is forwarded as a plain int, with no range check in this class.
     */
    public final int $selectedTab;
    public final boolean $showDialog;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Four int masks follow the Composer. Only $$changed gets its low bit set; the other three
        // masks go through updateChangedFlags as captured.
        MyFamilyLandingContentKt.MyFamilyLandingContent(this.$modifier, this.$familyName, this.$eligibility, this.$familyMembers, this.$onInvite, this.$myFamily1, this.$onAddMember, this.$fetchDate, this.$myFamily2, this.$onRemove, this.$rateCutter, this.$openVasPurchased, this.$isLoading, this.$onRetry, this.$onShowDeletePopup, this.$pendingInvites, this.$family, this.$hasFamily, this.$selectedTab, this.$showDialog, this.$onShowDisablePopup, this.$onDismiss, this.$selectedContacts, this.$canEdit, this.$isSaving, this.$onSelect, this.$onToggle, this.$onBack, this.$onNext, this.$onUpdate, this.$onDelete, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed2), RecomposeScopeImplKt.updateChangedFlags(this.$$default));
        return Unit.INSTANCE;
    }

    /**
     * The parameters are in the same order as the MyFamilyLandingContent arguments. A new
     * parameter of the content function needs a matching field, constructor slot and invoke
     * argument at the same position.
     */
    public MyFamilyLandingContentRecomposer(Modifier modifier, String familyName, EligibilityResponse eligibility, List familyMembers, Function0 onInvite, Contact myFamily1, Function0 onAddMember, Long fetchDate, Contact myFamily2, Function0 onRemove, RateCutter rateCutter, List openVasPurchased, boolean isLoading, Function0 onRetry, Function0 onShowDeletePopup, List pendingInvites, FamilyResponse family, boolean hasFamily, int selectedTab, boolean showDialog, Function0 onShowDisablePopup, Function0 onDismiss, List selectedContacts, boolean canEdit, boolean isSaving, Function1 onSelect, Function1 onToggle, Function0 onBack, Function0 onNext, Function1 onUpdate, Function1 onDelete, int changed, int changed1, int changed2, int defaultFlags) {
        this.$modifier = modifier;
        this.$familyName = familyName;
        this.$eligibility = eligibility;
        this.$familyMembers = familyMembers;
        this.$onInvite = onInvite;
        this.$myFamily1 = myFamily1;
        this.$onAddMember = onAddMember;
        this.$fetchDate = fetchDate;
        this.$myFamily2 = myFamily2;
        this.$onRemove = onRemove;
        this.$rateCutter = rateCutter;
        this.$openVasPurchased = openVasPurchased;
        this.$isLoading = isLoading;
        this.$onRetry = onRetry;
        this.$onShowDeletePopup = onShowDeletePopup;
        this.$pendingInvites = pendingInvites;
        this.$family = family;
        this.$hasFamily = hasFamily;
        this.$selectedTab = selectedTab;
        this.$showDialog = showDialog;
        this.$onShowDisablePopup = onShowDisablePopup;
        this.$onDismiss = onDismiss;
        this.$selectedContacts = selectedContacts;
        this.$canEdit = canEdit;
        this.$isSaving = isSaving;
        this.$onSelect = onSelect;
        this.$onToggle = onToggle;
        this.$onBack = onBack;
        this.$onNext = onNext;
        this.$onUpdate = onUpdate;
        this.$onDelete = onDelete;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$changed2 = changed2;
        this.$$default = defaultFlags;
    }
}

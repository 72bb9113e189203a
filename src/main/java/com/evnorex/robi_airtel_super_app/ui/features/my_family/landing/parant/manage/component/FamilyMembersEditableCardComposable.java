/*
 * Records the arguments for a FamilyMembersEditableCard call and replays them when invoked as a
 * two-argument function with a Composer. invoke forwards the three switches, the selected index,
 * the callbacks, the rate-cutter model and the member list in constructor order. It then passes
 * two flag words, and only the first has its lowest bit set.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FamilyMembersEditableCardComposable implements Function2 {
    public final boolean $isEditable;
    public final boolean $isSelectedParentMember;
    public final RateCutterUiModel $activeRateCutter;
    public final boolean $canAddMore;
    /**
     * flags and flags1 correspond to the two trailing int parameters of FamilyMembersEditableCard.
     * They are kept separate rather than combined.
     */
    public final int $flags;
    public final int $flags1;
    public final List $members;
    public final int $selectedIndex;
    public final boolean $showRemoveButton;
    public final Function0 $onAddMember;
    public final Function1 $onAccountSelected;
    public final Function1 $onMemberSelected;
    public final Function0 $onRemoveMember;
    public final Function0 $onDelete;
    public final Function0 $onEdit;

    /**
     * Adjacent parameters share types, such as onEdit and onDelete or canAddMore and
     * showRemoveButton. The order here must stay in step with both invoke and
     * FamilyMembersEditableCard's signature.
     */
    public FamilyMembersEditableCardComposable(boolean isEditable, int selectedIndex, boolean isSelectedParentMember,
            Function0 onEdit, Function0 onDelete, RateCutterUiModel activeRateCutter, List members,
            boolean canAddMore, boolean showRemoveButton, Function1 onMemberSelected, Function1 onAccountSelected,
            Function0 onAddMember, Function0 onRemoveMember, int flags, int flags1) {
        this.$isEditable = isEditable;
        this.$selectedIndex = selectedIndex;
        this.$isSelectedParentMember = isSelectedParentMember;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$activeRateCutter = activeRateCutter;
        this.$members = members;
        this.$canAddMore = canAddMore;
        this.$showRemoveButton = showRemoveButton;
        this.$onMemberSelected = onMemberSelected;
        this.$onAccountSelected = onAccountSelected;
        this.$onAddMember = onAddMember;
        this.$onRemoveMember = onRemoveMember;
        this.$flags = flags;
        this.$flags1 = flags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed but its value is not used.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For flags 8 the first word becomes 9. flags1 is passed as given.
        FamilyMembersEditableCardKt.FamilyMembersEditableCard(this.$isEditable, this.$selectedIndex, this.$isSelectedParentMember, this.$onEdit, this.$onDelete, this.$activeRateCutter, this.$members, this.$canAddMore, this.$showRemoveButton, this.$onMemberSelected, this.$onAccountSelected, this.$onAddMember, this.$onRemoveMember, composer, RecomposeScopeImplKt.a(this.$flags | 1), RecomposeScopeImplKt.a(this.$flags1));
        return Unit.INSTANCE;
    }
}

/*
 * Captures all arguments of a ManageContent call so it can be replayed with a new Composer. invoke
 * casts its first argument to Composer and forwards the stored values in constructor order. Two
 * flag words follow the Composer, and only the first has its lowest bit set before it goes through
 * RecomposeScopeImplKt.a.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManageContentComposable implements Function2 {
    public final boolean $isManage;
    public final boolean $isOwner;
    public final List $accounts;
    public final int $flags;
    public final int $flags1;
    public final List $members;
    public final int $selectedIndex;
    public final boolean $showAddButton;
    public final boolean $showEditButton;
    public final RateCutterUiModel $rateCutter;
    public final Function0 $onAddMember;
    public final Function1 $onAccountSelected;
    public final Function1 $onChange;
    public final Function1 $onMemberSelected;
    public final Function1 $onToggle;
    public final Function0 $onRemoveMember;
    public final Function0 $onDelete;
    public final Function0 $onEdit;

    /**
     * The parameter order must match ManageContent's parameter order, because invoke forwards
     * fields in this same sequence. Several adjacent parameters share a type (booleans, Function0,
     * Function1), so a swap would compile but misroute callbacks or switches.
     */
    public ManageContentComposable(boolean isManage, int selectedIndex, boolean isOwner, Function0 onEdit,
            Function0 onDelete, RateCutterUiModel rateCutter, List members, boolean showAddButton,
            boolean showEditButton, Function1 onMemberSelected, Function1 onAccountSelected, Function0 onAddMember,
            Function0 onRemoveMember, List accounts, Function1 onChange, Function1 onToggle, int flags, int flags1) {
        this.$isManage = isManage;
        this.$selectedIndex = selectedIndex;
        this.$isOwner = isOwner;
        this.$onEdit = onEdit;
        this.$onDelete = onDelete;
        this.$rateCutter = rateCutter;
        this.$members = members;
        this.$showAddButton = showAddButton;
        this.$showEditButton = showEditButton;
        this.$onMemberSelected = onMemberSelected;
        this.$onAccountSelected = onAccountSelected;
        this.$onAddMember = onAddMember;
        this.$onRemoveMember = onRemoveMember;
        this.$accounts = accounts;
        this.$onChange = onChange;
        this.$onToggle = onToggle;
        this.$flags = flags;
        this.$flags1 = flags1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The int argument is unboxed and discarded. Passing a non-Number there still fails at the
        // cast.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For flags 6 the first word becomes 7. flags1 is forwarded without the extra bit.
        ManageContentKt.ManageContent(this.$isManage, this.$selectedIndex, this.$isOwner, this.$onEdit, this.$onDelete, this.$rateCutter, this.$members, this.$showAddButton, this.$showEditButton, this.$onMemberSelected, this.$onAccountSelected, this.$onAddMember, this.$onRemoveMember, this.$accounts, this.$onChange, this.$onToggle, composer, RecomposeScopeImplKt.a(this.$flags | 1), RecomposeScopeImplKt.a(this.$flags1));
        return Unit.INSTANCE;
    }
}

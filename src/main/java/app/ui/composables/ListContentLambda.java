/*
 * Re-runs one list composable on demand: construction captures a list, a one-argument callback,
 * saved flags and a variant, and each invoke with a Composer passes the same list and callback to
 * the composable the variant picks. The fields are final and invoke only reads them, so repeated
 * calls on one instance reach the same target. Variants 0 to 8 pick one target each and every
 * other value falls to SimItemsColumn.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.ebill.landing.EBillLandingContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategorySelectionChipGroupKt;
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.SelectedContactComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.dashboard.component.more_option.MoreOptionListUIKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.LocatorMapViewKt;
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.RegisteredSimListContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of several (items, callback, composer, changed) composables, chosen by variant.
public final class ListContentLambda implements Function2 {
    /**
     * Any value outside 0 to 8, such as 9 or -1, reaches the default branch instead of failing.
     */
    public final int variant;
    public final List items;
    public final Function1 callback;
    /**
     * Saved flags; invoke never passes them raw but ORs in 1 and runs the result through
     * updateChangedFlags on every call.
     */
    public final int changed;

    /**
     * The ints arrive as flags then variant, so swapping them at a call site silently selects a
     * different composable.
     */
    public ListContentLambda(List list, int i, int i2, Function1 function1) {
        this.variant = i2;
        this.items = list;
        this.changed = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        // A first argument that is not a Composer fails this cast; the following getClass call
        // only null-checks the boxed Integer, whose value is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Example: saved flags 4 become 4 | 1 = 5 before updateChangedFlags, while 5 stays
                // 5 because bit 0 is already set.
                SocialComponentKt.SocialItemsColumn(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                SocialComponentKt.SocialItemsGrid(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                CustomerServiceComponentKt.CustomerServiceList(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                CustomerServiceComponentKt.CustomerServiceItems(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                EBillLandingContentKt.EBillLandingItemsColumn(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                CategorySelectionChipGroupKt.CategorySelectionChipGroup(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                SelectedContactComponentKt.selectedContactList(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                MoreOptionListUIKt.MoreOptionItems(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                LocatorMapViewKt.LocatorMapView(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catch-all: an unexpected variant is not rejected but renders SimItemsColumn.
            default:
                RegisteredSimListContentKt.SimItemsColumn(this.items, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

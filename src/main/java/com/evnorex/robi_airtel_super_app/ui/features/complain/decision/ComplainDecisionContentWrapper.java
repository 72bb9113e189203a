/*
 * Adapts several composables that each take a Modifier and a one-argument content lambda into a
 * function of Composer and Integer, so they can be called again with the stored arguments. $$id
 * selects the target: 0 is the decision content, 1 the experience pop-up content, 2 the recent
 * contact list, 3 the map search bar and 4 the elite badge card. Any other id calls the point
 * usage history sub tab. Each branch casts the first argument to Composer, unboxes and drops the
 * second, derives fresh change flags from the stored ones and calls the chosen composable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.complain.decision;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.discount_detail.component.EliteBadgeCardKt;
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.sub_pages.point.PointUsageHistorySubTabComponentKt;
import com.evnorex.robi_airtel_super_app.ui.features.complain.experience_popup.ExperiencePopUpContentKt;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.RecentContactListKt;
import com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_map_view.components.map_serach_bar.MapSearchBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComplainDecisionContentWrapper implements Function2 {
  /**
   * Ids 0 to 4 have their own cases; any other value, negative ones included, takes the default
   * branch.
   */
  public final int $$id;

  public final Modifier modifier;

  public final Function1 content;

  /**
   * Change flags captured when the wrapper was built. invoke never modifies this field; it derives
   * a new value from it on each call.
   */
  public final int changed;

  public ComplainDecisionContentWrapper(Modifier modifier, int changed, Function1 content,
      int $$id) {
    this.$$id = $$id;
    this.modifier = modifier;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    switch($$id) {
      case 0: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Sets the low bit before the runtime's updateChangedFlags adjusts the flags. For a stored
        // 6, the value passed in is 7.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComplainCompletedDecisionContentKt.DecisionContent(modifier, content, composer, $changed);
        return Unit.INSTANCE;
      }
      case 1: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ExperiencePopUpContentKt.ExperiencePopUpContent(modifier, content, composer, $changed);
        return Unit.INSTANCE;
      }
      case 2: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        RecentContactListKt.RecentContactList(modifier, content, composer, $changed);
        return Unit.INSTANCE;
      }
      case 3: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        MapSearchBarKt.MapSearchBar(modifier, content, composer, $changed);
        return Unit.INSTANCE;
      }
      case 4: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EliteBadgeCardKt.EliteBadgeCard(modifier, content, composer, $changed);
        return Unit.INSTANCE;
      }
      default: {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        PointUsageHistorySubTabComponentKt.PointUsageHistorySubTab(modifier, content, composer, $changed);
        return Unit.INSTANCE;
      }
    }
  }
}

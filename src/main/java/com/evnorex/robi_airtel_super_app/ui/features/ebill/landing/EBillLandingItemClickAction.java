/*
 * Zero-argument click handler that forwards its captured EBillLandingItem to the captured onClick
 * callback each time it is invoked, returning Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.landing;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.EBillLandingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EBillLandingItemClickAction implements Function0<Unit> {
   public final Function1 $onClick;
   public final EBillLandingItem $item;

   public EBillLandingItemClickAction(Function1 onClick, EBillLandingItem item) {
      this.$onClick = onClick;
      this.$item = item;
   }

   @Override
   public final Unit invoke() {
      // The item is fixed at construction, so repeated clicks always deliver the same item.
      this.$onClick.invoke(this.$item);
      return Unit.INSTANCE;
   }
}

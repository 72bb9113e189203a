/*
 * Binds one argument to a one-argument callback so it can be passed where a no-argument action is
 * needed. kind fixes the cast made before the call: 0 casts to String, 1 to Offer, and any other
 * value to Contact. A non-null argument of the wrong type throws ClassCastException, while null
 * passes any cast. The callback's result is dropped and Unit is returned.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer;
import com.evnorex.robi_airtel_super_app.data.model.Contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FamilyItemCallback implements Function0 {
   public final Function1 callback;
   public final Object argument;
   // Selects the argument type passed to the callback
   public final int kind;

   public FamilyItemCallback(Function1 callback, Object argument, int kind) {
      this.callback = callback;
      this.argument = argument;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
      case 0:
         this.callback.invoke((String) this.argument);
         break;
      case 1:
         this.callback.invoke((Offer) this.argument);
         break;
      default:
         this.callback.invoke((Contact) this.argument);
      }

      return Unit.INSTANCE;
   }
}

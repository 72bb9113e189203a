/*
 * Observes String values and reacts to "initiate_result" and "initiate_failed", compared ignoring
 * case, by throwing; any other value returns without effect.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import androidx.lifecycle.Observer;

class SetCallerTunePlansBSFragmentForViMovies$2 implements Observer<String> {
   @Override
   public final void onChanged(String var1) {
      if(var1.equalsIgnoreCase("initiate_result")) {
         throw null;
      }
      if(var1.equalsIgnoreCase("initiate_failed")) {
         throw null;
      }

   }

   public SetCallerTunePlansBSFragmentForViMovies$2() {
      throw null;
   }
}

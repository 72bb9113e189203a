/*
 * Wraps a LoginViewModel and an integer id as a Kotlin Function0 callback. Depending on the id,
 * each invoke either calls LoginViewModel.setState with fixed arguments or emits false on the
 * model's mutableFlagState flow. It always returns Unit.
 */
package app.login.action;

import com.evnorex.robi_airtel_super_app.ui.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class LoginViewAction implements Function0 {
   /**
    * Set once at construction. The values 0, 1 and 2 pick their own branches, and every other
    * value falls to the default.
    */
   public final int id;
   public final LoginViewModel viewModel;
   public LoginViewAction(LoginViewModel viewModel, int action) {
      this.id = action;
      this.viewModel = viewModel;
   }

   // The action id selects which view model call this callback performs.
   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         LoginViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            // A null model makes this branch a no-op, and the other branches guard against null in
            // the same way.
            LoginViewModel.setState(viewModel, true, false, 2);
         }

         return Unit.INSTANCE;
      case 1:
         LoginViewModel model = this.viewModel;
         if (model != null) {
            MutableSharedFlow flagState = model.mutableFlagState;
            if (flagState != null) {
               flagState.tryEmit(Boolean.FALSE);
            }
         }

         return Unit.INSTANCE;
      // Does the same as id 1, so both ids emit false on the flag flow.
      case 2:
         LoginViewModel currentModel = this.viewModel;
         if (currentModel != null) {
            MutableSharedFlow state = currentModel.mutableFlagState;
            if (state != null) {
               state.tryEmit(Boolean.FALSE);
            }
         }

         return Unit.INSTANCE;
      // Handles any id other than 0 to 2, for example 3 or -1, and passes setState different fixed
      // arguments than id 0 does.
      default:
         LoginViewModel target = this.viewModel;
         if (target != null) {
            LoginViewModel.setState(target, false, false, 3);
         }

         return Unit.INSTANCE;
      }
   }
}

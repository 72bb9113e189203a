/*
 * One-argument callback that receives a sheet visibility flag, launches a coroutine in the
 * captured scope that applies the flag to the captured SheetState, and hands the onDismiss
 * callback to the launched job.
 */
package com.evnorex.robi_airtel_super_app.ui.features.ebill.view_bills;

import androidx.compose.material3.SheetState;

import com.clevertap.android.sdk.variables.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class SheetVisibilityHandler implements Function1 {
   /**
    * Captured at construction; each invocation launches a new coroutine in the same scope with the
    * same sheet and callback.
    */
   public final SheetState $sheetState;
   public final Function0 $onDismiss;
   public final CoroutineScope $scope;

   public SheetVisibilityHandler(CoroutineScope scope, SheetState sheetState, Function0 onDismiss) {
      this.$scope = scope;
      this.$sheetState = sheetState;
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object visible) {
      // The argument must be a non-null Boolean: any other type throws ClassCastException, and
      // null throws NullPointerException on unboxing.
      boolean isVisible = (Boolean) visible;
      // Launches the sheet state change and runs the callback once the job completes.
      Job job = BuildersKt.c(this.$scope, null, null, new EBillFeatureBottomSheetKt$EBillFeatureBottomSheet$sheetVisibilityHandler$1$1$1(isVisible, this.$sheetState, null), 3);
      ((JobSupport) job).A(new b_2(this.$onDismiss, 6));
      return Unit.INSTANCE;
   }
}

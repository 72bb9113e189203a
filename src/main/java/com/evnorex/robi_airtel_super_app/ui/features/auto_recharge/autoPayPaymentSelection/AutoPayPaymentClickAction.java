/*
 * A click handler that captures everything the auto pay payment step needs. When invoked, it wraps
 * these values in a new AutoPayPaymentScreenKt$AutoPayPaymentScreen$2$1$1 action and hands that
 * action to the captured consumer. Nothing here runs the action itself; it is only passed to
 * bindAction, so any effect depends on what the consumer does with it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection;

import android.content.Context;

import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement;
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class AutoPayPaymentClickAction implements Function0 {
   /**
    * Receives the new action; each call to invoke makes exactly one bindAction call.
    */
   public final AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 $actionConsumer;
   public final AutoPaymentViewModel $viewModel;
   public final String $primaryValue;
   public final String $secondaryValue;
   public final Settlement $settlement;
   public final boolean $autoRenew;
   public final AutoPayItem $payItem;
   public final DropdownItem $dropdownItem;
   public final AutoRechargeListViewModel $rechargeViewModel;
   public final CoroutineScope $scope;
   public final NavHostController $navController;
   public final Context $context;

   /**
    * All twelve values are stored as given and are read only in invoke, so each click uses the
    * same references captured when this handler was built.
    */
   public AutoPayPaymentClickAction(AutoUserActionConsumerKt$autoUserActionConsumer$consumer$1$1 actionConsumer, AutoPaymentViewModel viewModel, String primaryValue, String secondaryValue, Settlement settlement, boolean autoRenew, AutoPayItem payItem, DropdownItem dropdownItem, AutoRechargeListViewModel rechargeViewModel, CoroutineScope scope, NavHostController navController, Context context) {
      this.$actionConsumer = actionConsumer;
      this.$viewModel = viewModel;
      this.$primaryValue = primaryValue;
      this.$secondaryValue = secondaryValue;
      this.$settlement = settlement;
      this.$autoRenew = autoRenew;
      this.$payItem = payItem;
      this.$dropdownItem = dropdownItem;
      this.$rechargeViewModel = rechargeViewModel;
      this.$scope = scope;
      this.$navController = navController;
      this.$context = context;
   }

   @Override
   public Object invoke() {
      // A fresh action object is built on every click. It gets the eleven captured values other
      // than the consumer, in this order, plus a trailing null.
      AutoPayPaymentScreenKt$AutoPayPaymentScreen$2$1$1 action = new AutoPayPaymentScreenKt$AutoPayPaymentScreen$2$1$1(this.$viewModel, this.$primaryValue, this.$secondaryValue, this.$settlement, this.$autoRenew, this.$payItem, this.$dropdownItem, this.$rechargeViewModel, this.$scope, this.$navController, this.$context, null);
      this.$actionConsumer.bindAction(action);
      return Unit.INSTANCE;
   }
}

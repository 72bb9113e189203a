/*
 * Stores the arguments of one of three composable calls (the auto pay payment screen, the profile
 * tab or the payment initiator content) and replays that call with a Composer when invoked. The
 * three constructors share the same fields, so a field named for the auto pay case holds unrelated
 * values for the other two. invoke switches on kind and casts each field back to what its
 * constructor stored. There is one changed mask per call and no default mask.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.Settlement;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.LoyaltyResponse;
import com.evnorex.robi_airtel_super_app.data.model.Contact;
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.landing.AutoRechargeListViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.profile_tab.ProfileTabKt;
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.PaymentInitiatorContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AutoPayScreenComposable implements Function2 {
   // Selects the composable to call; field names follow the auto pay variant (kind 0)
   public final int kind;
   public final Modifier $modifier;
   /**
    * Holds a Settlement for kind 0, a NavHostController for kind 1 and the third String for kind
    * 2.
    */
   public final Object $settlement;
   /**
    * Holds a DropdownItem for kind 0, a LoyaltyResponse for kind 1 and the first Function1
    * callback for kind 2.
    */
   public final Object $dropdownItem;
   /**
    * Holds the primary String for kind 0, a ProfileResponse for kind 1 and the first String for
    * kind 2.
    */
   public final Object $primaryValue;
   /**
    * Holds the secondary String for kind 0, a Contact for kind 1 and the second String for kind 2.
    */
   public final Object $secondaryValue;
   /**
    * The single boolean for every kind: the auto renew flag for kind 0 and the enabled flag for
    * kinds 1 and 2.
    */
   public final boolean $autoRenew;
   /**
    * Holds an AutoPayItem for kind 0, an AccountViewModel for kind 1 and the second Function1
    * callback for kind 2.
    */
   public final Object $payItem;
   /**
    * Holds an AutoRechargeListViewModel for kind 0 and the Function0 click callback for kinds 1
    * and 2.
    */
   public final Object $rechargeViewModel;
   public final int $$changed;

   public AutoPayScreenComposable(Modifier modifier, Settlement settlement, DropdownItem dropdownItem, String primaryValue, String secondaryValue, boolean autoRenew, AutoPayItem payItem, AutoRechargeListViewModel rechargeViewModel, int changed) {
      this.kind = 0;
      this.$modifier = modifier;
      this.$settlement = settlement;
      this.$dropdownItem = dropdownItem;
      this.$primaryValue = primaryValue;
      this.$secondaryValue = secondaryValue;
      this.$autoRenew = autoRenew;
      this.$payItem = payItem;
      this.$rechargeViewModel = rechargeViewModel;
      this.$$changed = changed;
   }

   /**
    * Used for kind 2; invoke passes the fields back to PaymentInitiatorContent as modifier, flag,
    * the three texts, both callbacks and onClick.
    */
   public AutoPayScreenComposable(Modifier modifier, boolean enabled, String firstText, String secondText, String thirdText, Function1 firstCallback, Function1 secondCallback, Function0 onClick, int changed) {
      this.kind = 2;
      this.$modifier = modifier;
      this.$autoRenew = enabled;
      this.$primaryValue = firstText;
      this.$secondaryValue = secondText;
      this.$settlement = thirdText;
      this.$dropdownItem = firstCallback;
      this.$payItem = secondCallback;
      this.$rechargeViewModel = onClick;
      this.$$changed = changed;
   }

   /**
    * Used for kind 1; the boolean comes before the modifier here, matching ProfileTab's argument
    * order in invoke.
    */
   public AutoPayScreenComposable(boolean enabled, Modifier modifier, NavHostController navController, LoyaltyResponse loyalty, ProfileResponse profile, Contact contact, AccountViewModel accountViewModel, Function0 onClick, int changed) {
      this.kind = 1;
      this.$autoRenew = enabled;
      this.$modifier = modifier;
      this.$settlement = navController;
      this.$dropdownItem = loyalty;
      this.$primaryValue = profile;
      this.$secondaryValue = contact;
      this.$payItem = accountViewModel;
      this.$rechargeViewModel = onClick;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object $composer, Object $changed) {
      Composer composer = (Composer) $composer;
      // Computed once before the switch because every kind uses the same mask; for example, a
      // stored 4 is sent as 4 | 1 = 5 into updateChangedFlags.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      switch (this.kind) {
         case 0:
            AutoPayPaymentScreenKt.AutoPayPaymentScreen(this.$modifier, (Settlement) this.$settlement, (DropdownItem) this.$dropdownItem, (String) this.$primaryValue, (String) this.$secondaryValue, this.$autoRenew, (AutoPayItem) this.$payItem, (AutoRechargeListViewModel) this.$rechargeViewModel, composer, changedFlags);
            return Unit.INSTANCE;
         case 1:
            ProfileTabKt.ProfileTab(this.$autoRenew, this.$modifier, (NavHostController) this.$settlement, (LoyaltyResponse) this.$dropdownItem, (ProfileResponse) this.$primaryValue, (Contact) this.$secondaryValue, (AccountViewModel) this.$payItem, (Function0) this.$rechargeViewModel, composer, changedFlags);
            return Unit.INSTANCE;
         // Any kind other than 0 and 1 reaches PaymentInitiatorContent; only the kind 2
         // constructor sets such a value.
         default:
            PaymentInitiatorContentKt.PaymentInitiatorContent(this.$modifier, this.$autoRenew, (String) this.$primaryValue, (String) this.$secondaryValue, (String) this.$settlement, (Function1) this.$dropdownItem, (Function1) this.$payItem, (Function0) this.$rechargeViewModel, composer, changedFlags);
            return Unit.INSTANCE;
      }
   }
}

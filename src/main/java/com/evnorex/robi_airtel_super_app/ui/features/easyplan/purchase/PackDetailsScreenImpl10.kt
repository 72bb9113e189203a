/*
 * Lays out the body of the pack purchase details screen as a callable that receives the
 * surrounding PaddingValues and a Composer. PackDetailsScreenImpl10 holds the values and callbacks
 * the body uses. It fills a scrolling column with a titled plan container, the SwitchRow, an
 * optional send-to input, the BuyUsing picker, a section chosen by selectedPayment, the terms text
 * and, when not sending to another number, a BuyingForCard. For recharge-style payments it wires
 * an autoUserActionConsumer to onRechargeAction and a PurchaseFailRouteHandler, passes its
 * RechargeInitiateResponse state to an effect and hands a RechargeInitiateHandler to
 * RechargeSectionContent. The four MutableState<Boolean> fields come from outside and are shared
 * with these helpers, and the body also writes invoiceVisible directly.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import android.content.Context

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.navigation.NavHostController

import com.evnorex.robi_airtel_super_app.brand_ui.features.easyplan.purchase.PurchaseUiConfig
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.RechargeInitiateResponse
import com.evnorex.robi_airtel_super_app.ui.components.BuyUsing
import com.evnorex.robi_airtel_super_app.ui.components.BuyingForCard
import com.evnorex.robi_airtel_super_app.ui.components.ComposeHelpers
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceCard
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.components.RechargeSectionContent
import com.evnorex.robi_airtel_super_app.ui.components.TitledContainer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.googlePay.GooglePayViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.component.SendToInputSection
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanCardUiModel
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

import kotlin.math.ceil

/**
 * Implements Function3, so an instance can be passed wherever a content block taking
 * PaddingValues, Composer and an Int is expected. Every constructor value is a val captured once,
 * so showing new values needs a new instance. Of the MutableState fields, googlePayState,
 * sheetState and amountInput are never read here; they are only passed on to
 * RechargeInitiateHandler and MutableStateSetter.
 */
internal class PackDetailsScreenImpl10(
    val showBanner: Boolean,
    val onPlanAction: (Boolean) -> Unit,
    val isSendToOther: Boolean,
    val sendToNumber: String?,
    val onSendToChange: (String) -> Unit,
    val paymentOptions: List<PaymentOption>,
    val selectedPayment: PaymentOption?,
    val onPaymentSelected: (PaymentOption) -> Unit,
    val invoiceData: InvoiceData,
    val onRechargeAction: (Any?) -> Unit,
    val navController: NavHostController,
    val price: Price?,
    val rechargeNumber: String?,
    val amountLimit: Int?,
    val googlePayViewModel: GooglePayViewModel,
    val onGooglePayResult: (Any?, Any?) -> Unit,
    val onDismiss: () -> Unit,
    val planCard: EasyPlanCardUiModel,
    val isPlanActive: Boolean,
    val isAutoRenew: Boolean,
    val cardElevation: Float,
    val loanDetails: LoanDetails?,
    val onDetailsClick: (String) -> Unit,
    val onConfirm: (Any?) -> Unit,
    val invoiceVisible: MutableState<Boolean>,
    val googlePayState: MutableState<Boolean>,
    val sheetState: MutableState<Boolean>,
    val amountInput: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // changed carries flags from the caller. When its bits under mask 6 are clear, 4 or 2 is
        // ORed in depending on the composer.N check on padding. For example, changed 0 with a
        // false check gives dirty 2.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.N(padding)) 4 else 2)
        }
        // Mask 19 keeps bits 16, 2 and 1, and only a result of exactly 18 (16 and 2 set, 1 clear)
        // lets composer.t() choose the composer.x() path and skip the whole body. With dirty 2, 2
        // and 19 is 2, so the body runs.
        if ((dirty and 19) == 18 && composer.t()) {
            composer.x()
        } else {
            val emptyModifier = Modifier.j
            val scrollModifier = ScrollKt.d(PaddingKt.e(padding, emptyModifier).X(SizeKt.c), ScrollKt.b(composer))
            val columnModifier = PaddingKt.j(scrollModifier, 0f, 0f, 0f, 29f, 7)
            val policy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
            val compoundKeyHash = composer.I()
            val localMap = composer.C()
            val materializedModifier = ComposedModifierKt.c(composer, columnModifier)
            val createNode = ComposeUiNode.Companion.b
            // Emit the scrolling column that hosts the whole screen
            if (composer.u() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.s()
            if (composer.n()) {
                composer.v(createNode)
            } else {
                composer.D()
            }
            Updater.b(composer, policy, ComposeUiNode.Companion.f)
            Updater.b(composer, localMap, ComposeUiNode.Companion.e)
            val setCompositeKeyHash = ComposeUiNode.Companion.g
            if (composer.n() || composer.g() != compoundKeyHash) {
                androidx.camera.core.impl.g.I(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
            // space8 goes only to TitledContainer, while space16 and space24 are reused with the
            // same PaddingKt calls for every later section, so all sections below the title get
            // identical spacing values.
            val space8 = 8f
            val space16 = 16f
            val titledModifier = PaddingKt.h(emptyModifier, space16, 0f, 2)
            val containerModifier = PaddingKt.e(PurchaseUiConfig.buttonPadding, titledModifier)
            val titleLambda = `ComposableSingletons$PurchaseDetailsScreenKt`.titleTextLambda
            // TitledContainer gets the shared titleLambda and a content lambda under the fixed key
            // -146748192. isSendToOther, planCard, isPlanActive, isAutoRenew, cardElevation,
            // loanDetails, onDetailsClick and onConfirm reach the plan content only through what
            // PurchaseDetailsScreenKtPackDetailsScreenImpl10Content captures.
            TitledContainer(
                containerModifier,
                space8,
                0L,
                titleLambda,
                ComposableLambdaKt.c(
                    -146748192,
                    PurchaseDetailsScreenKtPackDetailsScreenImpl10Content(
                        isSendToOther,
                        planCard,
                        isPlanActive,
                        isAutoRenew,
                        cardElevation,
                        loanDetails,
                        onDetailsClick,
                        onConfirm,
                    ),
                    composer,
                ),
                composer,
                27702,
                4,
            )
            // showBanner and onPlanAction are used nowhere else in the body.
            SwitchRow(showBanner, onPlanAction, composer, 0)
            // The composer.O and composer.G calls around the check run whether or not
            // isSendToOther is true. sendToNumber is passed to SendToInputSection as is, even when
            // it is null.
            composer.O(-1717795166)
            if (isSendToOther) {
                SendToInputSection(
                    PaddingKt.j(PaddingKt.h(emptyModifier, space16, 0f, 2), 0f, 24f, 0f, 0f, 13),
                    null,
                    sendToNumber,
                    onSendToChange,
                    composer,
                    6,
                )
            }
            composer.G()
            val horizontalModifier = PaddingKt.h(emptyModifier, space16, 0f, 2)
            val space24 = 24f
            val buyUsingModifier = PaddingKt.j(horizontalModifier, 0f, space24, 0f, 0f, 13)
            composer.O(-1717776895)
            // onPaymentSelected is wrapped in an ActionFunction with tag 0. The wrapper is rebuilt
            // only when the check on onPaymentSelected is true or the stored value is
            // Composer.Companion.b; otherwise BuyUsing receives the same wrapper object as on the
            // last pass.
            val paymentChanged = composer.N(onPaymentSelected)
            var paymentValue = composer.g()
            if (paymentChanged || paymentValue === Composer.Companion.b) {
                paymentValue = ActionFunction(onPaymentSelected, 0)
                composer.H(paymentValue)
            }
            val onSelected = paymentValue as (PaymentOption) -> Unit
            composer.G()
            BuyUsing(buyUsingModifier, paymentOptions, selectedPayment, onSelected, composer, 6)
            // The section below the payment picker depends on the selected option
            when (selectedPayment) {
                is PaymentOption.Balance, is PaymentOption.BalanceLoan, is PaymentOption.Point, is PaymentOption.BalancePoint -> {
                    // Balance, BalanceLoan, Point and BalancePoint all land here. invoiceVisible
                    // is set to true on every pass through this branch, and this body only ever
                    // assigns true to it directly.
                    composer.O(-1711195920)
                    invoiceVisible.value = true
                    InvoiceCard(
                        PaddingKt.h(PaddingKt.j(emptyModifier, 0f, space24, 0f, 0f, 13), space16, 0f, 2),
                        invoiceData,
                        selectedPayment,
                        0L,
                        composer,
                        6,
                        8,
                    )
                    composer.G()
                }
                is PaymentOption.Recharge, is PaymentOption.RechargeOnly -> {
                    // Recharge and RechargeOnly get the recharge flow without an invoice. The
                    // BalanceRecharge branch below repeats the same wiring after an InvoiceCard,
                    // using Effect1 instead of Effect3 and different trailing numbers for each
                    // helper.
                    composer.O(-1710624001)
                    composer.O(-1717747621)
                    // onRechargeAction becomes the success callback (ActionFunction tag 1), and
                    // navController becomes the failure callback through PurchaseFailRouteHandler.
                    // Each is rebuilt only when its own check reports a change or the stored value
                    // is Composer.Companion.b.
                    val rechargeChanged = composer.N(onRechargeAction)
                    var successValue = composer.g()
                    if (rechargeChanged || successValue === Composer.Companion.b) {
                        successValue = ActionFunction(onRechargeAction, 1)
                        composer.H(successValue)
                    }
                    val onSuccess = successValue as (Any?) -> Unit
                    val navChanged = ComposeHelpers.changedController(composer, -1717742086, navController)
                    var failureValue = composer.g()
                    if (navChanged || failureValue === Composer.Companion.b) {
                        failureValue = PurchaseFailRouteHandler(navController, 0)
                        composer.H(failureValue)
                    }
                    val onFailure = failureValue as (Any?, Any?) -> Unit
                    composer.G()
                    // autoUserActionConsumer receives onSuccess and onFailure as its last two
                    // callbacks; every other option is false or null. Its state feeds both the
                    // effect below and the RechargeInitiateHandler.
                    val actionConsumer = autoUserActionConsumer(
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        onSuccess,
                        onFailure,
                        composer,
                        6,
                        0,
                        1022,
                    )
                    val state = actionConsumer.state
                    val currentController = currentNavHostController(composer)
                    val context = composer.y(AndroidCompositionLocals_androidKt.b) as Context
                    // state.value is cast to RechargeInitiateResponse?, so null passes through but
                    // a value of any other type throws ClassCastException during composition.
                    val value = state.value as RechargeInitiateResponse?
                    composer.O(-1717704967)
                    // The effect object is rebuilt when the checks on state, the current nav
                    // controller or the Context report a change. It is then passed to EffectsKt.e
                    // together with the current response value.
                    val effectChanged = composer.N(state) or composer.l(currentController) or composer.l(context)
                    var effectValue = composer.g()
                    if (effectChanged || effectValue === Composer.Companion.b) {
                        effectValue = PurchaseDetailsScreenKtPackDetailsScreenImpl10Effect3(state, currentController, context, null)
                        composer.H(effectValue)
                    }
                    val effect = effectValue as Function2<Any?, Any?, Any?>
                    composer.G()
                    EffectsKt.e(composer, value, effect)
                    // totalPrice is rounded up to a whole number through Float: 49.2 gives 50, 50
                    // stays 50, and a null price or null totalPrice gives null. Float.toInt
                    // clamps, so anything above Int.MAX_VALUE becomes Int.MAX_VALUE.
                    val rechargeAmount = price?.totalPrice?.let { ceil(it.toFloat()).toInt() }
                    val rechargeModifier = PaddingKt.h(PaddingKt.j(emptyModifier, 0f, space24, 0f, 0f, 13), space16, 0f, 2)
                    composer.O(-1717666926)
                    // googlePayState and sheetState are not part of this check. The handler keeps
                    // the MutableState objects it was built with until one of the four checked
                    // inputs changes.
                    val handlerChanged = composer.l(googlePayViewModel) or composer.d(isSendToOther) or
                        composer.N(actionConsumer) or composer.l(onGooglePayResult)
                    var handlerValue = composer.g()
                    if (handlerChanged || handlerValue === Composer.Companion.b) {
                        handlerValue = RechargeInitiateHandler(
                            googlePayViewModel,
                            isSendToOther,
                            actionConsumer,
                            googlePayState,
                            sheetState,
                            onGooglePayResult,
                            0,
                        )
                        composer.H(handlerValue)
                    }
                    val rechargeActionHandler = handlerValue as (Any?) -> Unit
                    var invoiceValue = ComposeHelpers.startGroupAndRemembered(composer, -1717643508, Composer.Companion)
                    val empty = Composer.Companion.b
                    // The invoiceVisible setter (tag 4) and the amountInput setter (tag 5) are
                    // compared only against Composer.Companion.b, with no input check. Once
                    // stored, they are never rebuilt here.
                    if (invoiceValue === empty) {
                        invoiceValue = MutableStateSetter(invoiceVisible, 4)
                        composer.H(invoiceValue)
                    }
                    val onOpNumChange = invoiceValue as (Any?) -> Unit
                    var amountValue = com.google.common.base.a_2.f(composer, -1717638803)
                    if (amountValue === empty) {
                        amountValue = MutableStateSetter(amountInput, 5)
                        composer.H(amountValue)
                    }
                    val onDismissAmountSheet = amountValue as (Any?) -> Unit
                    composer.G()
                    // rechargeNumber and amountLimit go straight through and may be null.
                    // rechargeAmount is the rounded total computed above.
                    RechargeSectionContent(
                        rechargeModifier,
                        rechargeNumber,
                        rechargeAmount,
                        null,
                        amountLimit,
                        rechargeActionHandler,
                        onOpNumChange,
                        null,
                        onDismissAmountSheet,
                        composer,
                        102236166,
                        136,
                    )
                    composer.G()
                }
                is PaymentOption.RechargeUsd, null -> {
                    // With no selection or RechargeUsd, nothing is drawn between the picker and
                    // the terms text; only a composer.O and composer.G pair runs.
                    composer.O(-1706839614)
                    composer.G()
                }
                is PaymentOption.BalancePoint -> {
                    composer.O(-1706769182)
                    composer.G()
                }
                is PaymentOption.Point -> {
                    composer.O(-1706705694)
                    composer.G()
                }
                is PaymentOption.RechargePoints -> {
                    composer.O(-1706633278)
                    composer.G()
                }
                is PaymentOption.BalanceRecharge, PaymentOption.RechargePoints -> {
                    // BalanceRecharge shows the invoice first and then the full recharge flow, so
                    // invoiceVisible is set to true here as well.
                    composer.O(-1706399600)
                    invoiceVisible.value = true
                    InvoiceCard(
                        PaddingKt.h(PaddingKt.j(emptyModifier, 0f, space24, 0f, 0f, 13), space16, 0f, 2),
                        invoiceData,
                        selectedPayment,
                        0L,
                        composer,
                        6,
                        8,
                    )
                    composer.O(-1717599877)
                    // The success wrapper here uses ActionFunction tag 2, and the failure handler
                    // uses PurchaseFailRouteHandler tag 1. Apart from that, it is built exactly as
                    // in the Recharge branch.
                    val rechargeChanged = composer.N(onRechargeAction)
                    var successValue = composer.g()
                    if (rechargeChanged || successValue === Composer.Companion.b) {
                        successValue = ActionFunction(onRechargeAction, 2)
                        composer.H(successValue)
                    }
                    val onSuccess = successValue as (Any?) -> Unit
                    val navChanged = ComposeHelpers.changedController(composer, -1717594345, navController)
                    var failureValue = composer.g()
                    if (navChanged || failureValue === Composer.Companion.b) {
                        failureValue = PurchaseFailRouteHandler(navController, 1)
                        composer.H(failureValue)
                    }
                    val onFailure = failureValue as (Any?, Any?) -> Unit
                    composer.G()
                    val actionConsumer = autoUserActionConsumer(
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        onSuccess,
                        onFailure,
                        composer,
                        6,
                        0,
                        1022,
                    )
                    val state = actionConsumer.state
                    val currentController = currentNavHostController(composer)
                    val context = composer.y(AndroidCompositionLocals_androidKt.b) as Context
                    val value = state.value as RechargeInitiateResponse?
                    composer.O(-1717557319)
                    val effectChanged = composer.N(state) or composer.l(currentController) or composer.l(context)
                    var effectValue = composer.g()
                    if (effectChanged || effectValue === Composer.Companion.b) {
                        effectValue = PurchaseDetailsScreenKtPackDetailsScreenImpl10Effect1(state, currentController, context, null)
                        composer.H(effectValue)
                    }
                    val effect = effectValue as Function2<Any?, Any?, Any?>
                    composer.G()
                    EffectsKt.e(composer, value, effect)
                    val rechargeAmount = price?.totalPrice?.let { ceil(it.toFloat()).toInt() }
                    val rechargeModifier = PaddingKt.h(PaddingKt.j(emptyModifier, 0f, space24, 0f, 0f, 13), space16, 0f, 2)
                    composer.O(-1717519310)
                    val handlerChanged = composer.l(googlePayViewModel) or composer.d(isSendToOther) or
                        composer.N(actionConsumer) or composer.l(onGooglePayResult)
                    var handlerValue = composer.g()
                    if (handlerChanged || handlerValue === Composer.Companion.b) {
                        handlerValue = RechargeInitiateHandler(
                            googlePayViewModel,
                            isSendToOther,
                            actionConsumer,
                            googlePayState,
                            sheetState,
                            onGooglePayResult,
                            1,
                        )
                        composer.H(handlerValue)
                    }
                    val rechargeActionHandler = handlerValue as (Any?) -> Unit
                    // As in the Recharge branch, these setters use tags 2 and 3 instead of 4 and
                    // 5, and they are rebuilt only when the stored value is Composer.Companion.b.
                    var invoiceValue = ComposeHelpers.startGroupAndRemembered(composer, -1717495892, Composer.Companion)
                    val empty = Composer.Companion.b
                    if (invoiceValue === empty) {
                        invoiceValue = MutableStateSetter(invoiceVisible, 2)
                        composer.H(invoiceValue)
                    }
                    val onOpNumChange = invoiceValue as (Any?) -> Unit
                    var amountValue = com.google.common.base.a_2.f(composer, -1717491187)
                    if (amountValue === empty) {
                        amountValue = MutableStateSetter(amountInput, 3)
                        composer.H(amountValue)
                    }
                    val onDismissAmountSheet = amountValue as (Any?) -> Unit
                    composer.G()
                    RechargeSectionContent(
                        rechargeModifier,
                        rechargeNumber,
                        rechargeAmount,
                        null,
                        amountLimit,
                        rechargeActionHandler,
                        onOpNumChange,
                        null,
                        onDismissAmountSheet,
                        composer,
                        102236166,
                        136,
                    )
                    composer.G()
                }
                else -> throw ComposeHelpers.noWhenBranchFor(composer, -1717764245)
            }
            // The terms text always follows the payment section, whatever was selected. It
            // receives onDismiss, which is used nowhere else in the body.
            TermsAndConditionsText(
                6,
                composer,
                PaddingKt.h(PaddingKt.j(emptyModifier, 0f, space24, 0f, 0f, 13), space16, 0f, 2),
                onDismiss,
            )
            composer.O(-1717473645)
            // BuyingForCard appears only when isSendToOther is false, the reverse of the send-to
            // input above. For any value of the flag, exactly one of the two is emitted.
            if (!isSendToOther) {
                BuyingForCard(
                    SizeKt.e(PaddingKt.h(PaddingKt.j(emptyModifier, 0f, space24, 0f, 0f, 13), space16, 0f, 2), 1.0f),
                    null,
                    null,
                    composer,
                    6,
                )
            }
            composer.G()
            composer.M()
        }
    }
}

/*
 * Each call runs one fixed action on the single shared MutableState, chosen by the integer kind
 * given at construction. Setter branches write false, true, null, a negated Boolean or
 * InternetPackConfirmation.Hidden, and the call then returns Unit. Reader branches cast
 * state.value to the type that branch expects and derive a Dp, Boolean or list from it without
 * changing the state. The caller must pair each kind with a state holding the matching type, or
 * the cast throws.
 */
package app.login.action

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.ClaimPopupUiModel
import com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components.WaterDropPosition
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.features.account_details.component.balance_section.internet.InternetPackConfirmation
import com.evnorex.robi_airtel_super_app.ui.features.offers.OfferListByTabData
import kotlin.Unit
import retrofit2.HttpException

class StateAction(val state: MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {state.value = false}
        // A null model or a negative padding is clamped to zero: topPadding -4f gives 0.dp, 12f
        // gives 12.dp and a null model gives 0.dp.
        1 -> maxOf((state.value as ClaimPopupUiModel?)?.topPadding ?: 0f, 0f).dp
        2 -> maxOf((state.value as ClaimPopupUiModel?)?.bottomPadding ?: 0f, 0f).dp
        // A null model yields false, because null never equals WaterDropPosition.TOP.
        3 -> (state.value as ClaimPopupUiModel?)?.waterDropPosition == WaterDropPosition.TOP
        4 -> {state.value = null}
        // Yields null when the state holds no OfferListByTabData.
        5 -> (state.value as OfferListByTabData?)?.offers
        // Toggle: the state must hold a non-null Boolean, since a null or non-Boolean value makes
        // the cast throw before anything is written.
        6 -> {state.value = !(state.value as Boolean)}
        7 -> {state.value = !(state.value as Boolean)}
        8 -> {state.value = false}
        9 -> {state.value = false}
        10 -> {state.value = false}
        // True only for UsePackDialog or AutoRenewDialog whose isEnabled is true; every other
        // variant and a null state give false.
        11 -> {state.value = false}
        12 -> {state.value = false}
        // Rebuilds the Dp from its raw float, so the result equals the stored Dp and the state is
        // left unchanged.
        13 -> (state.value as Dp).value.dp
        14 -> {state.value = true}
        15 -> {state.value = false}
        16 -> {state.value = false}
        17 -> {
            // The safe cast gives null for any exception that is not an HttpException, so the Url
            // part then reads null.
            val exception = (state.value as CommonState.Error?)?.exception as? HttpException
            // The error report text is built but not used further.
            ("\"Error: ${(state.value as CommonState.Error?)?.exception?.stackTraceToString()}\n" +
                "                | Url: ${exception?.response()?.raw()?.request?.url}\n" +
                "                |\"").trimMargin()
            Unit
        }
        18 -> {state.value = !(state.value as Boolean)}
        19 -> {state.value = null}
        20 -> {state.value = false}
        21 -> {state.value = false}
        22 -> {state.value = false}
        23 -> {state.value = false}
        24 -> {state.value = false}
        25 -> {state.value = false}
        26 -> {state.value = true}
        27 -> {state.value = false}
        28 -> {(state.value as InternetPackConfirmation?)?.let{ if(it is InternetPackConfirmation.UsePackDialog) it.isEnabled else if(it is InternetPackConfirmation.AutoRenewDialog) it.isEnabled else false} ?: false}
        else -> {state.value = InternetPackConfirmation.Hidden}
    }
}

/*
 * Turns one text input into either a state update or a deferred action, depending on a mode fixed
 * at construction. Modes 0 and 1 store the typed number and validate it with validateField. They
 * then write the resulting pair into the error state, replacing it with a self-recipient error
 * when the number equals the profile's msisdn. Mode 2 passes the input as a passport number into a
 * submitPassport call wrapped by the consumer's bindAction. The untyped fields are shared by all
 * modes, so each branch casts them back to the types its constructor stored.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import unnamed.validateField

/**
 * Only the public constructors reach this one, which keeps each mode paired with the field types
 * its branch casts to; a mismatch would throw ClassCastException in invoke.
 */
class InputActionHandler private constructor(
    val mode: Int,
    val stateHolder: Any?,
    val contextOrConsumer: Any?,
    val planState: Any?,
    val errorState: Any?
) : Function1<String, Unit> {

    /**
     * Takes the same parameters as the next constructor in a different order: state first selects
     * mode 1, context first selects mode 0.
     */
    constructor(state: MutableState<String>, context: Context, plan: State<ProfileResponse?>, error: MutableState<Pair<Boolean, String?>>) :
        this(1, state, context, plan, error)

    constructor(context: Context, state: MutableState<String>, plan: State<ProfileResponse?>, error: MutableState<Pair<Boolean, String?>>) :
        this(0, state, context, plan, error)

    /**
     * The offer goes into planState and the msisdn into errorState, which is where the mode 2
     * branch reads them.
     */
    constructor(consumer: AutoUserActionConsumer<Any?>, viewModel: RoamingPackGiftViewModel, msisdn: String, offer: Offer) :
        this(2, viewModel, consumer, offer, msisdn)

    override fun invoke(p1: String) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (stateHolder as MutableState<String>).value = p1
                val context = contextOrConsumer as Context
                var isValid = validateField(context, R.string.invalid_mobile_number, p1)
                @Suppress("UNCHECKED_CAST")
                if (isValid.first && (planState as State<ProfileResponse?>).value?.msisdn == p1) {
                    isValid = Pair(false, context.getString(R.string.you_cannot_assign_yourself_as_recipient))
                }
                @Suppress("UNCHECKED_CAST")
                (errorState as MutableState<Pair<Boolean, String?>>).value = isValid
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (stateHolder as MutableState<String>).value = p1
                val context = contextOrConsumer as Context
                val plain = validateField(context, R.string.invalid_mobile_number, p1)
                @Suppress("UNCHECKED_CAST")
                val errorS = errorState as MutableState<Pair<Boolean, String?>>
                if (plain.first) {
                    @Suppress("UNCHECKED_CAST")
                    val profile = (planState as State<ProfileResponse?>).value
                    if (profile?.msisdn == p1) {
                        errorS.value = Pair(false, context.getString(R.string.you_cannot_assign_yourself_as_recipient))
                    } else {
                        errorS.value = plain.copy()
                    }
                } else {
                    errorS.value = plain.copy()
                }
            }
            else -> {
                val viewModel = stateHolder as RoamingPackGiftViewModel
                val msisdn = errorState as String
                val offer = planState as Offer
                val consumer = contextOrConsumer as AutoUserActionConsumer<Any?>
                consumer.bindAction {
                    // p1 is used as the passport, and the offer price is converted to Float as the
                    // recharge amount.
                    viewModel.submitPassport(msisdn, p1, offer.price.toFloat())
                }
            }
        }
    }
}

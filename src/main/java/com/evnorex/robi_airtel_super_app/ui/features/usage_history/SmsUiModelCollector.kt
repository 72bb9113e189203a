/*
 * Turns each upstream usage-history response into an SMS UI model, attaches to every item a
 * contact looked up by its msisdn through the view model's contact repository, and passes the
 * result to the wrapped collector. A null response is passed on as null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history

import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.usage_history.UsageHistoryResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.SmsUiModel
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.model.toSmsUiModel
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class SmsUiModelCollector(
    private val collector: FlowCollector<SmsUiModel?>,
    private val viewModel: UsageHistoryViewModel,
) : FlowCollector<UsageHistoryResponse?> {
    override suspend fun emit(value: UsageHistoryResponse?) {
        val sms = value?.toSmsUiModel()
        // Lookups run one per item, in list order, and nothing is emitted until all of them have
        // finished.
        val items = sms?.items?.map { item ->
            // A failed contact lookup is logged and treated as no contact; cancellation still propagates.
            val contact: Contact? = try {
                viewModel.contactRepository.getContact(item.msisdn)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            }
            item.copy(contact = contact)
        }
        // A non-null model whose items came out null is emitted with an empty list instead.
        val newSms = sms?.copy(items = items ?: emptyList())
        collector.emit(newSms)
    }
}

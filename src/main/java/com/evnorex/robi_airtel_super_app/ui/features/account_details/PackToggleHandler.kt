/*
 * Adapts a two-argument callback to one of four pack requests on the view model, each handed to
 * the consumer through bindAction.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData

/**
 * Kind 0 and 1 expect PackItemUiData, every other kind expects InternetPackItemUiData, and enabled
 * must always be a Boolean.
 */
internal class PackToggleHandler(
  private val consumer: AutoUserActionConsumer<Any?>,
  private val viewModel: AccountDetailsViewModel,
  private val kind: Int,
) : (Any?, Any?) -> Unit {

  /**
   * Wrong argument types throw ClassCastException at the cast.
   */
  override fun invoke(pack: Any?, enabled: Any?) {
    when (kind) {
      // The call runs now, inside invoke, and its result is what gets bound.
      0 -> consumer.bindAction(
        action = toggleAutoRenewCall(
          viewModel = viewModel,
          pack = pack as PackItemUiData,
          isAutoRenew = enabled as Boolean,
        ),
      )
      1 -> consumer.bindAction(
        action = packUseToggleCall(
          viewModel = viewModel,
          pack = pack as PackItemUiData,
          isEnabled = enabled as Boolean,
        ),
      )
      // Here and in the else branch, the request is wrapped in a lambda, so it runs only when the
      // consumer invokes it.
      2 -> consumer.bindAction(
        action = {
          toggleInternetPackAutoRenewRequest(
            viewModel = viewModel,
            pack = pack as InternetPackItemUiData,
            isAutoRenew = enabled as Boolean,
          )
        },
      )
      else -> consumer.bindAction(
        action = {
          useInternetPackRequest(
            viewModel = viewModel,
            pack = pack as InternetPackItemUiData,
            isEnabled = enabled as Boolean,
          )
        },
      )
    }
  }
}

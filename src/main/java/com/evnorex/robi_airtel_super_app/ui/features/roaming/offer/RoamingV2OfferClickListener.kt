/*
 * Turns an offer tap into a roaming status check that may ask for a passport before confirming the
 * offer. The returned handler only stores the tapped offer, and the effect keyed on that offer
 * runs the check for roaming offers. The check either confirms the offer or opens the passport
 * sheet. Submitting a passport re-runs the check, while skipping clears the pending offer.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.offer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PassportSubmissionRequestBody
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainerForStates
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.passport.PassportNumberBottomSheet
import com.evnorex.robi_airtel_super_app.ui.features.roaming.rememberRoamingViewModel

/**
 * @param onConfirm callback invoked with the offer once the roaming status allows it
 * @return handler to call when an offer is tapped
 */
@Composable
fun roamingOfferClickHandler(
  onConfirm: (Offer) -> Unit,
): (Offer?) -> Unit {
  // Pending offer that drives the effect below; setting it back to null ends the flow.
  var offerState by remember { mutableStateOf<Offer?>(null) }
  var showPassportBottomSheet by remember { mutableStateOf(false) }
  val roamingViewModel: RoamingViewModel = rememberRoamingViewModel()
  val consumer = autoUserActionConsumer()
  val passportConsumer = autoUserActionConsumer()

  // One centered progress indicator covers both the status check and the passport submission.
  CenterProgressContainerForStates(
    Modifier,
    *arrayOf(consumer.loadingState, passportConsumer.loadingState)
  ) {}

  val statusFetcherCallback: (Offer) -> Unit = remember {
    { offer ->
      consumer.bindAction {
        val status = roamingViewModel.roamingRepository.fetchRoamingStatus(forceRefresh = false)
        // Ask for the passport only when roaming is inactive and no barred status is reported
        val shouldPrompt = (status?.isActive == true).not() && status?.barredStatus == null
        if (shouldPrompt) {
          showPassportBottomSheet = true
        } else {
          offerState = null
          onConfirm(offer)
        }
        status?.isActive == true
      }
    }
  }

  if (showPassportBottomSheet) {
    PassportNumberBottomSheet(
      onSubmit = { passportNumber ->
        showPassportBottomSheet = false
        passportConsumer.bindAction {
          roamingViewModel.roamingRepository.submitPassport(
            PassportSubmissionRequestBody(passportNumber = passportNumber)
          )
          // Re-checks with the stored offer, so a status that is still inactive and unbarred opens
          // the sheet again.
          offerState?.let { statusFetcherCallback(it) }
        }
      },
      onNext = {
        showPassportBottomSheet = false
        offerState = null
      },
    )
  }

  LaunchedEffect(offerState) {
    offerState?.let { offerToResume ->
      if (offerToResume.provider == "roaming" || offerToResume.packType == "roaming") {
        statusFetcherCallback(offerToResume)
      }
    }
  }

  // Passing null clears any pending offer.
  return remember {
    { offer ->
      offerState = offer
    }
  }
}

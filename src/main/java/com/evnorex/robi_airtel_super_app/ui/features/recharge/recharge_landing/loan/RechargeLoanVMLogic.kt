/*
 * Works out loan repayment and upsale messages for one recharge breakdown.
 * getRechargeExtraInfoText combines four sources: the breakdown looked up by id, the main balance,
 * the API loading flag for that id and the profile. It emits null for an error that has a message,
 * a loading marker while the API call runs, or a list of success, partial-repayment and upsale
 * items. It also writes the repaid amount and the chosen offer back onto the breakdown object.
 * Because that object is changed in place, its fields follow the latest evaluation, and the work
 * runs on Dispatchers.IO.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan

import android.content.Context
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.RechargeInfoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer.UpsaleOfferInfo
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.isValidBdPhone
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.debugOnly.DebuggableMutableStateFlow
import com.evnorex.robi_airtel_super_app.ui.debugOnly.applyInDebug
import com.evnorex.robi_airtel_super_app.ui.debugOnly.runInDebug
import com.evnorex.robi_airtel_super_app.ui.features.offers.ottPack.TextLinesLambda
import com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel.RechargeExtraInfoUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

// Rounds up to the next whole number when there is a fractional part.
fun Float.ceilToInt(): Int {
    // toInt truncates toward zero, so only positive fractions step up: 2.3 gives 3, 2.0 gives 2
    // and -2.3 gives -2.
    val truncated = this.toInt()
    return if (this - truncated > 0) truncated + 1 else truncated
}

/**
 * The extension and this function both take one Float, so without JvmName they would compile to
 * the same JVM signature in this file's class.
 */
@JvmName("ceilToIntOf")
fun ceilToInt(value: Float): Int = value.ceilToInt()

/**
 * breakdownMap holds breakdowns by id, apiLoadingState pairs a breakdown id with its loading flag,
 * and rechargeInfo supplies the minimum recharge amount.
 */
class RechargeLoanVMLogic(
    private val profileRepository: ProfileRepository,
    val context: Context,
    private val breakdownMap: DebuggableMutableStateFlow<Map<Int, Breakdown>>,
    private val apiLoadingState: Flow<Pair<Int, Boolean>>,
    private val rechargeInfo: StateFlow<RechargeInfoResponse?>
) {
    
    // Takes the first main balance, rounds the outstanding loan up and returns the larger of that
    // and the rounded-up minimum recharge amount: a due of 30.5 and a minimum of 20 give 31.
    suspend fun getFullLoan() : Int {
        val profile = profileRepository.observeMainBalance().first()
        val currentDue = ceilToInt(floatOrZero(profile?.loan?.outstandingLoan?.value))
        return maxOf(currentDue, intOrZero(rechargeInfo.value?.minRechargeAmount?.ceilToInt()))
    }

    // Returns three states: null when there is no offer, otherwise the balance's isSTV flag, with
    // false when the balance or the flag is absent.
    private fun isStvOffer (offer: UpsaleOfferInfo?, balanceResponse: BalanceResponse?) : Boolean? {
        if (offer == null) return null
        return balanceResponse?.isSTV ?: false
    }
    
    private fun isOfferAmountMatching(offer: UpsaleOfferInfo?, breakdown: Breakdown, balanceResponse: BalanceResponse?) : Boolean {
        // Only a known non-STV offer can match the typed amount
        return if (isStvOffer(offer, balanceResponse) == false) {
            // For a non-STV offer, the typed amount matches when it equals the offer amount
            // converted to Int.
            breakdown.amount == offer?.amount?.toInt()
        } else {
            false
        }
    }
    
    // An STV offer is affordable only when the typed amount covers the outstanding due plus the
    // offer price; any other offer needs only the price. With an STV offer, a due of 30 and a
    // price of 50 need 80.
    private fun canAffordOffer(offer: UpsaleOfferInfo?, typedAmount: Int, currentDue: Float, balanceResponse: BalanceResponse?) : Boolean {
        val isSTV = isStvOffer(offer, balanceResponse) ?: false
        return if (isSTV) {
                (typedAmount >= currentDue + floatOrZero(offer?.amount))
            } else {
                (typedAmount >= floatOrZero(offer?.amount))
            }
    }

    fun getRechargeExtraInfoText(breakdownId: Int): Flow<List<RechargeExtraInfoUIModel?>?> {
        // mapNotNull drops any emission in which the map has no entry for this id.
        val breakdownFlow = breakdownMap.mapNotNull { it[breakdownId] }
        val balanceFlow = profileRepository.observeMainBalance()

        // Logging of the loading state only takes effect in debug builds
        val apiCallingFlow = apiLoadingState
            .applyInDebug { onEach { logMessage(it, "API_CALLING") } }
            .map { it.takeIf { it.first == breakdownId }?.second }
            .distinctUntilChanged()

        // combine waits until each source has emitted once. After that, it reruns whenever any of
        // them emits. Loading events for other ids map to null, and distinctUntilChanged drops
        // repeated values, so those events do not trigger a rerun.
        return combine(
            breakdownFlow,
            balanceFlow,
            apiCallingFlow,
            profileRepository.observeProfile()
        ) { breakdown, balanceResponse, isApiCalling, profile ->
            logMessage(breakdown.errorFrom,  "BREAKDOWN_ERROR")
            val offerInfo: UpsaleOfferInfo? = breakdown.offerInfo

            // The value is cleared before any early return, so a null, loading or success-only
            // result never keeps a repaid amount from an earlier evaluation.
            breakdown.recoverLoanAmount = null

            logMessage("BreakdownId :${breakdownId}. Msisdn : ${breakdown.msisdn}", "BREKDOWN_MIN")
            // An error without a message falls through to the normal calculation.
            if (breakdown.hasError == true) {
                if (!breakdown.message.isNullOrEmpty()) return@combine null
            }
            // Loading is checked before any loan logic, so the list holds only the IsLoading
            // marker.
            if (isApiCalling == true){
                return@combine listOf(
                    RechargeExtraInfoUIModel.IsLoading
                )
            }
            val isLoansCheckApplicable = isLoanLogicApplicable(breakdown, profile)

            if (!isLoansCheckApplicable) {
                // On this path the result is null when there is no offer, and offerId and
                // offerType on the breakdown are left as they were.
                return@combine offerInfo?.let {
                    listOf(
                        RechargeExtraInfoUIModel.SuccessOnly(
                            listOf(
                                context.getString(
                                    R.string.upsale_success_message,
                                    it.title,
                                    it.validity?.displayString.orEmpty(),
                                    it.displayAmount.orEmpty()
                                )
                            )
                        )
                    )
                }
            }

            val currentDue = floatOrZero(balanceResponse?.loan?.outstandingLoan?.value)
            val typedAmount = intOrZero(breakdown.amount)
            val canAffordUpsale = canAffordOffer(offerInfo, typedAmount, currentDue, balanceResponse)

            // An empty amount for a valid number with a due asks for repayment of the exact,
            // unrounded due.
            if (typedAmount == 0 && currentDue > 0f && breakdown.msisdn?.let { isValidBdPhone(it) } == true) {
                return@combine listOf(RechargeExtraInfoUIModel.RepayFullLoan(currentDue))
            }


            // When the typed amount equals a non-STV offer price, all of it goes to the offer and
            // the whole due stays unpaid; otherwise the typed amount first reduces the due.
            val coreRemaining =
                if (isOfferAmountMatching(offerInfo, breakdown, balanceResponse)) currentDue else (currentDue - typedAmount)
            // Example: due 30, typed 100, affordable non-STV offer 50, not matching: 30 - 100 + 50
            // = -20, clamped to 0.
            val remaining = maxOf(
                if (canAffordUpsale) {
                    // An affordable offer that does not match takes its price back out of the
                    // typed money. For example, a due of 30, a typed amount of 60 and a non-STV
                    // offer of 50 give 30 - 60 + 50 = 20 remaining.
                    if (isOfferAmountMatching(offerInfo, breakdown, balanceResponse)) coreRemaining else (coreRemaining + floatOrZero(
                        offerInfo?.amount
                    ))
                } else coreRemaining, 
                0.0f
            )

            // Continuing that example, repaidAmount is 30 - 20 = 10.
            val repaidAmount = currentDue - remaining

            // billValue is the typed amount less what went to the loan and, when the offer is
            // affordable, less the offer price, never below 0. The example gives 60 - 10 - 50 = 0.
            // With a due of 30, a typed amount of 20 and an unaffordable offer of 50, the
            // remaining is 10, the repaid amount is 20 and the bill is 0.
            val billValue =
                if(!canAffordUpsale)
                {
                    maxOf(
                        if (repaidAmount > 0.0f) (typedAmount.toFloat() - repaidAmount) else typedAmount.toFloat(),
                        0.0f
                    )
                }else{
                    maxOf(
                        (if (repaidAmount > 0.0f) (typedAmount.toFloat() - repaidAmount) else typedAmount.toFloat()) - floatOrZero(
                            offerInfo?.amount
                        ),
                        0.0f
                    )
                }

            // The calculation is logged only in debug builds.
            runInDebug {
                LoanCalculationLogger(currentDue, typedAmount, canAffordUpsale, remaining, repaidAmount, billValue, breakdownId).invoke()
            }

            val successList = mutableListOf<String>()

            // With no offer, isStvOffer returns null, so the non-STV condition applies.
            val isCanAffordSTVRepay =
                currentDue > 0.0f && repaidAmount > 0 && isStvOffer(offerInfo, balanceResponse) == true
            val isCanAffordNonSTVRepay =
                currentDue > 0.0f && repaidAmount > 0 && isStvOffer(offerInfo, balanceResponse) != true
            val successCondition = { value : Float -> successList.add(
                context.getString(
                    R.string.upsale_loan_repaid_message,
                    value.formatNumber()
                )
            )
            }


            // The wrapper is invoked exactly once per evaluation, because the STV and non-STV
            // conditions exclude each other. For an STV offer it runs before the offer message is
            // added; on the other paths it runs after that message.
            val successCondtionWrapper = TextLinesLambda(billValue, successList, this@RechargeLoanVMLogic)

            // For an STV offer, the repay message comes before the offer message; for non-STV, it
            // comes after.
            if (isCanAffordSTVRepay) {
                val message = context.getString(R.string.upsale_loan_repaid_message, repaidAmount.formatNumber())
                successList.add(message)
                successCondtionWrapper()
            }

            if (offerInfo != null && canAffordUpsale) {
                val message =  context.getString(
                    R.string.upsale_success_message,
                    offerInfo.title,
                    offerInfo.validity?.displayString.orEmpty(),
                    offerInfo.displayAmount.orEmpty()
                )
                successList.add(message)
            }
            if (isCanAffordNonSTVRepay) {
                val message = context.getString(R.string.upsale_loan_repaid_message, repaidAmount.formatNumber())
                successList.add(message)
                successCondtionWrapper()
            }

            if (!isCanAffordNonSTVRepay && !isCanAffordSTVRepay) {
                successCondtionWrapper()
            }
            // The snapshot is taken after every call to the wrapper, so anything it adds to
            // successList is included.
            val successListFinal = successList.toList()

            val resultList = mutableListOf<RechargeExtraInfoUIModel>()

            if (successListFinal.isNotEmpty()) {
                resultList.add(RechargeExtraInfoUIModel.SuccessOnly(successListFinal))
            }

            // Reports the unpaid loan exactly and rounded up. Eligibility is null when there is no
            // offer; otherwise it is the affordability check.
            if (remaining > 0.0f) {
                val remainingCeil = ceilToInt(remaining)
                val isElegible = offerInfo?.let {
                    canAffordOffer(
                        offerInfo,
                        typedAmount,
                        currentDue,
                        balanceResponse
                    )
                }
                resultList.add(
                    RechargeExtraInfoUIModel.RepayRemainPartialLoan(
                        remaining,
                        remainingCeil,
                        isElegible
                    )
                )
            }

            // The add-on shown comes from the offer's addAmount, not from local arithmetic. The
            // log sets it beside the locally computed shortfall: a non-STV offer of 50 with 20
            // typed gives 30.
            if (offerInfo != null && !canAffordOffer(
                    offerInfo,
                    typedAmount,
                    currentDue,
                    balanceResponse
                )
            ) {
                val addOnAmount = ceilToInt(floatOrZero(offerInfo.addAmount?.value))
                logMessage("Remaining: ${addOnAmount}\nActual: ${ceilToInt(maxOf(floatOrZero(offerInfo.amount) + (if (isStvOffer(offerInfo, balanceResponse) == true) currentDue else 0.0f) - typedAmount, 0.0f))}",
                    "CALC_ANOUNT")
                val addOnTotal = addOnAmount
                resultList.add(
                    RechargeExtraInfoUIModel.UpsaleAvailable(
                        offerInfo,
                        addOnTotal
                    )
                )
            }

            var resultListFinal = resultList.toList()
            logMessage("${breakdown.toString()}\n${resultListFinal}", "BREAKDOWN")
            // Only a positive repayment is recorded; zero is stored as null.
            breakdown.recoverLoanAmount = if(repaidAmount > 0.0f) repaidAmount else null
            
            // The offer is attached to the breakdown only when it is affordable; otherwise any
            // previous offer is cleared.
            if (canAffordUpsale) {
                breakdown.offerId = offerInfo?.offerId
                breakdown.offerType = offerInfo?.offerProvider
            } else {
                breakdown.offerId = null
                breakdown.offerType = null
            }
            return@combine resultListFinal

        }.applyInDebug {
            // Each emitted state is logged only in debug builds.
            onEach {
                logMessage("Recharge Loan State:" + it, "LOAN")
            }
        }
        .flowOn(Dispatchers.IO)
    }

    private suspend fun isLoanLogicApplicable(breakdown: Breakdown, profile: ProfileResponse?) : Boolean {
        val bdMsisdn = breakdown.msisdn?.normalizeBdPhone()
        val profileMsisdn = profile?.msisdn?.normalizeBdPhone()
        // Two absent numbers compare equal, so they also count as a self recharge.
        val isSelfRecharge = bdMsisdn == profileMsisdn
        
        // The secondary-account check runs first on every evaluation, even for another recipient;
        // a secondary account turns the loan logic off.
        if(profileRepository.isCurrentProfileSecondaryAccount() || !isSelfRecharge)
        {
            return false;
        }

        // This is a separate read of the main balance. The due checked here may come from a
        // different emission than the one the combine uses.
        val profileBalance = profileRepository.observeMainBalance().first();
        val currentDue = floatOrZero(profileBalance?.loan?.outstandingLoan?.value)

        return currentDue > 0f ;

    }

}

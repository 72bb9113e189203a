/*
 * Tracks a list of recharge entries plus one in-progress number and amount, checks that input
 * locally and then against a server offer lookup, and exposes the resulting UI state through
 * LiveData. Each input change goes to updateInputRechargeInput, which clamps the amount, cancels
 * any pending lookup, then runs phone parsing, a duplicate check against the list, a
 * minimum-amount check and finally a background checkRechargeOffer request. Its callback stores
 * the number and calls checkInputValidityAndUpdateUI, which recomputes the add and pay permissions
 * and the total. The total is the running sum of listed amounts plus the current input when it is
 * valid and not discarded. performAddRechargeNumber moves the current input into the list, and
 * onRechargeInvoiceGenerationError attaches per-number server messages parsed from a JSON array.
 */
package net.solroza.airtelsc.ui.recharge_payment.amount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.solroza.airtelsc.networking.ApiClient
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.formatAmount
import net.solroza.airtelsc.extension.isValidEmail
import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.extension.parsePhoneNumber
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.instant_payments.PaymentAccount
import net.solroza.airtelsc.model.recharge_offer.RechargeOfferPack
import net.solroza.airtelsc.model.recharge_offer.RechargeOfferResponse
import net.solroza.airtelsc.ui.recharge_payment.PaymentThrough
import net.solroza.airtelsc.ui.recharge_payment.RechargeInputInfo
import net.solroza.airtelsc.utils.RechargeScenarios
import org.json.JSONArray

class BulkRechargeAmountViewModel : ViewModel() {

    /**
     * Cached result of the last validity check; updateTotalRechargeAmount and getRechargeItemList
     * read it, so it only reflects new input after checkInputValidityAndUpdateUI or
     * performAddRechargeNumber has run.
     */
    private var isCurrentInputValid: Boolean = false
    /**
     * Running sum of listed amounts, adjusted on each add and remove instead of being recomputed
     * from the list.
     */
    private var totalRechargeAmountInDisplayList = 0.0

    /**
     * Every assignment posts new formatted text, e.g. 150.0 posts "৳ " followed by
     * formatAmount("150.0"). updateTotalRechargeAmount can assign twice in one call, which posts
     * twice.
     */
    var totalRechargeAmount = 0.0
        set(value) {
            field = value
            _totalRechargeAmountTextLiveData.postValue("৳ ${formatAmount(value.toString())}")
        }

    private var inputRechargeNumber: String = ""
    var billPayTargetNumber: String = ""
    var inputRechargeAmount = 0.0
    var inputDisplayName: String = ""
    var initialInputNumber = "018"
    var billPayDueAmount = 0.0
    /**
     * Re-validates on change because the pay permission requires an email address whenever
     * receipts are enabled.
     */
    var isEmailReceiptEnabled = false
        set(value) {
            field = value
            checkInputValidityAndUpdateUI()
        }
    private var emailAddress: String? = null

    /**
     * Re-validates on change because paying requires a selected payment method.
     */
    var paymentThrough: PaymentThrough? = null
        set(value) {
            field = value
            checkInputValidityAndUpdateUI()
        }
    val savedPaymentAccounts = arrayListOf<PaymentAccount>()
    var rechargeScenario: RechargeScenarios = RechargeScenarios.BASIC

    private val _billPayRemainingDueAmount = MutableLiveData(0.0)

    private val _rechargeInputInfoText = MutableLiveData<RechargeInputInfo>(RechargeInputInfo.IdleInfo)
    private val _totalRechargeAmountTextLiveData = MutableLiveData("৳ ${formatAmount("0")}")
    private val _isAllowedToAddNewNumber = MutableLiveData(false)
    private val _isAllowedToPay = MutableLiveData(false)
    /**
     * Holds null until the first item is added, which is why every reader falls back to an empty
     * list.
     */
    private val _rechargeDisplayListLiveData by lazy { MutableLiveData<List<RechargeDisplayItem>>() }
    /**
     * When true, the in-progress input is ignored: it is left out of the total and the payment
     * list, and the add button stays enabled so the input can be restored.
     */
    private val _discardCurrentInput = MutableLiveData(false)
    private val _isAllowedToDiscardCurrentInput = MutableLiveData(false)
    /**
     * Handle to the latest server lookup, so a newer input or a discard can cancel it.
     */
    private var numberCheckingJob: Job? = null

    val rechargeDisplayListLiveData get() = _rechargeDisplayListLiveData
    val billPayRemainingDueAmount get() = _billPayRemainingDueAmount
    val discardCurrentInput get() = _discardCurrentInput
    val rechargeInputInfoText get() = _rechargeInputInfoText
    val totalRechargeAmountTextLiveData get() = _totalRechargeAmountTextLiveData
    val isAllowedToAddNewNumber get() = _isAllowedToAddNewNumber
    val isAllowedToDiscardCurrentInput get() = _isAllowedToDiscardCurrentInput
    val isAllowedToPay get() = _isAllowedToPay

    /**
     * Publishes a new list instance rather than mutating the current one. The sum and total are
     * updated before the list is set, and setValue means this runs on the main thread.
     */
    private fun addRechargeNumberToList(item: RechargeDisplayItem) {
        val currentList =
            _rechargeDisplayListLiveData.value?.toMutableList() ?: mutableListOf()
        currentList.add(item)

        totalRechargeAmountInDisplayList += item.amount
        updateTotalRechargeAmount()
        _rechargeDisplayListLiveData.value = currentList
    }

    /**
     * Duplicates are matched on the raw stored string, not the normalized number. Amounts below
     * 1.0 stop here and reset the info to idle, so no request is sent. The amount test reads
     * inputRechargeAmount; the only caller passes that same value as amount.
     */
    private fun checkDuplicateNumber(
        number: String,
        amount: Double,
        callback: (success: Boolean, serverVerified: Boolean) -> Unit
    ) {
        val dupCheck = arrayListOf<String>()
        _rechargeDisplayListLiveData.value?.forEach { dupCheck.add(it.number) }

        if (dupCheck.contains(number)) {
            _rechargeInputInfoText.postValue(RechargeInputInfo.DuplicateNumberInfo)
            callback(false, false)
        } else {
            if (inputRechargeAmount < 1.0) {
                callback(false, false)
                _rechargeInputInfoText.postValue(RechargeInputInfo.IdleInfo)
                return
            }
            checkValidRobiAirtelNumber(number, amount, callback)
        }
    }

    /**
     * Example: a valid input with a payment method set and receipts enabled but no email gives add
     * = true and pay = false. While input is discarded, add is always true and pay depends only on
     * the payment method and email.
     */
    private fun checkInputValidityAndUpdateUI() {
        if (_discardCurrentInput.value == false) {
            val isNumberValid = inputRechargeNumber.isNotEmpty() &&
                    inputRechargeNumber.parsePhoneNumber() != null

            val amountValid = inputRechargeAmount > 0.0

            isCurrentInputValid = isNumberValid && amountValid
            _isAllowedToAddNewNumber.postValue(isCurrentInputValid)
        } else {
            _isAllowedToAddNewNumber.postValue(true)
        }

        _isAllowedToPay.postValue(
            (isCurrentInputValid || _discardCurrentInput.value == true) &&
                    paymentThrough != null &&
                    (!isEmailReceiptEnabled || emailAddress != null)
        )

        updateTotalRechargeAmount()
    }

    /**
     * Three outcomes: a parseable number continues to the duplicate check; an 11-character
     * unparseable number shows an invalid-number message; anything else is treated as still typing
     * and shows idle. Every failure calls back with (false, false).
     */
    private fun checkValidBangladeshiPhoneNumber(
        number: String,
        amount: Double,
        callback: (success: Boolean, serverVerified: Boolean) -> Unit
    ) {
        if (number.isNotEmpty() && number.parsePhoneNumber() != null) {
            checkDuplicateNumber(number, amount, callback)
        } else if (number.length == 11) {
            _rechargeInputInfoText.postValue(RechargeInputInfo.InvalidNumberInfo())
            callback(false, false)
        } else {
            _rechargeInputInfoText.postValue(RechargeInputInfo.IdleInfo)
            callback(false, false)
        }
    }

    /**
     * In BILL_PAY the callback is first invoked with (true, false), and the request below still
     * runs, so the callback can be invoked again with the server outcome.
     */
    private fun checkValidRobiAirtelNumber(
        number: String,
        amount: Double,
        callback: (success: Boolean, serverVerified: Boolean) -> Unit
    ) {
        if (rechargeScenario == RechargeScenarios.BILL_PAY) {
            callback(true, false)
        }

        // Each call creates a new scope on the IO dispatcher. Callbacks therefore run off the main
        // thread, which is why state here is published with postValue.
        numberCheckingJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiService = ApiClient.getApiService()

                // Sends the normalized number when normalization succeeds, otherwise the raw
                // input.
                val response =
                    apiService.checkRechargeOffer(number.normalizeNumber() ?: number, amount)

                if (response.isSuccessful) {
                    val rechargeOfferResponse = response.body() as RechargeOfferResponse
                    // Only Robi and Airtel numbers are accepted; a matching offer pack is reported when present
                    when (rechargeOfferResponse.operator?.lowercase()) {
                        "robi", "airtel" -> {
                            val pack = rechargeOfferResponse.pack
                            if (pack == null) {
                                _rechargeInputInfoText.postValue(RechargeInputInfo.IdleInfo)
                                callback(true, false)
                            } else {
                                _rechargeInputInfoText.postValue(RechargeInputInfo.OfferFoundInfo(pack))
                                callback(true, true)
                            }
                        }

                        else -> {
                            _rechargeInputInfoText.postValue(RechargeInputInfo.InvalidNumberInfo())
                            callback(false, false)
                        }
                    }
                } else {
                    // The error body is parsed as FailedResponseModel. Its reason is shown when
                    // present, otherwise the message gets a null reason.
                    val errorResponse =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    _rechargeInputInfoText.postValue(RechargeInputInfo.InvalidNumberInfo(errorResponse?.reason))
                    callback(false, false)
                }
            } catch (e: Exception) {
                // Cancelling the job from a newer input throws inside the request and leaves
                // isActive false, so a stale lookup neither overwrites the message nor calls back.
                if (isActive) {
                    _rechargeInputInfoText.postValue(RechargeInputInfo.InvalidNumberInfo())
                    callback(false, false)
                }
            }
        }
    }

    /**
     * Amount text that cannot be parsed becomes 0.0 and negatives are clamped, e.g. "abc" → 0.0,
     * "-5" → 0.0, "120.5" → 120.5. The amount is stored before any number check, so later
     * validation sees it even if the number fails.
     */
    private fun checkValidRechargeMobileNumberAndAmount(
        number: String,
        amount: String,
        callback: (success: Boolean, serverVerified: Boolean) -> Unit
    ) {
        inputRechargeAmount = (amount.toDoubleOrNull() ?: 0.0).let {
            if (it < 0.0) 0.0 else it
        }

        // Cancels the previous lookup so only the latest input's response can update state.
        numberCheckingJob?.cancel()

        checkValidBangladeshiPhoneNumber(number, inputRechargeAmount, callback)
    }

    private fun enableCurrentInput() {
        _discardCurrentInput.value = false
        onInputNumberCntChanges()
    }

    /**
     * With an empty list, discarding is disallowed and forced off, because the current input is
     * the only thing left to pay.
     */
    private fun onInputNumberCntChanges() {
        if ((_rechargeDisplayListLiveData.value?.size ?: 0) == 0) {
            _isAllowedToDiscardCurrentInput.value = false
            _discardCurrentInput.value = false
        } else {
            _isAllowedToDiscardCurrentInput.value = true
        }
        checkInputValidityAndUpdateUI()
    }

    /**
     * Example: listed sum 200 and a valid input of 50 give 250; a discarded or invalid input gives
     * 200.
     */
    private fun updateTotalRechargeAmount() {
        totalRechargeAmount = totalRechargeAmountInDisplayList

        if (isCurrentInputValid && _discardCurrentInput.value == false) {
            totalRechargeAmount += inputRechargeAmount
        }
    }

    fun discardCurrentInput() {
        numberCheckingJob?.cancel()
        _discardCurrentInput.value = true
        onInputNumberCntChanges()
    }

    /**
     * Compares normalized forms and returns "" if the argument cannot be normalized. The current
     * input is checked first, then the list, and the first match wins.
     */
    fun getDisplayName(number: String): String {
        val normalizeNumber = number.normalizeNumber() ?: return ""

        if (inputRechargeNumber.normalizeNumber() == normalizeNumber) {
            return inputDisplayName
        }

        _rechargeDisplayListLiveData.value?.toMutableList()?.forEach {
            if (it.number.normalizeNumber() == normalizeNumber) {
                return it.displayName
            }
        }

        return ""
    }

    /**
     * Builds the payment snapshot from the listed items plus the valid, non-discarded current
     * input. That input gets a due amount of 0.0 and the offer pack only if the current info is
     * OfferFoundInfo.
     */
    fun getRechargeItemList(): List<RechargeDisplayItem> {
        val calculatedList = arrayListOf<RechargeDisplayItem>()

        _rechargeDisplayListLiveData.value?.let {
            calculatedList.addAll(it)
        }

        if (isCurrentInputValid && _discardCurrentInput.value == false) {
            var pack: RechargeOfferPack? = null
            val inputInfo = _rechargeInputInfoText.value
            if (inputInfo is RechargeInputInfo.OfferFoundInfo) {
                pack = inputInfo.pack
            }

            calculatedList.add(
                RechargeDisplayItem(
                    inputDisplayName,
                    inputRechargeNumber,
                    inputRechargeAmount,
                    0.0
                ).apply {
                    this.pack = pack
                })
        }

        return calculatedList
    }

    /**
     * Expects a JSON array of objects that deserialize as NumberCheckResult, keyed by their
     * number; a later entry with the same number replaces an earlier one. Lookups use normalized
     * numbers, so keys only match when the server sends numbers in that form.
     */
    fun onRechargeInvoiceGenerationError(errorJsonString: String?) {
        errorJsonString ?: return

        try {
            val jsonArray = JSONArray(errorJsonString)
            val map = hashMapOf<String?, NumberCheckResult>()

            val gson = Gson()

            for (i in 0 until jsonArray.length()) {
                val numberCheckResult = gson.fromJson(
                    jsonArray.getJSONObject(i).toString(),
                    NumberCheckResult::class.java
                )

                val key = numberCheckResult.number
                map[key] = numberCheckResult
            }

            // The current input gets ServerErrorInfo only when its entry is marked invalid and
            // carries a message.
            inputRechargeNumber.normalizeNumber()?.let { normalizedNumber ->
                if (map.containsKey(normalizedNumber)) {
                    val numberCheckResult = map[normalizedNumber]
                    val msg = numberCheckResult?.message

                    if (numberCheckResult?.isValid == false && msg != null) {
                        _rechargeInputInfoText.postValue(
                            RechargeInputInfo.ServerErrorInfo(
                                msg
                            )
                        )
                    }
                }
            }

            val calculatedList =
                _rechargeDisplayListLiveData.value?.toMutableList() ?: mutableListOf()

            for (index in 0 until calculatedList.size) {
                val numberSortedModel = calculatedList[index]

                val key = numberSortedModel.number.normalizeNumber()
                if (map.containsKey(key)) {
                    val numberCheckResult = map[key]
                    if (numberCheckResult != null) {
                        // The item is rebuilt with the server message, or "" if none. The pack is
                        // copied separately because the constructor does not take it.
                        val updatedItem = RechargeDisplayItem(
                            numberSortedModel.displayName,
                            numberSortedModel.number,
                            numberSortedModel.amount,
                            numberSortedModel.dueAmount,
                            numberCheckResult.message ?: ""
                        ).apply {
                            this.pack = numberSortedModel.pack
                        }

                        calculatedList[index] = updatedItem
                    }
                }
            }

            // Only messages change, not amounts, so the running sum and total are left as they
            // are.
            _rechargeDisplayListLiveData.postValue(calculatedList)
        } catch (throwable: Throwable) {
        }
    }

    /**
     * After a discard, the first add restores the in-progress input instead of adding anything.
     */
    fun performAddRechargeNumber() {
        if (_discardCurrentInput.value == true) {
            enableCurrentInput()
            return
        }

        if (!isCurrentInputValid) {
            return
        }

        // Only the bill-pay target carries a remaining due, e.g. due 500 with input 300 → 200, and
        // input 600 → 0.0.
        val dueAmount =
            if (inputRechargeNumber == billPayTargetNumber && rechargeScenario == RechargeScenarios.BILL_PAY) {
                0.0.coerceAtLeast(billPayDueAmount - inputRechargeAmount)
            } else 0.0

        val item = RechargeDisplayItem(
            inputDisplayName,
            inputRechargeNumber,
            inputRechargeAmount,
            dueAmount
        )

        // The pack comes from the current info message, which reflects the most recent server
        // lookup.
        val inputInfo = _rechargeInputInfoText.value
        if (inputInfo is RechargeInputInfo.OfferFoundInfo) {
            val pack = inputInfo.pack
            item.pack = pack
        }

        addRechargeNumberToList(item)

        // The input is cleared and marked invalid, so the following total covers only the list.
        inputRechargeNumber = ""
        inputDisplayName = ""
        inputRechargeAmount = 0.0
        isCurrentInputValid = false
        updateTotalRechargeAmount()
        onInputNumberCntChanges()
    }

    /**
     * Removal uses RechargeDisplayItem equality, and the item's amount is subtracted from the
     * running sum before the new list is published.
     */
    fun removeRechargeNumber(rechargeDisplayModel: RechargeDisplayItem) {
        val currentList =
            _rechargeDisplayListLiveData.value?.toMutableList() ?: mutableListOf()

        currentList.remove(rechargeDisplayModel)
        totalRechargeAmountInDisplayList -= rechargeDisplayModel.amount
        updateTotalRechargeAmount()
        _rechargeDisplayListLiveData.value = currentList
        onInputNumberCntChanges()
    }

    /**
     * An empty email is accepted (true) but clears the stored address, so with receipts enabled
     * paying stays blocked. An invalid email returns false. Either way validation reruns before
     * the result is returned.
     */
    fun updateAndCheckEmailAddress(email: String) = (if (email.isEmpty()) {
        emailAddress = null
        true
    } else if (!email.isValidEmail()) {
        emailAddress = null
        false
    } else {
        emailAddress = email
        true
    }).also { checkInputValidityAndUpdateUI() }

    /**
     * Only idle or remaining-due messages are replaced, so offer, duplicate, server and
     * invalid-number messages stay visible. Each flag marks one missing piece: number, amount, or
     * email when receipts are enabled.
     */
    fun updateErrorMessage(number: String, amount: String) {
        if (_rechargeInputInfoText.value !is RechargeInputInfo.IdleInfo &&
            _rechargeInputInfoText.value !is RechargeInputInfo.RemainingDueInfo
        ) {
            return
        }

        val amountNum = (amount.toDoubleOrNull() ?: 0.0).let { if (it < 0.0) 0.0 else it }
        val numberEmpty = !(number.isNotEmpty() && number.parsePhoneNumber() != null)
        val amountEmpty = amountNum <= 0.0
        val emailEmpty = (isEmailReceiptEnabled && emailAddress == null)

        if (numberEmpty || amountEmpty || emailEmpty) {
            _rechargeInputInfoText.value =
                RechargeInputInfo.ValidationErrorInfo(
                    numberEmpty, amountEmpty, emailEmpty
                )
        }
    }

    /**
     * On failure the stored number is cleared, which makes the next validity check fail.
     */
    fun updateInputRechargeInput(rechargeNumber: String, amount: String) {
        checkValidRechargeMobileNumberAndAmount(rechargeNumber, amount) { success, serverVerified ->
            inputRechargeNumber = if (success) rechargeNumber else ""

            // Without an offer, show the bill's remaining due for the target number
            if (success && !serverVerified && inputRechargeNumber == billPayTargetNumber &&
                rechargeScenario == RechargeScenarios.BILL_PAY
            ) {
                // Example: due 500 and input 120 → RemainingDueInfo(380.0); input 700 → 0.0.
                val remainingDue = billPayDueAmount - inputRechargeAmount
                _rechargeInputInfoText.postValue(
                    RechargeInputInfo.RemainingDueInfo(0.0.coerceAtLeast(remainingDue))
                )
            }
            checkInputValidityAndUpdateUI()
        }
    }
}

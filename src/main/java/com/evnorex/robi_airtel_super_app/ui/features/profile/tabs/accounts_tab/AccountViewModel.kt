/*
 * Backs the profile accounts tab. It loads the linked and guardian (parent) accounts, tracks which
 * ones are checked, and works out per-account balances. getLinkedAccounts fills the list and
 * primary-account flags, and getAccountBalances fetches per-number balances into balancesByMsisdn.
 * userAccounts then merges that list with the profile and balance flows from ProfileRepository.
 * The init block reloads the list whenever the observed profile no longer matches it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.LinkedAccount
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.LinkedAccountBalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.account.list.ParentAccount
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.AccountRepository
import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.mapper.toAccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class AccountViewModel @Inject constructor(
    val accountRepository: AccountRepository,
    private val contactRepository: ContactRepositoryImpl,
    private val profileRepository: ProfileRepository,
    val preferenceStorage: PreferenceStorage,
    @param:ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Holds balances keyed by phone number as each fetch completes. Entries are added or replaced
     * and never cleared, so a number that is later unlinked keeps its entry.
     */
    private val balancesByMsisdn = MutableStateFlow<Map<String, LinkedAccountBalanceResponse>>(emptyMap())
    private val _linkedAccountsState = MutableStateFlow<List<AccountInfoUiModel>?>(null)

    /**
     * Re-emits whenever any of the four inputs changes. It stays null until the linked list has
     * loaded, and it is null again while a selection setter briefly clears that list.
     */
    val userAccounts: StateFlow<List<AccountInfoUiModel>?> = combine(
        _linkedAccountsState,
        balancesByMsisdn,
        profileRepository.observeProfile(),
        profileRepository.observeBalance(),
    ) { accountList, balanceMap, profile, balance ->

        accountList ?: return@combine null

        // find takes the first account flagged primary, so only that one decides whether balances
        // are shown.
        val primaryAccount = accountList.find { it.isPrimary }
        val isPrimaryActive = primaryAccount?.isActive == true

        // Without an active primary account no balances are shown.
        if (!isPrimaryActive) {
            return@combine accountList.map {
                it.copy(
                    balance = AccountInfoUiModel.BalanceState.NoBalance,
                )
            }
        }

        accountList.map { account ->
            val availableBalance = balanceMap[account.msisdn]
            val isPrimary = account.isPrimary

            // The primary account's balance comes from the profile's own balance flow, chosen by
            // pay type: prepaid uses main.balance and postpaid uses availableBalance. For example,
            // a postpaid primary shows balance.availableBalance, and an unknown pay type gives a
            // null balance inside WithBalance.
            val newBalanceFloat = when {
                isPrimary && account.isActive -> when (profile?.paytype) {
                    PayType.prepaid -> balance?.main?.balance
                    PayType.postpaid -> balance?.availableBalance
                    null -> null
                }
                // Other accounts use their entry in balancesByMsisdn. This stays null until that
                // account's fetch has stored a value.
                !isPrimary -> availableBalance?.balance?.toFloat()
                else -> null
            }

            account.copy(
                balance = AccountInfoUiModel.BalanceState.WithBalance(
                    balance = newBalanceFloat
                ),
                isLowBalance = when {
                    isPrimary -> null // Primary account does not show low balance
                    availableBalance != null -> availableBalance.isLowBalance
                    else -> null
                },
            )
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        null,
    )

    /**
     * Counts accounts whose isLowBalance is true, and is 0 while the list is null. Primary
     * accounts always carry null here, so they are never counted.
     */
    val activeAccountCount: StateFlow<Int> =
        userAccounts
            .map { list -> list?.count { it.isLowBalance == true } ?: 0 }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                0,
            )

    private val _parentAccountsState = MutableStateFlow<List<AccountInfoUiModel>?>(null)
    /**
     * These getters hand out the mutable flows themselves, so code in the same module can write
     * the lists directly.
     */
    internal val parentAccountsState get() = _parentAccountsState
    internal val linkedAccountsState get() = _linkedAccountsState
    val parentAccounts: StateFlow<List<AccountInfoUiModel>?> = _parentAccountsState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Holds the running load. getLinkedAccounts checks it so that a second load does not start
     * while one is running.
     */
    private var accountJob: Job? = null

    private val _maxLinkedAccount = MutableStateFlow<Int?>(null)
    val maxLinkedAccount = _maxLinkedAccount.asStateFlow()

    private val _primaryAccountActive = MutableStateFlow(false)
    val primaryAccountActive: StateFlow<Boolean> = _primaryAccountActive.asStateFlow()

    private val _primaryAccountDefault = MutableStateFlow<Boolean?>(null)
    val primaryAccountDefault: StateFlow<Boolean?> = _primaryAccountDefault.asStateFlow()

    /**
     * Emits false until it has a subscriber and both inputs have produced a value.
     */
    val isProfileEditEnabled: StateFlow<Boolean> = combine(
        primaryAccountActive,
        preferenceStorage.appGuideShownFlow,
    ) { isPrimaryAccountActive, appGuideShown ->
        accountProfileEditEnabled(isPrimaryAccountActive, appGuideShown)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false,
    )

    init {
        viewModelScope.launch {
            profileRepository.observeProfile()
                .filterNotNull()
                .collectLatest { profile ->
                    handleApiCall {
                        val currentAccounts = _linkedAccountsState.value
                        val existingPrimaryAcc = currentAccounts?.firstOrNull { it.msisdn == profile.msisdn }
                        when {
                            // The first load is skipped if one is already marked as loading. Later
                            // mismatches always force a reload.
                            currentAccounts == null -> {
                                if (!isLoading.value) refreshLinkedAccounts()
                            }
                            existingPrimaryAcc == null -> {
                                refreshLinkedAccounts()
                            }
                            // A changed name or picture on the profile's own number means the
                            // cached list is stale.
                            existingPrimaryAcc.name != profile.name || existingPrimaryAcc.profilePicUrl != profile.profilePicture -> {
                                refreshLinkedAccounts()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Server values win, and the device contact fills in only a missing name or photo. The lookup
     * runs only for accounts with a number.
     */
    private suspend fun updateLinkedAccountWithContact(linkedAccount: LinkedAccount): AccountInfoUiModel {
        val contact = linkedAccount.msisdn?.let { mobile -> contactRepository.getContact(mobile) }
        val uiModel = linkedAccount.toAccountInfoUiModel()

        return uiModel.copy(
            profilePicUrl = linkedAccount.profilePicture ?: contact?.photoUri,
            name = linkedAccount.name ?: contact?.name,
        )
    }

    private suspend fun updateLinkedAccountWithContact(parentAccount: ParentAccount): AccountInfoUiModel {
        val contact = parentAccount.msisdn?.let { mobile -> contactRepository.getContact(mobile) }

        // Parent accounts are never primary or active. A missing id becomes 0 and a missing number
        // becomes an empty string.
        val uiModel = AccountInfoUiModel(
            userId = parentAccount.userId ?: 0,
            name = parentAccount.name,
            msisdn = parentAccount.msisdn ?: "",
            profilePicUrl = parentAccount.profilePicture,
            isPrimary = false,
            isActive = false,
        )

        return uiModel.copy(
            profilePicUrl = parentAccount.profilePicture ?: contact?.photoUri,
            name = parentAccount.name ?: contact?.name,
        )
    }

    /**
     * Always forces the load, off the main thread.
     */
    suspend fun refreshLinkedAccounts() {
        withContext(Dispatchers.IO) { getLinkedAccounts(true) }
    }

    internal suspend fun getLinkedAccounts(force: Boolean) {
        // Without force, an already loaded list is reused.
        if (_linkedAccountsState.value != null && !force) return

        // A call made while a load is running returns at once, without waiting for that load to
        // finish.
        if (accountJob?.isCompleted == false) return

        // Reads the current profile once. It is used to recognise the user's own number in the
        // list.
        val userProfile = profileRepository.observeProfile().first()
        _isLoading.value = true

        val hasContactPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS,
            ) == PackageManager.PERMISSION_GRANTED

        // coroutineScope together with join makes the caller suspend until the launched load has
        // finished.
        coroutineScope {
            accountJob = launch {
                // On error, loading is cleared and the exception is rethrown, so it reaches the
                // caller of this method.
                handleApiCall(
                    onError = {
                        _isLoading.emit(false)
                        throw it
                    },
                ) {
                    // A null response leaves every state unchanged.
                    val linkedAccountList = accountRepository.getLinkedAccountList() ?: return@handleApiCall
                    // The balance fetches run in viewModelScope and are not awaited. Their results
                    // can arrive before or after the list below is set.
                    getAccountBalances(linkedAccountList.linkedAccounts)

                    _linkedAccountsState.value = linkedAccountList.linkedAccounts?.map {
                        if (userProfile != null && it.msisdn == userProfile.msisdn) {
                            // The primary-active flags change only for the entry matching the
                            // profile number. If no entry matches, they keep their previous
                            // values.
                            val isPrimaryActive = it.isActive == true && it.isDefault == true
                            _primaryAccountActive.value = isPrimaryActive
                            _primaryAccountDefault.value = isPrimaryActive
                        }
                        if (hasContactPermission) {
                            updateLinkedAccountWithContact(it)
                        } else {
                            it.toAccountInfoUiModel()
                        }
                    }?.toMutableList()
                    _maxLinkedAccount.value = linkedAccountList.maxLinkedAccount

                    _parentAccountsState.value = linkedAccountList.parentAccounts?.map {
                        updateLinkedAccountWithContact(it)
                    }?.toMutableList()
                }
            }

            // Runs when the job ends for any reason, including failure and cancellation, so the
            // loading flag cannot stay on.
            accountJob?.invokeOnCompletion {
                _isLoading.value = false
            }
            accountJob?.join()
        }
    }

    /**
     * Balances are fetched only when the account marked default is active. Each number gets its
     * own child coroutine, so the fetches run in parallel.
     */
    private fun getAccountBalances(linkedAccounts: List<LinkedAccount>?) {
        viewModelScope.launch {
            if (linkedAccounts.isNullOrEmpty()) return@launch

            val primaryAccount = linkedAccounts.firstOrNull { it.isDefault == true }

            if (primaryAccount?.isActive != true) return@launch

            linkedAccounts
                .mapNotNull { it.msisdn }
                .forEach { msisdn ->
                    launch {
                        fetchAccountBalance(msisdn)
                    }
                }
        }
    }

    private suspend fun fetchAccountBalance(msisdn: String) {
        try {
            // A null result leaves any earlier balance for that number in place.
            accountRepository.getLinkedAccountBalance(msisdn)?.let { balance ->
                balancesByMsisdn.update { it + (msisdn to balance) }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that cancelling the scope still stops the fetch. Any
            // other failure is only logged.
            if (e is CancellationException) throw e
            Logger.t("SAFELY_HANDLED").d(e)
        }
    }

    /**
     * Returns a new list of the checked entries, or null if nothing has loaded yet.
     */
    fun getActiveParentAccounts(): ArrayList<AccountInfoUiModel>? =
        _parentAccountsState.value
            ?.filterTo(ArrayList()) { it.isChecked }

    fun getActiveLinkedAccounts(): ArrayList<AccountInfoUiModel>? =
        _linkedAccountsState.value
            ?.filterTo(ArrayList()) { it.isChecked }

    fun setParentAccountsSelected(selected: Boolean) {
        _parentAccountsState.value
            ?.map { it.copy(isChecked = selected) }
            ?.let {
                // A StateFlow skips a value equal to its current one. Passing through null makes
                // the update happen even when every entry already had this isChecked value. A slow
                // collector may still see only the final list.
                _parentAccountsState.value = null
                _parentAccountsState.value = it.toMutableList()
            }
    }

    fun setLinkedAccountsSelected(selected: Boolean) {
        _linkedAccountsState.value
            ?.map { it.copy(isChecked = selected) }
            ?.let {
                _linkedAccountsState.value = null
                _linkedAccountsState.value = it.toMutableList()
            }
    }

    /**
     * Run when the accounts tab opens: clears both selections and (re)loads the linked accounts
     * through [loadingConsumer], forced when the add-account flow left its flag on [controller].
     */
    suspend fun observeAccountActions(loadingConsumer: AutoUserActionConsumer<Any?>, controller: NavHostController) =
        accountsTabLinkedFetch(this, loadingConsumer, controller)

    /** Deletes the checked guardian (parent) accounts, then reloads the list. */
    suspend fun deleteCheckedParentAccounts(): ApiResponse<Any>? {
        // Ids come from userId, so a parent account whose server id was missing is sent as "0".
        // With no list loaded, an empty id list is sent.
        val ids = getActiveParentAccounts()?.map { it.userId.toString() } ?: emptyList()
        val result = accountRepository.deleteGuardianAccounts(ids)
        // The list is reloaded whatever the delete returned, and the delete's result is returned
        // only after that reload.
        refreshLinkedAccounts()
        return result
    }

    /** The profile can be edited on the primary account while it is active, once the app guide was shown. */
    private fun accountProfileEditEnabled(isPrimaryAccountActive: Boolean, appGuideShown: Boolean): Boolean =
        isPrimaryAccountActive && appGuideShown
}

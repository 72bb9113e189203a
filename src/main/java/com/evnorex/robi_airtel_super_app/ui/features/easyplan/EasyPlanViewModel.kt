/*
 * Holds the state of the EasyPlan builder: slider values live in sliderState, and flows combine
 * them with the gift flag, the subscription list and the chosen combinations into a price,
 * per-subscription selection flags and an API request body. Loading starts in init, which calls
 * startEasyPlanSequence(true) for each account state and then resetCombination. That sync fills
 * sectionData, hashMap and the slider model. getEasyPlanPackages returns null until hashMap is
 * stored, so package fetches from sliders, scores or resets do nothing before the first sync. Any
 * change to gift mode clears the chosen combinations through isGiftFlow.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanConfig
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.model.EasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.domain.model.toEasyPlanCommonModel
import com.evnorex.robi_airtel_super_app.domain.usecase.AccountSwitchUseCase
import com.evnorex.robi_airtel_super_app.domain.usecase.CachedDataFetcher
import com.evnorex.robi_airtel_super_app.domain.usecase.EasyPlanUseCase
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.SubscriptionSelectionModel
import com.evnorex.robi_airtel_super_app.gen_utils.Debouncer
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class EasyPlanViewModel @Inject constructor(
    val easyPlanUseCase: EasyPlanUseCase,
    val packageRepository: PackageRepository,
    val easyPlanRepository: EasyPlanRepository,
    val profileRepository: ProfileRepository,
    preferenceStorage: PreferenceStorage,
    accountSwitchUseCase: AccountSwitchUseCase
) : ViewModel() {
    /**
     * Cache whose loader is getEasyPlanPackages; clearScreenCache drops its stored data.
     */
    val cachedDataFetcher = CachedDataFetcher.create {
        getEasyPlanPackages()
    }

    /**
     * Latest preferences, null until the data store first emits; WhileSubscribed(5000) keeps the
     * upstream running for 5 seconds after the last collector leaves.
     */
    val preferenceFlow = preferenceStorage.dataStore.data
        .flowOn(Dispatchers.IO)
        .map { it }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val sliderState = EasyPlanAllSliderState(preferenceStorage, viewModelScope)

    /**
     * Each slider change produces a fresh getSliderState() snapshot, computed on the IO
     * dispatcher.
     */
    val sliderStateFlow = sliderState.slider.map {
        sliderState.getSliderState()
    }.flowOn(Dispatchers.IO)

    /**
     * Set last in startEasyPlanSequence; while it is null, removeDisabledKeys changes nothing and
     * startEasyPlanSequence(false) syncs again.
     */
    var sectionData: EasyPlanSectionData? = null

    // Which surface the sliders are on: the home dashboard or the plan builder.
    var isDashboard: Boolean = true

    // Whether the synced configuration offers EasyScore; null until the first sync.
    val isEasyScoreEnabled = MutableStateFlow<Boolean?>(null)
    /**
     * Key-to-value map from the last sync, null until startEasyPlanSequence stores it;
     * getEasyPlanPackages returns null while it is null.
     */
    var hashMap: HashMap<String, Int>? = null

    val subscriptionsState = MutableStateFlow<List<SubscriptionsResponse.SubscriptionItem>>(emptyList())
    val combinationState = MutableStateFlow<List<SubscriptionSelectionModel>>(emptyList())

    private val giftEnabledState = MutableStateFlow(false)

    /**
     * Volatile because getEasyPlanPackages reads and clears it on the IO dispatcher, while other
     * calls write it from other threads.
     */
    @Volatile
    var resetFlag: Boolean? = null
    suspend fun fetchSubscriptions() {
        if (subscriptionsState.value.isNotEmpty()) return // return if already fetched.

        // A null response or null items becomes an empty list, and null entries are dropped; since
        // the guard above tests emptiness, an empty result is fetched again on the next call.
        subscriptionsState.value = packageRepository.getSubscriptions()?.items?.filterNotNull() ?: emptyList()
    }

    /**
     * Recomputes the price on every slider or gift change; null prices are dropped, so collectors
     * keep the last valid price.
     */
    val calculatedPriceFlow = combine(sliderState.slider, giftEnabledState) { slider, isGift ->
        easyPlanUseCase.getEasyPlanPrice(EasyPlanCommonModel.fromHashMap(slider.sliderMap), isGift)
    }.filterNotNull()

    /**
     * True while an account is present; it starts as false, which init collects at once, so the
     * first load happens at creation.
     */
    val accountSwitchFlow = accountSwitchUseCase.accountFlow.map { it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)


    val sliderDataFlow = sliderState.slider.map {
        EasyPlanCommonModel.fromHashMap(it.sliderMap)
    }.filterNotNull()

    /**
     * Pairs each subscription with whether its name is a key of the current slider map, e.g.
     * subscriptions A and B with keys {A, data} give [(A, true), (B, false)].
     */
    val subscriptionListFlow = combine(
        subscriptionsState, sliderDataFlow.map { it.hashMap.keys }
    ) { subs, selected ->
        subs.map { subscription ->
            subscription to selected.any {
                it == subscription.name
            }
        }
    }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * combinationState is included only so that a change of combination re-emits the current
     * price; 0.0 is shown until the first price arrives.
     */
    val totalPriceFlow = combine(calculatedPriceFlow, combinationState) { price, _ ->
        price
    }.filterNotNull().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0.0f)


    /**
     * Started eagerly so the clearing runs even with no collector: the initial false and each
     * later change of gift mode empty the chosen combinations.
     */
    val isGiftFlow = giftEnabledState.onEach {
        combinationState.value = emptyList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Builds the request body from the latest slider model, combinations, total price and gift
     * flag; it stays null until all four sources have emitted.
     */
    val easyPlanStateFlow = combine(
        sliderDataFlow, combinationState, totalPriceFlow, giftEnabledState
    ) { parameters, combination, totalPrice, isGift ->
        easyPlanUseCase.getEasyPlanApiBody(combination, parameters, totalPrice, isGift)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    init {
        viewModelScope.launch {
            // reload the plan configuration whenever the account state changes
            accountSwitchFlow.collect {
                // a failed load (no network) is left to the screens that show the plan
                handleApiCall { startEasyPlanSequence(true) }
                // Called after handleApiCall returns, so the package fetch inside uses the hashMap
                // stored by the reload.
                resetCombination()
            }
        }
    }

    fun applyCommonModel(model: EasyPlanCommonModel) {
        sliderState.applyModel(model)
    }

    fun clearScreenCache() {
        viewModelScope.launch(Dispatchers.Default) {
            cachedDataFetcher.cachedData = null
        }
    }

    fun configureForGift() {
        viewModelScope.launch {
            // Gift mode is set first, which clears chosen combinations through isGiftFlow;
            // subscriptions are then loaded if none are held yet.
            setGiftMode(true)
            fetchSubscriptions()
        }
    }

    private val debouncer = Debouncer(viewModelScope)

    /**
     * Precondition: value is a position in sliderData.rangeMap. It is truncated, so 2.7 selects
     * rangeMap[2], and a position outside the list throws. Moving a validity slider drops chosen
     * combinations. The stored value changes at once, while the package fetch goes through the
     * debouncer with 200 and runs only when triggerFetchApi is true. Returns the chosen range.
     */
    fun setSliderValue(sliderData: EasyPlanSliderItem, value: Float, triggerFetchApi: Boolean): SliderRange<Int> {
        if (sliderData.config.isValidity == true && combinationState.value.isNotEmpty()) {
            combinationState.value = emptyList()
        }

        val int = value.toInt()
        val range = sliderData.rangeMap[int]

        val sliderValue = range.sliderData

        sliderState.setSliderValue(sliderData.config, sliderValue)

        debouncer.debounce({
            if (triggerFetchApi) {
                getEasyPlanPackages()
            }
        }, 200)

        return range
    }

    /**
     * The slider's position: the index of its stored value among its points (0 when the value is
     * not one of them).
     */
    fun getEasyPlanState(item: EasyPlanSliderItem): Flow<Float> =
        sliderState.getSlider(item.config).map { value ->
            item.rangeMap.indexOfFirst { it.sliderData == value }.coerceAtLeast(0).toFloat()
        }

    fun setEasyPlanWithScore(score: Double?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null score does nothing; any other score triggers a package fetch.
            score ?: return@launch

            getEasyPlanPackages()
        }
    }


    fun setGiftMode(isGiftMode: Boolean) {
        giftEnabledState.value = isGiftMode
    }


    // Sets to zero every key whose configuration does not pass [method].
    fun removeDisabledKeys(map: HashMap<String, Int>, method: (EasyPlanConfig.Configuration) -> Boolean) {
        // Keys of synced sliders that method accepts; null before any sync, in which case map is
        // left unchanged. For example, {a=5, b=3} with only a accepted becomes {a=5, b=0}.
        val allowedKeys = sectionData?.items?.mapNotNull { item ->
            if (method(item.config)) item.config.key else null
        }?.toHashSet()

        map.keys.forEach {
            if (allowedKeys != null && it !in allowedKeys) {
                map[it] = 0
            }
        }
    }


    suspend fun getEasyPlanPackages() = withContext(Dispatchers.IO) {
        // Returns null without calling the repository until startEasyPlanSequence has stored
        // hashMap.
        val values = hashMap ?: return@withContext null

        val isReset = resetFlag == true
        // The flag is cleared on every call that passes the hashMap check.
        resetFlag = false

        easyPlanRepository.getEasyPlanPackages()
    }


    fun toggleSubscription(subscription: SubscriptionsResponse.SubscriptionItem) {
        viewModelScope.launch(Dispatchers.Default) {
            toggleSubscriptionSelection(subscription)
        }
    }


    fun resetEasyPlan() {
        // Applies a null model to the sliders; turning gift mode off also clears combinations
        // through isGiftFlow.
        sliderState.applyModel(null)

        resetFlag = false
        setGiftMode(false)
        clearScreenCache()
    }

    fun resetCombination() {
        viewModelScope.launch(Dispatchers.IO) {
            combinationState.value = emptyList()
            // Refetches packages for the current sliders with no combinations chosen.
            getEasyPlanPackages()
        }
    }


    /**
     * Returns the stored section unless isReset is true or nothing is stored yet. A null sync
     * result returns null and leaves the earlier state in place. Each non-null configuration
     * becomes a slider item whose points are labelled with formatNumber output followed by the
     * unit. Null points are dropped, and a configuration without a key gets no points.
     */
    suspend fun startEasyPlanSequence(isReset: Boolean): EasyPlanSectionData? {
        if (sectionData != null && !isReset) return sectionData

        val res = easyPlanUseCase.syncEasyPlan() ?: return null

        val configs = res.configurations ?: emptyList()
        val items = configs.mapNotNull { cfg ->
            cfg ?: return@mapNotNull null

            val ranges = (cfg.sliderPoints ?: emptyList()).filterNotNull().mapNotNull { value ->
                cfg.key ?: return@mapNotNull null

                SliderRange(("${value.formatNumber()} ${cfg.unit ?: ""}"), value)
            }
            EasyPlanSliderItem(
                title = cfg.title ?: "", rangeMap = ranges, config = cfg
            )
        }

        val section = EasyPlanSectionData(res, items)
        // Overwritten on every sync, with null when the sync carries no value.
        isEasyScoreEnabled.value = res.easyScoreEnabled

        // apply model.
        res.toEasyPlanCommonModel()?.let { applyCommonModel(it) }

        // set hashmap
        hashMap = section.data?.toEasyPlanCommonModel()?.hashMap

        // Stored only after the slider model and hashMap are updated.
        sectionData = section

        return section
    }


    fun setOfferAsCombination(offer: Offer) {
        // Applying the offer runs on the IO dispatcher, so the caller returns at once.
        viewModelScope.launch(Dispatchers.IO) {
            applyOfferState(offer)
        }
    }
}

/*
 * Loads loyalty status, categories, menu cards and offer packs through suspend loaders and exposes
 * the results to the UI as StateFlows. Each loader writes into a private MutableStateFlow, and
 * nothing here calls the loaders, so callers must run them. Derived flows combine that state: the
 * header joins the status with the profile stream, and the benefits and progress lists are built
 * from the category response. Derived flows stay active while collected and for five seconds after
 * the last collector leaves. The progress list needs both getCategory and getStatus to know which
 * category is current.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loyalty.LoyaltyCategoryResponse
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.data.repository.LoyaltyRepository
import com.evnorex.robi_airtel_super_app.data.repository.PackageRepository
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.packs_you_may_like.ui_model.PackData
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.BenefitUiModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.EasyScoreUiModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.LoyaltyProgressUiData
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.ProfileHeaderUiModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.QuickLinkUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_model.toImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class EliteLandingViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val packageRepository: PackageRepository,
) : ViewModel() {
    /**
     * Holds the header built from the status response, with no contact; the contact is attached in
     * profileHeaderFlow.
     */
    private val profileHeader = MutableStateFlow<ProfileHeaderUiModel?>(null)
    /**
     * Stays null until getStatus has emitted. It re-emits whenever the profile stream changes, and
     * the contact is null while that stream gives null.
     */
    val profileHeaderFlow: StateFlow<ProfileHeaderUiModel?> = combine(
        profileHeader,
        profileRepository.profileFlow().map { response ->
            response?.let { Contact(it.displayName, it.msisdn, it.displayProfilePicture) }
        }
    ) { profileHeader, contact ->
        profileHeader?.let {
            ProfileHeaderUiModel(
                id = it.id,
                backgroundImage = it.backgroundImage,
                contact = contact,
                points = it.points,
                title = it.title,
                category = it.category,
            )
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * Raw category response shared by the benefits and loyaltyProgressFlow pipelines.
     */
    private val category = MutableStateFlow<LoyaltyCategoryResponse?>(null)
    private val menuCards = MutableStateFlow<ImmutableList<QuickLinkUiModel>?>(null)
    val menuCardsFlow = menuCards.asStateFlow()
    /**
     * Each category item gives one title-and-benefits pair. A null item still yields a pair, with
     * an empty title and an empty list, because the lambda never returns null. Null benefits
     * inside an item are dropped. Example: items [A with two benefits, null] gives [("A", 2
     * benefits), ("", empty)].
     */
    val benefits: StateFlow<ImmutableList<Pair<String, ImmutableList<BenefitUiModel>>>?> =
        category.map { category ->
            category?.items?.mapNotNull { item ->
                Pair(item?.title.orEmpty(), item?.benefits?.mapNotNull { item ->
                    item?.let {
                        BenefitUiModel(
                            title = it.name.orEmpty(),
                            available = it.isAvailable ?: false,
                            value = it.value.orEmpty()
                        )
                    }
                }.orEmpty().toImmutableList())
            }?.toImmutableList()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    private val easyScore = MutableStateFlow<EasyScoreUiModel?>(null)
    val easyScoreFlow = easyScore.asStateFlow()

    private val offerPacks = MutableStateFlow<ImmutableList<PackData>?>(null)
    val offerPacksFlow = offerPacks.asStateFlow()

    /**
     * Every entry gets the same completedIndex, which is the position of the header's id in the
     * list. Example: category ids [3, 5, 7] and header id 5 give lastItemIndex 2 and
     * completedIndex 1 on each entry. An unmatched id, or no header, gives -1. A missing id on
     * either side defaults to -1, so those two can match each other.
     */
    val loyaltyProgressFlow: StateFlow<ImmutableList<LoyaltyProgressUiData>?> = combine(
        category, profileHeader
    ) { category, header ->
        val list = category?.items?.filterNotNull()?.let { list ->
            list.mapIndexed { index, item ->
                LoyaltyProgressUiData(
                    id = item.id ?: -1,
                    title = item.title.orEmpty(),
                    icon = item.icon,
                    itemIndex = index,
                    lastItemIndex = list.lastIndex,
                    completedIndex = -1
                )
            }
        } ?: return@combine null
        // Index of the user's current category, or -1 if it is not in the list
        val progress =
            list.withIndex()
                .find { (_, data) -> header?.id == data.id }?.index ?: -1

        list.map { it.copy(completedIndex = progress) }.toImmutableList()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null
    )

    /**
     * A null response leaves the previous category in place.
     */
    suspend fun getCategory() {
        loyaltyRepository.getCategories()?.let { response ->
            category.emit(response)
        }
    }

    /**
     * Unlike getCategory, a null response here emits null and clears any cards already shown.
     */
    suspend fun getMenuCards() {
        // Menu cards are not loaded for employees
        if (profileRepository.getProfile(false)?.isEmployee == true) return
        menuCards.emit(
            loyaltyRepository.getMenuCards()?.items?.mapNotNull { linkItem ->
                linkItem?.let {
                    QuickLinkUiModel(
                        title = it.title.orEmpty(),
                        icon = it.images,
                        link = it.link,
                        disabled = it.isDisable ?: false
                    )
                }
            }?.toImmutableList()
        )
    }

    /**
     * One status response feeds both the header and the easy score. A null response leaves both
     * unchanged.
     */
    suspend fun getStatus() {
        loyaltyRepository.getStatus()?.let {
            profileHeader.emit(
                ProfileHeaderUiModel(
                    id = it.id ?: -1,
                    backgroundImage = it.topBarImage,
                    contact = null,
                    points = it.totalPoints,
                    title = it.title.orEmpty(),
                    category = it.categoryName.orEmpty(),
                )
            )

            // Missing amounts default to zero. A targetEndDate that is not in yyyy-MM-dd form
            // makes SimpleDateFormat.parse throw.
            easyScore.emit(
                EasyScoreUiModel(
                    spent = it.spent ?: 0,
                    target = it.target ?: 0,
                    progress = it.spentProgress ?: 0f,
                    targetDate = it.targetEndDate?.let { date ->
                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date)
                    }
                )
            )
        }
    }

    /**
     * Null offers are dropped before mapping. A null response or a null item list emits nothing,
     * so earlier packs stay.
     */
    suspend fun getOfferPacks() {
        handleApiCall {
            packageRepository.getLoyaltyOffers()?.items?.filterNotNull()
                ?.map { response -> PackData.fromOffer(response) }
                ?.let {
                    offerPacks.emit(it.toImmutableList())
                }
        }
    }

}

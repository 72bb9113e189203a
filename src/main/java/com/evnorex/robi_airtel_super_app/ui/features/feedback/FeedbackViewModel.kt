/*
 * Turns customer-service repository responses into UI models for the services, social link,
 * complaint and feedback screens, and holds the feedback category selection. Each suspend getter
 * calls one repository method and maps nullable fields to defaults such as empty strings or
 * IN_PROGRESS. Most getters return null when the response or its list is null. Complaint status
 * codes go through parseStatusTag in the companion object. Two flows share state:
 * getFeedbackCategoryList fills _categories and selectCategory sets _selectedCategory, and
 * categoryListState combines them so the list marks the chosen entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainExperienceRecordBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.customer_service.ComplainUpdateBody
import com.evnorex.robi_airtel_super_app.data.repository.CustomerServiceRepository
import com.evnorex.robi_airtel_super_app.ui.components.getCurrentLocation
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplainDetailUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.detail.info.uimodel.ComplaintInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.list.CellInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintStatus
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.ComplaintUiModel
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.StatusTag
import com.evnorex.robi_airtel_super_app.ui.features.complain.uimodel.TimeLineUiModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.service.CustomerServiceUiModel
import com.evnorex.robi_airtel_super_app.ui.features.customer_service.component.social.SocialUiModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.feedback.list.component.uimodel.FeedbackStatusUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isLocationEnabled
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    val repository: CustomerServiceRepository,
    @param:ApplicationContext private val context: Context
) : ViewModel() {

    // Track selected category
    private val _selectedCategory = MutableStateFlow<CategoryUiModel?>(null)
    val selectedCategoryState = _selectedCategory.asStateFlow()
    /**
     * Exposes the same flow as _selectedCategory, so writes through it skip the toggle rule in
     * selectCategory but still reach categoryListState.
     */
    internal val mutableSelectedCategory: MutableStateFlow<CategoryUiModel?> get() = _selectedCategory

    private val _categories = MutableStateFlow<List<CategoryUiModel>?>(null)
    /**
     * Both sources start at null, so combine emits as soon as it is collected. With no selection
     * the list passes through unchanged, keeping the false flags set by getFeedbackCategoryList.
     * WhileSubscribed(5000) keeps the upstream running for 5 seconds after the last collector
     * leaves.
     */
    val categoryListState: StateFlow<List<CategoryUiModel>?> =
        combine(_categories, _selectedCategory) { categories, selected ->
            if (selected != null && categories != null) {
                // Matches on the category key rather than on the whole model, so a selected copy
                // whose isSelected differs still matches. Example: with the selected key "b" and
                // the list a, b, c, only b is flagged true.
                categories.map { it.copy(isSelected = it.category == selected.category) }
            } else categories
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = null
        )

    /**
     * Volatile makes a write visible to other threads, but the check and the write in
     * getComplaintList are separate steps, not one atomic operation.
     */
    @Volatile
    private var cachedComplaints: ArrayList<ComplaintUiModel>? = null

    suspend fun getCustomerServices() : ArrayList<CustomerServiceUiModel>? =
        repository.getCustomerServices()?.serviceTypes?.map {
            // A null item still produces a model with an empty title and summary instead of being
            // dropped.
            CustomerServiceUiModel(
                it?.images,
                it?.title ?: "",
                it?.summary ?: "",
                it?.link
            )
        }?.toCollection(ArrayList())

    /**
     * The cache is used only when it is non-empty and no refresh is asked for. An empty list
     * counts as a miss and is fetched again on each call. A fetch always overwrites the cache, and
     * a null response clears it.
     */
    suspend fun getComplaintList(isRefresh: Boolean): ArrayList<ComplaintUiModel>? {
        // Fast path: return cached data if available
        if (cachedComplaints.isNullOrEmpty().not() && isRefresh.not()) {
            return cachedComplaints
        }
        cachedComplaints = repository.getComplaintList()?.complaints?.map {
            ComplaintUiModel(
                it?.complaintId ?: "",
                it?.createdAt ?: "",
                ComplaintStatus(it?.statusText ?: "", parseStatusTag(it?.status))
            )
        }?.toCollection(ArrayList())

        return cachedComplaints
    }

    /**
     * The status is mapped inline here: only "open" and "closed" are recognised, and any other
     * value, null included, becomes IN_PROGRESS.
     */
    suspend fun getFeedbackList(): ArrayList<FeedbackInfoUiModel>? =
        repository.getFeedbackList()?.feedbacks?.map {
            FeedbackInfoUiModel(
                it?.date ?: "",
                it?.title ?: "",
                it?.description ?: "",
                FeedbackStatusUiModel(
                    it?.statusText ?: "",
                    when (it?.status) {
                        "open" -> StatusTag.OPEN
                        "closed" -> StatusTag.CLOSED
                        else -> StatusTag.IN_PROGRESS
                    }
                )
            )
        }?.toCollection(ArrayList())

    /**
     * If the response is null, the timeline is empty and rows 0 to 4 are dropped by listOfNotNull.
     * The location and contact rows are still shown with empty values, and the tag falls back to
     * IN_PROGRESS.
     */
    suspend fun getComplaintDetail(complaintId: String?): ComplainDetailUiModel {

        val response = repository.getComplaintDetail(complaintId)
        val timeLine = response?.timeline?.map {
            TimeLineUiModel(
                it.date ?: null,
                it.description ?: null,
                ComplaintStatus(it.statusText ?: "", parseStatusTag(it.status))
            )
        } ?: emptyList()

        // Ids 0 to 6 set the display order, and sortedBy keeps rows in that order whichever ones
        // are present.
        return ComplainDetailUiModel(
            listOfNotNull(
                response?.complaintId?.let {
                    ComplaintInfoUiModel(
                        (0),
                        context.getString(R.string.id),
                        it
                    )
                },
                response?.status?.let {
                    // This row appears only when the raw status is non-null. It shows statusText,
                    // while its tag is parsed from the raw status code.
                    ComplaintInfoUiModel(
                        (1),
                        context.getString(R.string.status),
                        response.statusText ?: "",
                        statusTag = parseStatusTag(it)
                    )
                },
                response?.createdAt?.let {
                    ComplaintInfoUiModel(
                        (2),
                        context.getString(R.string.generate_Date),
                        it
                    )
                },
                response?.problemType?.let {
                    ComplaintInfoUiModel(
                        (3),
                        context.getString(R.string.category),
                        it
                    )
                },
                response?.subCategory?.let {
                    ComplaintInfoUiModel(
                        (4),
                        context.getString(R.string.sub_category),
                        it
                    )
                },
                ComplaintInfoUiModel(
                    (5),
                    context.getString(R.string.location),
                    response?.location ?: ""
                ),
                ComplaintInfoUiModel(
                    (6),
                    context.getString(R.string.contact_no),
                    response?.alternativeContact ?: ""
                )
            ).sortedBy { it.id },
            timeLine,
            response?.isFeedbackSheetOpen,
            parseStatusTag(response?.status)
        )
    }



    suspend fun getSocialServiceLink(): ArrayList<SocialUiModel>? =
        repository.getSocialServiceLink()?.socialItems?.map {
            SocialUiModel(
                it?.images, it?.link
            )
        }?.toCollection(ArrayList())

    /**
     * Location and cell data are sent only when the caller asks for them and device location is
     * enabled. Otherwise all six optional arguments are null. The return type is whatever the
     * repository returns.
     */
    suspend fun getComplaintCreationLink(
        setLocationOn: Boolean,
        cellInfoUiModel: CellInfoUiModel?
    ) =
        if (setLocationOn) {
            if (context.isLocationEnabled()) {
                // The first and second values of the returned pair are passed to the repository in
                // that order, and both become null if no location comes back.
                val location = context.getCurrentLocation(false)
                repository.getComplaintCreationLink(
                    "complaints",
                    location?.first,
                    location?.second,
                    cellInfoUiModel?.cellId,
                    cellInfoUiModel?.mnc,
                    cellInfoUiModel?.mcc,
                    cellInfoUiModel?.lac
                )
            } else {
                repository.getComplaintCreationLink("complaints", null, null, null, null, null, null)
            }
        } else repository.getComplaintCreationLink("complaints", null, null, null, null, null, null)

    /**
     * A null response gives false. Otherwise the call succeeds when the title or the description
     * is non-empty. Example: a title of "" with a null description gives false.
     */
    suspend fun saveExperienceRecord(
        complaintId: String?,
        feedback: String?
    ): Boolean {
        val response =
            repository.saveExperienceRecord(
                ComplainExperienceRecordBody(
                    complaintId = complaintId,
                    comment = feedback,
                    type = "complaint"
                )
            ) ?: return false
        return response.title?.isNotEmpty() == true ||
                response.description?.isNotEmpty() == true
    }
    /**
     * Toggles the selection: choosing the key that is already selected clears it, and any other
     * key replaces it. At most one category is selected at a time.
     */
    fun selectCategory(category: CategoryUiModel) {
        val current = _selectedCategory.value
        _selectedCategory.value =
            if (current?.category == category.category) null else category
    }

    /**
     * Returns nothing and publishes its result through _categories. A null response leaves the
     * previous list in place. Every entry starts unselected, and highlighting is applied later by
     * categoryListState.
     */
    suspend fun getFeedbackCategoryList(complaintId: String?) {
        repository.getFeedbackCategoryList(complaintId)?.feedbackCategories?.let {
            _categories.value = it.map {
                CategoryUiModel(
                    it?.key ?: "",
                    it?.title ?: "",
                    false
                )
            }.toCollection(ArrayList())

        }
    }

    /**
     * The first value is true when the repository returns a non-null response. The second echoes
     * isResolved, so the caller knows which action was sent.
     */
    suspend fun isComplainStatusUpdated(
        complaintId: String?,
        additionalInfo: String?,
        isResolved: Boolean
    ): Pair<Boolean, Boolean> =
        Pair(
            repository.updateComplainStatus(
                ComplainUpdateBody(
                    complaintId = complaintId,
                    isResolved == true,
                    additionalInfo = additionalInfo
                )
            ) != null, isResolved
        )

    companion object {
        // Matching is exact and case-sensitive. "close" and "closed" both map to CLOSED, and
        // "cancelled" maps to CANCEL. Null or any other value, such as "Open", becomes
        // IN_PROGRESS.
        fun parseStatusTag(status: String?): StatusTag {
            return when (status) {
                "open" -> StatusTag.OPEN
                "completed" -> StatusTag.COMPLETED
                "close" -> StatusTag.CLOSED
                "closed" -> StatusTag.CLOSED
                "cancelled" -> StatusTag.CANCEL
                else -> StatusTag.IN_PROGRESS
            }
        }
    }
}

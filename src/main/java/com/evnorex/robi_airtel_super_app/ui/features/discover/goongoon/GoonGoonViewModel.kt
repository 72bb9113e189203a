/*
 * Loads a content list from the RBT SDK for the current profile and opens chosen items through the
 * SDK while showing a loading flag. getContentList builds a new SDK client, and its init listener
 * starts the fetch when the SDK reports start. The fetch listener then writes Success or Error
 * into mutableContentState. openContent sets mutableLoading and clears it when a 10-second timer
 * ends or the host lifecycle leaves RESUMED, whichever comes first. Every SDK call goes through
 * the nullable sdkClient, so openContent depends on getContentList having built a client.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon

import android.content.Context
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallevel.rbtsdk.dto.MsisdnType
import com.vallevel.rbtsdkui.Environment
import com.vallevel.rbtsdkui.RbtSdkClient
import com.vallevel.rbtsdkui.sdkexception.ContentDTO
import com.vallevel.rbtsdkui.sdkexception.SDKConstants
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.gen_utils.debugLog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class GoonGoonViewModel
@Inject
constructor(
    @param:ApplicationContext private val context: Context,
    profileRepository: ProfileRepository,
) : ViewModel() {
    private val profileFlow = profileRepository.profileFlow()

    // Internal so the SDK listener classes can write results; the UI reads contentState.
    internal val mutableContentState =
        MutableStateFlow<CommonState<List<ContentDTO>>>(CommonState.Idle)
    val contentState: StateFlow<CommonState<List<ContentDTO>>> = mutableContentState

    // Set only by openContent and cleared by its two jobs, or by the init listener when code 901
    // arrives.
    internal val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    // Replaced on each getContentList call and left unchanged when the builder throws; while null,
    // the safe calls skip SDK work.
    private var sdkClient: RbtSdkClient? = null
    // Internal so the init listener can cancel the lifecycle wait when the SDK fails.
    internal var activeJob: Job? = null
    private var loadingTimeoutJob: Job? = null

    suspend fun getContentList(
        operator: String?,
        circle: String?,
        count: Int,
    ) {
        // Returns without emitting when there is no profile or no msisdn, so the state stays as it
        // was, for example Idle.
        val profile = profileFlow.first() ?: return
        val msisdn = profile.msisdn ?: return

        mutableContentState.emit(CommonState.Fetching)

        val contentTypeEnumRes =
            try {
                // valueOf needs an exact constant name, so a null operator or any unmatched name,
                // such as lowercase "music", falls back to MUSIC.
                operator?.let { SDKConstants.ETYPE.valueOf(it) }
            } catch (e: Exception) {
                // Rethrown so coroutine cancellation still stops the caller instead of being
                // treated as a bad operator name.
                if (e is CancellationException) throw e
                Logger.t("SAFELY_HANDLED").d(e)
                null
            } ?: SDKConstants.ETYPE.MUSIC

        val name = profile.name
        // Reads sdkClient when invoked rather than when created, and passes count on so the fetch
        // listener can trim the list.
        val onFetchAction: () -> Unit = {
            sdkClient?.getContentList(contentTypeEnumRes, circle, GoonGoonViewModelContentFetchListener(this@GoonGoonViewModel, count))
        }
        // Used for builder failures here and for non-901 SDK failures; it replaces Fetching with a
        // generic error.
        val onRetryAction: () -> Unit = {
            mutableContentState.value = CommonState.Error(SomethingWentWrongException(null), null)
        }

        try {
            // A locale of "bn" is passed as is; any other locale, such as "fr", is sent as "en".
            sdkClient =
                RbtSdkClient
                    .Builder()
                    .init(
                        context,
                        "Data",
                        if (LocaleProvider.instance!!.getLocale() == "bn") "bn" else "en",
                        GoonGoonViewModelInitRbtSdkListener(
                            onFetchAction,
                            this,
                            context,
                            onRetryAction,
                        ),
                    ).setMsisdn(msisdn)
                    .setMsisdnType(MsisdnType.PRIMARY)
                    .setOperator("YWlydGVs")
                    .setUpEnvironment(Environment.PRODUCTION)
                    .build()
        } catch (e: Exception) {
            e.debugLog("goongoon")
            onRetryAction()
        } catch (e: Error) {
            // Errors are handled like exceptions, so a crashing init does not leave the state on
            // Fetching.
            Logger.t("goongoon").e(e.toString())
            onRetryAction()
        }
    }

    fun openContent(
        label: String,
        contentDTO: ContentDTO,
        owner: LifecycleOwner,
    ) {
        // Cancelling both earlier jobs first keeps an older timer or lifecycle wait from clearing
        // the new loading flag early.
        activeJob?.cancel()
        loadingTimeoutJob?.cancel()

        mutableLoading.value = true

        // Values are joined into the query as they are; for example, id 42 and label Top give
        // id=42&label=Top.
        val deepLinkUri =
            (
                "https://robi.vallevel.com/content?type=" +
                    "${contentDTO.contentType}&id=${contentDTO.contentID}&label=$label"
            ).toUri()
        deepLinkUri.debugLog("goongoon")
        // When no client exists this does nothing, yet loading stays true until one of the jobs
        // below clears it.
        sdkClient?.openDeepLink(deepLinkUri)

        // This timer is tracked separately from activeJob, and only the newest one is kept.
        loadingTimeoutJob = viewModelScope.launch {
            // stop loading after 10 seconds to avoid stuck forever
            delay(10_000L)
            mutableLoading.emit(false)
        }

        // If the owner is already below RESUMED when this starts, first returns at once and
        // loading clears immediately.
        activeJob =
            viewModelScope.launch {
                // wait until the host screen leaves the resumed state
                owner.lifecycle.currentStateFlow
                    .first { state -> state != Lifecycle.State.RESUMED }
                mutableLoading.emit(false)
            }
    }
}

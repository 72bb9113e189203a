/*
 * Acts as one zero-argument function object whose behaviour is picked by the integer kind given at
 * construction: invoke switches on kind, casts target to the type that branch expects, and then
 * either returns a computed value or performs a side effect and returns Unit. The branches build a
 * CleverTap CtApi client, close a connection, reset WorkManager's scheduled jobs, run in-app
 * evaluation for an app launch event, create storage, analytics and location services, and update
 * small pieces of UI state. Both properties are read-only, so an instance runs the same branch on
 * every call. Any kind without its own branch, negatives included, falls to the permissions case,
 * and a target of the wrong type fails at its cast with a ClassCastException.
 */
package app.dispatch2

import android.app.job.JobScheduler
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.webkit.WebChromeClient
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import com.clevertap.android.sdk.StorageHelper
import com.clevertap.android.sdk.customviews.MediaPlayerRecyclerView
import com.clevertap.android.sdk.inapp.InAppController
import com.clevertap.android.sdk.inapp.evaluation.EventAdapter
import com.clevertap.android.sdk.network.api.CtApi
import com.clevertap.android.sdk.network.api.CtApiWrapper
import com.clevertap.android.sdk.network.http.UrlConnectionHttpClient
import com.clevertap.android.sdk.variables.JsonUtil
import com.facebook.appevents.AppEventsLogger
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.internal.location.zzbi
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse
import com.evnorex.robi_airtel_super_app.data.api.interceptor.AuthInterceptor
import com.evnorex.robi_airtel_super_app.data.local_storage.AppSessionWiseDataCacher
import com.evnorex.robi_airtel_super_app.data.local_storage.PreferenceStorage
import com.evnorex.robi_airtel_super_app.data.local_storage.SharedPreferencesStorage
import com.evnorex.robi_airtel_super_app.data.model.NameWiseContact
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.domain.analytics.FacebookAnalyticsService
import com.evnorex.robi_airtel_super_app.domain.location.DefaultLocationFetcher
import com.evnorex.robi_airtel_super_app.domain.location.GmsFusedLocationFetcher
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonState
import com.evnorex.robi_airtel_super_app.ui.features.discover.EventListener
import com.evnorex.robi_airtel_super_app.ui.features.discover.goongoon.GoonGoonViewModel
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.ebill.EBillEmailSubscriptionViewModel
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchViewModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.location.LocationPermissionState
import java.io.File
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

// Shared no-argument callback; kind selects which action runs on target.
class ActionInvoker(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // Builds a CtApi from the three parts of the CtApiWrapper plus an HTTP client created
            // here, so every call yields a new CtApi and a new client.
            0 -> {
                val wrapper = target as CtApiWrapper
                val networkRepo = wrapper.a
                val config = wrapper.b
                val deviceInfo = wrapper.c
                val client = UrlConnectionHttpClient(config.U, config.logger, config.accountId)
                val context = networkRepo.a
                val repoConfig = networkRepo.b
                // The regular and spiky domains are both fetched through StorageHelper from the
                // repository's context and config, using the keys "comms_dmn" and
                // "comms_dmn_spiky".
                val domain = StorageHelper.h(context, repoConfig, "comms_dmn", null)
                val spikyDomain = StorageHelper.h(context, repoConfig, "comms_dmn_spiky", null)
                val d = config.d
                val f = config.f
                val g = config.g
                val accountId = config.accountId
                val accountToken = config.accountToken
                // toString is applied so the device id is passed as a String whatever type x()
                // returns.
                val deviceId = deviceInfo.x().toString()
                val logger = config.logger
                val logTag = config.accountId
                // accountId is passed twice, the second time as the logging tag.
                CtApi(client, domain, spikyDomain, config.b, d, f, g, accountId, accountToken, deviceId, logger, logTag)
            }
            // The Ref.ObjectRef is read when invoke runs, not when this object is built, so the
            // connection most recently stored in it is the one disconnected.
            1 -> {
                ((target as Ref.ObjectRef<*>).element as HttpsURLConnection).disconnect()
                Unit
            }
            // Only checks the type and returns the same object.
            2 -> target as TextForegroundStyle
            3 -> {
                val owner = target as SavedStateRegistryOwner
                // Hooks a Recreator onto the owner's lifecycle so it reacts to that owner's later
                // lifecycle events.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
            4 -> {
                EnqueueRunnable.a(target as WorkContinuationImpl)
                Unit
            }
            // Resets WorkManager scheduling: first pending system jobs are cancelled, then
            // WorkManager's own data is updated, and finally Schedulers.b is handed the manager's
            // fields.
            5 -> {
                val manager = target as WorkManagerImpl
                val context = manager.b
                // Only on API 34 (Android 14) and later is cancelAll also called on the scheduler
                // that JobSchedulerExtKt.b returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    JobSchedulerExtKt.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
                val jobs = SystemJobScheduler.f(context, jobScheduler)
                // When the lookup returns null or an empty list the loop is skipped, so nothing is
                // cancelled one by one.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        SystemJobScheduler.b(jobScheduler, info.id)
                    }
                }
                val database = manager.d
                database.F().H()
                Schedulers.b(manager.c, database, manager.f)
                Unit
            }
            6 -> {
                val view = target as MediaPlayerRecyclerView
                // c() runs before f(), and the branch returns whatever f() returns.
                view.m1.c()
                view.m1.f()
            }
            7 -> {
                val controller = target as InAppController
                // The !! makes this branch throw NullPointerException if JsonUtil.c returns null.
                val eventProperties = JsonUtil.c(controller.p.e())!!
                val array = controller.v.d(listOf(EventAdapter("App Launched", eventProperties, null, null, 20)))
                // controller.b is only called when evaluating the single "App Launched" event
                // returned at least one entry.
                if (array.length() > 0) {
                    controller.b(array)
                }
                Unit
            }
            8 -> {
                (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                Unit
            }
            // Returns the simple name of the runtime class, so a subclass of AuthInterceptor
            // yields that subclass's name.
            9 -> (target as AuthInterceptor).javaClass.simpleName
            10 -> {
                val cacheDir = (target as AppSessionWiseDataCacher).context.cacheDir
                // Only builds the path to "rsp" under the cache directory; java.io.File does not
                // create the file or folder.
                File(cacheDir, "rsp")
            }
            11 -> SharedPreferencesStorage((target as PreferenceStorage).context)
            12 -> AppEventsLogger.newLogger((target as FacebookAnalyticsService).context)
            13 -> (target as DefaultLocationFetcher).context.getSystemService("location") as LocationManager
            14 -> {
                val context = (target as GmsFusedLocationFetcher).context
                // Creates the Play services location client with no API options and the default
                // GoogleApi settings.
                zzbi(context, null, zzbi.k, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
            }
            15 -> {
                // A successful Result has no exception, so nothing is logged; a failure has its
                // full stack trace logged under the tag "FCM_ERRRR".
                val error = (target as Result<*>).exceptionOrNull()
                if (error != null) {
                    logMessage(error.stackTraceToString(), "FCM_ERRRR")
                }
                Unit
            }
            16 -> (target as MutableFloatState).b()
            17 -> {
                @Suppress("UNCHECKED_CAST")
                val states = target as SnapshotStateList<State<Boolean>>
                // Stops at the first state holding true; an empty list gives false.
                states.any { it.value }
            }
            18 -> {
                // Maps a cashback amount to a label: null or 0.0f gives null, while 5.5f gives
                // "cashback".
                val amount = target as Float?
                if (amount != 0.0f && amount != null) "cashback" else null
            }
            // A null Uri yields a state holding null; otherwise the state holds the Uri's string
            // form.
            19 -> mutableStateOf((target as Uri?)?.toString())
            // A null contact gives null rather than throwing.
            20 -> (target as NameWiseContact?)?.photoUri
            21 -> mutableStateOf(target as Link?)
            22 -> {
                (target as EventListener).onEvent.invoke()
                Unit
            }
            23 -> {
                // Pushes a generic error state carrying a SomethingWentWrongException and a null
                // second field; the Boolean from tryEmit is not used.
                val stateFlow = (target as GoonGoonViewModel).stateFlow
                stateFlow.tryEmit(CommonState.Error(SomethingWentWrongException(), null))
                Unit
            }
            24 -> {
                // Puts a new Request(false) into the permission state's requestState.
                val state = target as LocationPermissionState
                state.requestState.value = LocationPermissionState.Request(false)
                Unit
            }
            // The safe call makes a null view model a no-op that still returns Unit.
            25 -> {
                (target as EasyPlanViewModel?)?.refresh()
                Unit
            }
            // True only when the response, its easyplan and that plan's giftTo are all non-null.
            26 -> {
                val response = target as EasyPlanPurchaseSuccessResponse?
                response?.easyplan?.giftTo != null
            }
            27 -> {
                (target as EBillEmailSubscriptionViewModel).showDialog.value = false
                Unit
            }
            // As with kind 25, a null view model skips the reset and still returns Unit.
            28 -> {
                (target as SearchViewModel?)?.reset()
                Unit
            }
            else -> {
                val state = target as MutableMultiplePermissionsState
                // Because || short-circuits, a() is only called when b() returns false.
                state.b() || state.a()
            }
        }
    }
}

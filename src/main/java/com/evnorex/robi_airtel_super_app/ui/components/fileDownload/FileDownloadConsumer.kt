/*
 * Builds a FileDownloadConsumer from remembered Compose state, a storage-permission flow and a
 * download effect. Passing a URL to its callback either sets urlToDownload at once or parks the
 * URL in isPermissionRequested and shows a sheet that leads to the app settings screen. Permission
 * and settings results then move the parked URL into urlToDownload. A LaunchedEffect keyed on that
 * URL runs downloadFile inside action.bindAction and copies every update into downloadUpdate. On
 * success it opens the file through a chooser and clears the URL. On failure it throws
 * SomethingWentWrongException, and the dismiss callback given to autoUserActionConsumer also
 * clears the URL.
 */
package com.evnorex.robi_airtel_super_app.ui.components.fileDownload

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.orhanobut.logger.Logger
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.domain.SomethingWentWrongException
import com.evnorex.robi_airtel_super_app.domain.downloader.FileDownloadInfo
import com.evnorex.robi_airtel_super_app.domain.downloader.downloadFile
import com.evnorex.robi_airtel_super_app.gen_utils.buildDeviceInfo
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalGlobalUiDependencies
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Pairs the current download state, where null means none is set, with the callback that starts
 * downloading a URL.
 */
class FileDownloadConsumer(
    val fileDownloadState: MutableState<FileDownloadInfo?>,
    val fileDownloadCallback: (String) -> Unit,
)

/**
 * Returns a consumer whose dispatchDownload starts a download once READ_EXTERNAL_STORAGE is
 * granted, or at once on Android 13 and later, where that permission is not used. The file is
 * then offered to other apps through a chooser. A failed download is thrown
 * as SomethingWentWrongException inside the bound action.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun fileDownloadConsumer(
    scope: CoroutineScope,
    errorTitleBuilder: (FileDownloadInfo.DownloadEnded) -> String? = {null},
    errorBodyBuilder: (FileDownloadInfo.DownloadEnded) -> String? = {null},
    mimeType: String? = null,
): FileDownloadConsumer {
    // The view model only supplies appInfo and networkMonitor for the user agent.
    val viewModel = hiltViewModel<FileDownloaderViewModel>()
    val context = LocalContext.current

    // A non-blank value here starts the download effect; resetting it to null lets the same URL
    // trigger the effect again later.
    val urlToDownload = remember { mutableStateOf<String?>(null) }
    val downloadUpdate = remember { mutableStateOf<FileDownloadInfo?>(null) }
    // Holds the URL parked while storage permission is pending, or null when none is parked.
    val isPermissionRequested = remember { mutableStateOf<String?>(null) }
    // Controls whether the permission bottom sheet is visible.
    val isUrlRequested = remember { mutableStateOf(false) }


    val action = autoUserActionConsumer(
        scope = scope,
        onDismissPressed = {
            urlToDownload.value = null
        },
    )

    val ctx = LocalGlobalUiDependencies.current
    // The effect uses the token from the composition in which it started, so a token that changes
    // mid-download is not picked up.
    val accessToken = ctx?.authUtils?.getStoredCredentials()?.accessToken

    // Built once per view model instance rather than on every recomposition.
    val userAgent = remember(viewModel) {
        context.buildDeviceInfo(viewModel.appInfo, viewModel.networkMonitor)
    }

    // On grant, the parked URL moves into urlToDownload and the download starts; on denial the URL
    // is dropped. In both cases the parked value is cleared.
    val permissionState = rememberPermissionState(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        onPermissionResult = {isGranted ->
            if (isGranted) {
                urlToDownload.value = isPermissionRequested.value
            } else {
                urlToDownload.value = null
            }
            isPermissionRequested.value = null
        }
    )

    // Returning from the app settings screen: continue the pending download if the permission is now granted
    val intentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            if (permissionState.status.isGranted) {
                // Coming back from settings with the permission granted resumes the parked
                // download.
                urlToDownload.value = isPermissionRequested.value
                isPermissionRequested.value = null
            } else {
                // Otherwise the system dialog is shown, and its answer goes to onPermissionResult
                // above.
                permissionState.launchPermissionRequest()
            }
        }
    )

    // Next hides the sheet and opens this app's details screen through intentLauncher. Cancel and
    // dismiss only hide it, so the URL stays parked in isPermissionRequested.
    DecisionBottomSheetWithText(
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.next),
                onClick = {
                    isUrlRequested.value = false
                    intentLauncher.launch(Intent.createChooser(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package: URI carrying this app's package name targets this app's own
                        // settings page.
                        data = Uri.fromParts("package", context.packageName, null)
                    }, null))
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.cancel),
                onClick = {
                    isUrlRequested.value = false
                }
            )
        },
        title = stringResource(R.string.permission_needed),
        subtitle = stringResource(R.string.permission_needed_description),
        visible = isUrlRequested.value,
        onDismiss = {
            isUrlRequested.value = false
        }
    )


    // Start download when URL is set
    LaunchedEffect(urlToDownload.value) {
        // Reads the key again when the effect starts; a null or blank value does nothing, which
        // ends the cycle after a reset.
        val fileUrl = urlToDownload.value
        if (!fileUrl.isNullOrBlank()) {
            // Everything below runs inside the block given to action.bindAction, including the
            // throw for failed downloads. collectLatest cancels the handling of an update if a
            // newer one arrives first.
            action.bindAction {
                downloadFile(
                    context = context,
                    url = urlToDownload.value!!,
                    userAgent = userAgent,
                    authHeaderValue = accessToken,
                    fallBackFileExtension = ".pdf"
                ).collectLatest { downloadUpdateNext ->
                    downloadUpdate.value = downloadUpdateNext

                    // Handle download completion
                    when (downloadUpdateNext) {
                        is FileDownloadInfo.DownloadEnded -> {
                            // The failure check comes first, so a failed download never opens a
                            // viewer, even when it reports a path.
                            when {
                                downloadUpdateNext.isFailed -> {
                                    // Title and body come from the caller's builders, or else from
                                    // the defaults. The default body names the last path segment,
                                    // so a path of docs/bill.pdf gives bill.pdf, or an empty
                                    // string when there is no path, and is trimmed.
                                    throw SomethingWentWrongException(
                                        errorTitleBuilder(downloadUpdateNext) ?: context.getString(R.string.download_failed),
                                        errorBodyBuilder(downloadUpdateNext) ?: context.getString(
                                            R.string.downloaded_failed_description, downloadUpdateNext.downloadedFilePath?.toUri()?.lastPathSegment ?: ""
                                        ).trim()
                                    )
                                }

                                // A successful end with a null or blank path matches neither
                                // branch, so nothing opens and urlToDownload stays set.
                                !downloadUpdateNext.downloadedFilePath.isNullOrBlank() -> {
                                    Logger.t("DOWNLOADED_PATH").d(downloadUpdateNext.downloadedFilePath!!)
                                    val mimeType = mimeType
                                    val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

                                    // The reported path is resolved against the public Downloads
                                    // directory.
                                    val file = File(downloadsDir, downloadUpdateNext.downloadedFilePath!!)
                                    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        FileProvider.getUriForFile(
                                            context,
                                            context.packageName + ".provider",
                                            file
                                        )
                                    } else {
                                        file.toUri()
                                    }

                                    val intent = Intent(Intent.ACTION_VIEW).apply {
                                        val resolvedMime = when {
                                            !mimeType.isNullOrBlank() -> mimeType
                                            else -> {
                                                val ext = MimeTypeMap.getFileExtensionFromUrl(file.name)
                                                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"
                                            }
                                        }
                                        setDataAndType(uri, resolvedMime)
                                        // Lets the receiving app read the content URI.
                                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                    }

                                    context.startActivity(Intent.createChooser(intent, "Open with"))
                                    // Changing the key makes the same URL downloadable again; the
                                    // final DownloadEnded stays in downloadUpdate.
                                    urlToDownload.value = null
                                }
                            }
                        }
                        else -> {
                            // Download in progress
                        }
                    }
                }
            }
        }
    }

    // With permission granted, or on Android 13 and later, the URL starts downloading at once.
    // Otherwise it is parked and the settings sheet is shown.
    return FileDownloadConsumer(
        fileDownloadState = downloadUpdate,
        fileDownloadCallback = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || permissionState.status.isGranted) {
                // From Android 13 the READ_EXTERNAL_STORAGE check is skipped entirely.
                isPermissionRequested.value = null
                urlToDownload.value = it
            } else {
                // Parks the URL and shows the sheet; the download starts only after the settings
                // or permission callbacks move the URL into urlToDownload.
                isPermissionRequested.value = it
                isUrlRequested.value = true
            }
        }
    )
}

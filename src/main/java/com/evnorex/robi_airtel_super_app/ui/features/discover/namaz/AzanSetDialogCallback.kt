/*
 * Implements one function type whose behaviour is chosen by caseIndex. Case 0 stores a picked azan
 * type and launches with it. Case 1 restarts a MediaPlayer for the sound resource held in state.
 * Case 2 records whether exact alarms may be scheduled. Any other index builds an Azan from a waqt
 * and passes it to a callback. owner, state and callback are cast differently in each case, so the
 * caller must supply the types that case expects.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import android.app.AlarmManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.evnorex.robi_airtel_super_app.domain.alarm.Azan
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanCompletionListener
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanId
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType
import com.evnorex.robi_airtel_super_app.domain.alarm.Time
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

// Several callbacks of the azan dialog and waqt time screen, selected by caseIndex.
class AzanSetDialogCallback(
    val owner: Any?,
    val state: MutableState<Any?>,
    val callback: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Fixes caseIndex at 3, which reaches the else branch, so the waqt becomes owner and onAzanSet
     * becomes callback.
     */
    constructor(waqt: WaqtData, onAzanSet: (Azan) -> Unit, state: MutableState<Any?>) : this(waqt, state, onAzanSet, 3)

    /**
     * Every branch casts its inputs without checks, so values of the wrong type for the chosen
     * case throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            val type = p1 as AzanType
            state.value = type
            @Suppress("UNCHECKED_CAST")
            azanSetDialogLaunch(owner as CoroutineScope, type, callback as MutableState<AzanType?>)
            Unit
        }
        1 -> {
            val scope = p1 as DisposableEffectScope
            @Suppress("UNCHECKED_CAST")
            val playerRef = owner as Ref.ObjectRef<MediaPlayer?>
            // Stops and releases any earlier player first, so a rerun of the effect does not leave
            // the old one playing.
            playerRef.element?.stop()
            playerRef.element?.release()
            // A null resource id leaves the ref null, so nothing plays.
            val soundRes = state.value as Int?
            playerRef.element = if (soundRes != null) {
                // If create returns null, start is skipped and the ref holds null.
                MediaPlayer.create(callback as Context, soundRes)?.apply {
                    setOnCompletionListener(AzanCompletionListener(state, 1))
                    start()
                }
            } else {
                null
            }
            // Also nulls the ref, so later calls do not touch a released player.
            scope.onDispose {
                playerRef.element?.stop()
                playerRef.element?.release()
                playerRef.element = null
            }
        }
        2 -> {
            // canScheduleExactAlarms exists only from API 31 (S); below that the flag is set
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager = owner as AlarmManager
                if (alarmManager.canScheduleExactAlarms()) {
                    setFlag(state, true)
                } else {
                    // Without exact-alarm permission, the callback state is flagged instead of
                    // state.
                    @Suppress("UNCHECKED_CAST")
                    setFlagState(callback as MutableState<Boolean>, true)
                }
            } else {
                setFlag(state, true)
            }
        }
        else -> {
            val type = p1 as AzanType
            val waqt = owner as WaqtData
            // Only the five prayer types map to an AzanId; any other type gives null and no azan
            // is sent.
            val azanId = when (waqt.type) {
                WaqtType.Fajr -> AzanId.Fajr
                WaqtType.Juhr -> AzanId.Juhr
                WaqtType.Asr -> AzanId.Asr
                WaqtType.Magrib -> AzanId.Magrib
                WaqtType.Isha -> AzanId.Isha
                else -> null
            }
            // waqt.time is read as epoch milliseconds; a null time also means no azan.
            val date = waqt.time?.let { Date(it) }
            val azan = if (azanId != null && date != null) Azan(id = azanId, type = type, time = Time.fromDate(date)) else null
            if (azan != null) {
                @Suppress("UNCHECKED_CAST")
                (callback as (Azan) -> Unit)(azan)
            }
            // Resets state to false whether or not an azan was sent.
            state.value = false
            Unit
        }
    }
}

/*
 * On each one-second tick, adds a fixed increment to a shared progress value and shows it on the
 * mini player's bar and the full player's slider. Nothing happens without a duration.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class ProgressCountdownTimer(
    private val durationMillis: Long?,
    private val progressStep: Double,
    private val progress: Ref.DoubleRef,
    private val fragment: AlQuranFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        durationMillis?.let {
            // The increment is progressStep divided by whole seconds of duration: progressStep 100
            // over 200000 ms gives 0.5 per tick.
            val progressPercent = progressStep / TimeUnit.MILLISECONDS.toSeconds(durationMillis)
            progress.element += progressPercent
            // This is read before the clamp, so the bar gets the unclamped value while the slider
            // gets the clamped one.
            val percent = progress.element.toInt()
            when {
                progress.element <= 0 -> {
                    progress.element = .5
                }

                progress.element > 100 -> {
                    progress.element = 100.0
                }
            }
            fragment.binding.bottomPlayer.miniPlayer.progressBar.progress =
                percent
            fragment.binding.bottomPlayer.fullPlayer.playbackSlider.value = progress.element.toFloat()
        }
    }

    override fun onFinish() {
        fragment.countDownTimer?.cancel()
    }
}

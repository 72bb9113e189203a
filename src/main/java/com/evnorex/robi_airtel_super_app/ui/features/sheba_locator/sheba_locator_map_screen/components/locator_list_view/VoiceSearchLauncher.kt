/*
 * Starts the platform speech recognizer through the given activity result launcher, using the
 * free-form model and the localized speak_now prompt. The two branches build the same intent
 * except for EXTRA_LANGUAGE, and both hand it to launchIntentSafely together with the context. The
 * recognized speech comes back through whatever result callback the launcher was registered with,
 * not through this class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.sheba_locator.sheba_locator_map_screen.components.locator_list_view

import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.gen_utils.LocaleProvider
import com.evnorex.robi_airtel_super_app.ui.components.launchIntentSafely
import java.util.Locale

// variant 0 and 1 always ask for US English; any other value follows the app locale
class VoiceSearchLauncher(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val variant: Int
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0, 1 -> {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    // Both branches ask the recognizer for the free-form model.
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        Locale.US.toLanguageTag()
                    )
                    putExtra(
                        RecognizerIntent.EXTRA_PROMPT,
                        context.getString(R.string.speak_now)
                    )
                }

                // Launching goes through launchIntentSafely with the context rather than calling
                // launcher.launch directly; the other branch does the same.
                launcher.launchIntentSafely(
                    intent = intent,
                    context = context
                )
            }
            else -> {
                // LocaleProvider.instance must be set before this branch runs, or the !! throws a
                // NullPointerException. The locale it returns is then compared as a plain string.
                val lang = LocaleProvider.instance!!.getLocale()

                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                    )
                    // Only an exact "bn" maps to "bn-BD". Any other value, such as "en" or even
                    // "bn-BD" itself, falls back to the US tag "en-US".
                    putExtra(
                        RecognizerIntent.EXTRA_LANGUAGE,
                        if (lang == "bn") "bn-BD" else Locale.US.toLanguageTag()
                    )
                    putExtra(
                        RecognizerIntent.EXTRA_PROMPT,
                        context.getString(R.string.speak_now)
                    )
                }

                launcher.launchIntentSafely(
                    intent = intent,
                    context = context
                )
            }
        }
    }

}

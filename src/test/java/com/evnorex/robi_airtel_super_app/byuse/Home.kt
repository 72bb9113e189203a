package com.evnorex.robi_airtel_super_app.byuse

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.evnorex.robi_airtel_super_app.Start
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import testsupport.Ui

/** Signed in as [msisdn], the home from the launcher (once it shows the balance [ready]); the rating prompt that the home opens with is put off. */
internal fun home(msisdn: String, ready: String = "১০০.০০"): Activity {
    Start.signIn(msisdn)
    val a = Start.home(ready)
    if (Ui.waitFor(5_000) { Ui.find(a, "Later") != null }) Ui.click(a, "Later")
    return a
}

internal fun shows(a: Activity, text: String, ms: Long = 30_000) =
    assertTrue("'$text' not on screen:\n${Ui.dump(a)}", Ui.waitFor(ms) { Ui.find(a, text) != null })

/** The page that the screen's web view loaded. */
internal fun webPage(v: View): String? =
    (v as? WebView)?.let { shadowOf(it).lastLoadedUrl } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { webPage(it) }

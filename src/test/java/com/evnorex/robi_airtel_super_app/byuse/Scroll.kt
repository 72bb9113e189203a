package com.evnorex.robi_airtel_super_app.byuse

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import testsupport.Ui

/** Scrolls lists as a finger would, through their semantics: down the longest vertical list until [text] shows. */
object Scroll {
    fun lists(a: Activity) = Ui.nodes(a).filter {
        it.config.contains(SemanticsActions.ScrollBy) && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null
    }

    /** Scrolls the longest vertical list down (or [up]) step by step until [text] is on screen; false if it never shows. */
    fun to(a: Activity, text: String, steps: Int = 30, up: Boolean = false): Boolean {
        repeat(steps) {
            if (Ui.waitFor(800) { Ui.find(a, text) != null }) return true
            val l = lists(a).maxByOrNull { it.size.height } ?: return false
            l.config[SemanticsActions.ScrollBy].action!!.invoke(0f, l.size.height * (if (up) -0.4f else 0.4f))
        }
        return Ui.find(a, text) != null
    }

    /** Lets the screen run for [ms] of real time, laying it out as frames do (Compose recomposes on layout passes here). */
    fun settle(a: Activity, ms: Long) { Ui.waitFor(ms) { Ui.nodes(a); false } }
}

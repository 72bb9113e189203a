package com.zenvotor.noorlibrary.ui.adapter.quran

import android.widget.ProgressBar
import com.zenvotor.noorlibrary.util.hide

/** The row's loading spinner goes away once the play button is back (minified name the ayat list calls). */
internal fun ProgressBar.j() = hide(this)

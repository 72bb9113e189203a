package com.zenvotor.noorlibrary.ui.adapter.podcast

import com.google.android.material.progressindicator.LinearProgressIndicator

/** A card's watch progress bar is not shown (minified name the recent talks list calls). */
internal fun LinearProgressIndicator.j() = hide()

package com.zenvotor.noorlibrary.ui.fragments.pdfviewer

import androidx.recyclerview.widget.RecyclerView

/** Jumps to the page at [position]. */
internal fun RecyclerView.j1(position: Int) = scrollToPosition(position)

package com.zenvotor.noorlibrary.ui.fragments.common.subcontent

import androidx.recyclerview.widget.RecyclerView

/** Brings the card at [position] back into view (after it was closed). */
internal fun RecyclerView.r1(position: Int) = scrollToPosition(position)
